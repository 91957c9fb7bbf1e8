/*
 * Inner layer between InvoiceModel and InvoiceData, pairing its own code with the invoice fields.
 */
package ai.sao.miao.free.entity;

public final class InvoiceResult {

    /**
     * Defaults to 0, not -1 like the outer code.
     */
    private int code;
    private InvoiceData result;

    public final int getCode() {
        return this.code;
    }

    public final InvoiceData getResult() {
        return this.result;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setResult(InvoiceData result) {
        this.result = result;
    }
}
