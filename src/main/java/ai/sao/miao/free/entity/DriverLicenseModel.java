/*
 * Outer layer of a driver licence reply: code defaults to -1, msg to "" and result to null, and
 * the licence fields sit two levels down in getResult().getResultData().
 */
package ai.sao.miao.free.entity;

public final class DriverLicenseModel {
    private int code = -1;
    private String msg = "";
    private DriverLicenseResult result;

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

    public final DriverLicenseResult getResult() {
        return this.result;
    }

    public final void setResult(DriverLicenseResult result) {
        this.result = result;
    }

}
