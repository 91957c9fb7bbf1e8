/*
 * Serializable settings that PickerContract passes to PickerActivity: a mode number, a
 * multiple-selection flag and the count bounds. The defaults are mode 1, single selection, and
 * minimum and maximum both 1. The setters are public and the getters package-private, so only this
 * package reads the values back.
 */
package ai.sao.miao.free.util.picker;

import java.io.Serializable;

/**
 * What the picker shows and how much may be picked. Modes: 1 file, 2 image, 3 video, 4 audio.
 */
public class PickerOptions implements Serializable {
    private int mode = 1;
    private boolean multiple;
    private int maxCount = 1;
    private int minCount = 1;

    /**
     * The change is one-way: no method here turns multiple selection off again.
     */
    public void setMultiple() {
        this.multiple = true;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void pickImage() {
        setMode(2);
    }

    int getMode() {
        return mode;
    }

    boolean isMultiple() {
        return multiple;
    }

    int getMaxCount() {
        return maxCount;
    }

    int getMinCount() {
        return minCount;
    }
}
