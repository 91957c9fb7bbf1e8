/*
 * Wraps a TextResult with a status code but, unlike the other models, has no message.
 */
package ai.sao.miao.free.entity;

public final class SDTextModel {
    /**
     * Boxed and starting at -1, so null can be set here and then returned by getCode.
     */
    private Integer code = -1;
    private TextResult result;

    public final Integer getCode() {
        return this.code;
    }

    public final TextResult getResult() {
        return this.result;
    }

    public final void setCode(Integer code) {
        this.code = code;
    }

    public final void setResult(TextResult result) {
        this.result = result;
    }
}
