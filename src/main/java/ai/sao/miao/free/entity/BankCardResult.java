/*
 * Middle layer between BankCardModel and BankCardData: an int code that defaults to 0, unlike the
 * outer -1, plus card data that is null until set.
 */
package ai.sao.miao.free.entity;

public final class BankCardResult {
    private int code;
    private BankCardData result;

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final BankCardData getResult() {
        return this.result;
    }

    public final void setResult(BankCardData result) {
        this.result = result;
    }
}
