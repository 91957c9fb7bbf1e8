/*
 * Holds the path of one picked file, and is Serializable so lists of them can travel as an Intent
 * extra.
 */
package ai.sao.miao.free.util.picker;

import java.io.Serializable;

/**
 * One picked file.
 */
public class PickerItem implements Serializable {
    private final String path;

    public PickerItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
