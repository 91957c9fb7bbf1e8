/*
 * Outer wrapper for an invoice reply: a status code, a message and an InvoiceResult that holds the
 * invoice fields.
 */
package ai.sao.miao.free.entity;

public final class InvoiceModel {
    /**
     * Starts at -1 with a null result, so a model that is never filled keeps those values.
     */
    private int code = -1;
    private String msg = "";
    private InvoiceResult result;

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final InvoiceResult getResult() {
        return this.result;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setResult(InvoiceResult result) {
        this.result = result;
    }
}
