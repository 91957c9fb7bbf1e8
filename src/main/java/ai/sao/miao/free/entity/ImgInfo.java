/*
 * Holds one image entry: a path string and a flag marking the entry as an add button. The path is
 * checked for null both when built and when set; the flag is not checked.
 */
package ai.sao.miao.free.entity;

import kotlin.jvm.internal.Intrinsics;

public final class ImgInfo {
    private String imgPath;
    private boolean isAddBtn;

    /**
     * The no-argument form gives an empty path and a false flag.
     */
    public ImgInfo() {
        this("", false);
    }

    public ImgInfo(String imgPath, boolean isAddBtn) {
        Intrinsics.checkParameterIsNotNull(imgPath, "imgPath");
        this.imgPath = imgPath;
        this.isAddBtn = isAddBtn;
    }

    public final String getImgPath() {
        return this.imgPath;
    }

    public final boolean isAddBtn() {
        return this.isAddBtn;
    }

    public final void setAddBtn(boolean isAddBtn) {
        this.isAddBtn = isAddBtn;
    }

    public final void setImgPath(String imgPath) {
        // The Kotlin check throws before the assignment, so a null path is never stored.
        Intrinsics.checkParameterIsNotNull(imgPath, "<set-?>");
        this.imgPath = imgPath;
    }
}
