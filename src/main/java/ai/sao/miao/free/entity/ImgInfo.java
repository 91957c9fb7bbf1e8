package ai.sao.miao.free.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImgInfo {
    private String imgPath;
    private boolean isAddBtn;

    public ImgInfo() {
        // Mask 3 sets both default bits, so this gives imgPath "" and isAddBtn false. The null
        // imgPath argument is discarded and never stored, and the DefaultConstructorMarker argument
        // is unused.
        this(null, false, 3, null);
    }

    public ImgInfo(String imgPath, boolean isAddBtn) {
        Intrinsics.checkParameterIsNotNull(imgPath, "imgPath");
        this.imgPath = imgPath;
        this.isAddBtn = isAddBtn;
    }

    // Default-arguments constructor: bit 1 of mask defaults imgPath, bit 2 defaults isAddBtn
    public ImgInfo(String imgPath, boolean isAddBtn, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : imgPath, (mask & 2) != 0 ? false : isAddBtn);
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
        Intrinsics.checkParameterIsNotNull(imgPath, "<set-?>");
        this.imgPath = imgPath;
    }
}
