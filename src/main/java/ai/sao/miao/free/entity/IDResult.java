/*
 * Wraps the IDDetail list with a code that defaults to -1; the list starts as an empty ArrayList,
 * so getResultData() is non-null until setResultData is handed null.
 */
package ai.sao.miao.free.entity;

import java.util.ArrayList;
import java.util.List;

public final class IDResult {
    private int code = -1;
    private List<IDDetail> resultData = new ArrayList<>();

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final List<IDDetail> getResultData() {
        return this.resultData;
    }

    public final void setResultData(List<IDDetail> resultData) {
        this.resultData = resultData;
    }

}
