/*
 * Inner layer pairing a code and a message with VehicleRecognitionData; unlike InvoiceResult and
 * LicenseResult, it also carries a msg.
 */
package ai.sao.miao.free.entity;

public final class VehicleRecognitionResult {
    /**
     * Starts at -1 like the outer models, not at 0 like InvoiceResult and LicenseResult.
     */
    private int code = -1;
    private String msg = "";
    private VehicleRecognitionData resultData;

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final VehicleRecognitionData getResultData() {
        return this.resultData;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setResultData(VehicleRecognitionData resultData) {
        this.resultData = resultData;
    }
}
