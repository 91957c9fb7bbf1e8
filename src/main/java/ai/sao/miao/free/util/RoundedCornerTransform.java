/*
 * Lets Glide clip loaded bitmaps to rounded corners, with the radius fixed in pixels at
 * construction; equals, hashCode and the disk cache key all depend on ID and that pixel radius, so
 * Glide reuses cached results only for the same radius.
 */
package ai.sao.miao.free.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A Glide transformation that rounds an image's corners by the given number of dp.
 */
public class RoundedCornerTransform extends BitmapTransformation {
    private static final String ID = "ai.sao.miao.free.util.RoundedCornerTransform";
    private final int radius;

    public RoundedCornerTransform(Context context, int dp) {
        // Converted once from dp, so two transforms whose dp values round to the same pixels count
        // as equal.
        this.radius = QMUIDisplayHelper.dp2px(context, dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the bitmap keeps its size.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RoundedCornerTransform && ((RoundedCornerTransform) other).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
