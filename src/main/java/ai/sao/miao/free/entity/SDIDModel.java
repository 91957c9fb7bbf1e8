/*
 * Wraps an IDResult with a status code and a message, the same shape as InvoiceModel and
 * LicenseModel.
 */
package ai.sao.miao.free.entity;

public final class SDIDModel {
    /**
     * Defaults to -1, and result stays null until setResult is called.
     */
    private int code = -1;
    private String msg = "";
    private IDResult result;

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final IDResult getResult() {
        return this.result;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setResult(IDResult result) {
        this.result = result;
    }
}
