/*
 * Glide decoder that accepts every Drawable and hands it back unchanged in a Resource through
 * DrawableResourceWrapper.wrap.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.ResourceDecoder;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DrawableResourceDecoder implements ResourceDecoder<Drawable, Drawable> {
    @Override
    public boolean handles(@NonNull Drawable source, @NonNull Options options) {
        return true;
    }

    @Override
    @Nullable
    public Resource<Drawable> decode(@NonNull Drawable source, int outWidth, int outHeight, @NonNull Options options) {
        // No resizing happens; outWidth, outHeight and options are unused.
        return DrawableResourceWrapper.wrap(source);
    }
}
