/*
 * Glide decode step for resource Uris. handles accepts only the android.resource scheme. decode
 * has a ResourceDrawableDecoder produce a Drawable and then converts it into a pooled Bitmap at
 * the requested size.
 */
package unnamed;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Decodes {@code android.resource} {@link Uri}s to bitmaps by converting the decoded {@link Drawable}.
 */
public class ResourceBitmapDecoder implements ResourceDecoder<Uri, Bitmap> {
    public final ResourceDrawableDecoder drawableDecoder;
    public final BitmapPool bitmapPool;

    public ResourceBitmapDecoder(ResourceDrawableDecoder drawableDecoder, BitmapPool bitmapPool) {
        this.drawableDecoder = drawableDecoder;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean handles(@NonNull Uri source, @NonNull Options options) {
        // Compares the scheme exactly, so a Uri with no scheme or with any other scheme is
        // rejected.
        return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(source.getScheme());
    }

    @Override
    public @Nullable
    Resource<Bitmap> decode(@NonNull Uri source, int width, int height,
                            @NonNull Options options) {
        Resource<Drawable> drawableResource =
                drawableDecoder.decode(source, width, height, options);
        if (drawableResource == null) {
            // No drawable means no bitmap, so null is passed up instead of an empty resource.
            return null;
        }

        Drawable drawable = drawableResource.get();
        // The pool and the target width and height go to the converter, which supplies the bitmap
        // for this drawable.
        return DrawableToBitmapConverter.convert(bitmapPool, drawable, width, height);
    }
}
