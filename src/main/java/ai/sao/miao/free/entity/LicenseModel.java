/*
 * Outer wrapper for a license reply: a status code, a message and a LicenseResult holding the
 * license fields.
 */
package ai.sao.miao.free.entity;

public final class LicenseModel {
    /**
     * Starts at -1 with a null result, so a model that is never filled keeps those values.
     */
    private int code = -1;
    private String msg = "";
    private LicenseResult result;

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final LicenseResult getResult() {
        return this.result;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setResult(LicenseResult result) {
        this.result = result;
    }
}
