/*
 * Inner layer of the driver licence reply with its own code (default -1) and msg (default ""),
 * plus resultData holding the DriverLicenseData fields, which stays null until setResultData runs.
 */
package ai.sao.miao.free.entity;

public final class DriverLicenseResult {
    private int code = -1;
    private String msg = "";
    private DriverLicenseData resultData;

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

    public final DriverLicenseData getResultData() {
        return this.resultData;
    }

    public final void setResultData(DriverLicenseData resultData) {
        this.resultData = resultData;
    }

}
