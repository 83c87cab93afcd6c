/*
 * Turns a Drawable resource into bytes by checking the drawable's runtime type and handing it to
 * one of two injected transcoders. A BitmapDrawable's bitmap is wrapped in a BitmapResource tied
 * to the pool and passed to the bitmap encoder. A GifDrawable resource is passed to the GIF
 * encoder after a reinterpreting cast. Any other drawable type yields null.
 */
package unnamed;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DrawableEncoder implements ResourceTranscoder<Drawable, byte[]> {
    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapEncoder;
    public final ResourceTranscoder<GifDrawable, byte[]> gifEncoder;

    public DrawableEncoder(@NonNull BitmapPool bitmapPool, @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapEncoder,
                    @NonNull ResourceTranscoder<GifDrawable, byte[]> gifEncoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapEncoder;
        this.gifEncoder = gifEncoder;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Drawable> toTranscode,
                                      @NonNull Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // Wrapping with the pool lets the new resource return the bitmap to that pool when it
            // is recycled.
            return bitmapEncoder.transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(),
                    bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            return gifEncoder.transcode(asGifResource(toTranscode), options);
        }
        // Null tells the caller that no encoder here covers this drawable type.
        return null;
    }

    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    @NonNull
    public static Resource<GifDrawable> asGifResource(
            @NonNull
                    Resource<Drawable> toConvert) {
        // Unchecked cast through the raw type. It is valid only when the held drawable is an
        // GifDrawable, which transcode checks first.
        return (Resource<GifDrawable>) (Resource) toConvert;
    }
}
