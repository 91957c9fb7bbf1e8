package ai.sao.miao.free.util.picker;

import java.util.List;

/**
 * The picker's answer: the picked files and the mode they were picked in; not successful when
 * cancelled.
 */
public class PickerResult {
    private final boolean success;
    private final int type;
    private final List<PickerItem> resultData;

    PickerResult(boolean success, int type, List<PickerItem> resultData) {
        this.success = success;
        this.type = type;
        this.resultData = resultData;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getType() {
        return type;
    }

    public List<PickerItem> getResultData() {
        return resultData;
    }
}
