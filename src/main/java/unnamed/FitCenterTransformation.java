/*
 * Glide bitmap transformation that scales an image to fit inside the target width and height,
 * keeping its aspect ratio, by delegating to TransformationUtils.fitCenter. Its cache key bytes,
 * equals and hashCode are constant, so Glide's caches treat every instance as the same
 * transformation.
 */
package unnamed;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class FitCenterTransformation extends BitmapTransformation
{
    public static final byte[] ID_BYTES;

    static {
        // Encoded once with Glide's key charset and fed unchanged into every disk cache digest.
        ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(Key.CHARSET);
    }

    public FitCenterTransformation() {
        super();
    }

    @Override
    public void updateDiskCacheKey(@NonNull final MessageDigest messageDigest) {
        messageDigest.update(FitCenterTransformation.ID_BYTES);
    }

    @Override
    public Bitmap transform(@NonNull final BitmapPool bitmapPool, @NonNull final Bitmap bitmap, final int width, final int height) {
        return TransformationUtils.fitCenter(bitmapPool, bitmap, width, height);
    }

    @Override
    public boolean equals(final Object o) {
        // Any two instances are equal, matching the fixed hash code below.
        return o instanceof FitCenterTransformation;
    }

    @Override
    public int hashCode() {
        return 1572326941;
    }
}
