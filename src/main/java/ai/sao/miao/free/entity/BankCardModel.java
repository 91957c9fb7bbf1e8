/*
 * Outer layer of a bank card reply: code starts at -1 and msg at "", while result stays null until
 * setResult runs, so it needs a null check before getResult().getResult() is read.
 */
package ai.sao.miao.free.entity;

public final class BankCardModel {
    private int code = -1;
    private String msg = "";
    private BankCardResult result;

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final BankCardResult getResult() {
        return this.result;
    }

    public final void setResult(BankCardResult result) {
        this.result = result;
    }
}
