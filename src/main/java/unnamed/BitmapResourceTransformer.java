/*
 * Wraps an already decoded Bitmap as a resource without scaling or copying it, ignoring the
 * requested width, height and options. handles accepts every source.
 */
package unnamed;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * Passes a bitmap through unchanged as a resource.
 */
public final class BitmapResourceTransformer implements ResourceDecoder<Bitmap, Bitmap> {

    @Override
    public Resource<Bitmap> decode(@NonNull Bitmap source, int width, int height, @NonNull Options options) {
        return new BitmapResource(source);
    }

    @Override
    public boolean handles(@NonNull Bitmap source, @NonNull Options options) {
        return true;
    }

    public static final class BitmapResource implements Resource<Bitmap> {

        public final Bitmap bitmap;

        public BitmapResource(@NonNull Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @NonNull
        @Override
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @NonNull
        @Override
        public Bitmap get() {
            return bitmap;
        }

        @Override
        public int getSize() {
            // Reports the bitmap's byte count as computed by Glide's Util.getBitmapByteSize.
            return Util.getBitmapByteSize(bitmap);
        }

        /**
         * Recycling leaves the bitmap untouched, so whoever created it stays responsible for it
         * after the resource is released.
         */
        @Override
        public void recycle() {
            // Do nothing.
        }
    }
}
