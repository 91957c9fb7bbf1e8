/*
 * Outer wrapper for a vehicle reply: a status code, a message and a VehicleRecognitionResult
 * holding the vehicle fields.
 */
package ai.sao.miao.free.entity;

public final class VehicleRecognitionModel {
    /**
     * Starts at -1, with an empty message and a null result until they are set.
     */
    private int code = -1;
    private String msg = "";
    private VehicleRecognitionResult result;

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final VehicleRecognitionResult getResult() {
        return this.result;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setResult(VehicleRecognitionResult result) {
        this.result = result;
    }
}
