/*
 * Holds a code and a list of TextItem entries; the list starts empty, not null.
 */
package ai.sao.miao.free.entity;

import java.util.ArrayList;
import java.util.List;

public final class TextResult {
    private Integer code = -1;
    private List<TextItem> resultData = new ArrayList<>();

    public final Integer getCode() {
        return this.code;
    }

    /**
     * Returns the live list, not a copy, so edits made by callers show up here; the setter stores
     * the caller's list itself.
     */
    public final List<TextItem> getResultData() {
        return this.resultData;
    }

    public final void setCode(Integer code) {
        this.code = code;
    }

    public final void setResultData(List<TextItem> resultData) {
        this.resultData = resultData;
    }
}
