package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Passes an already decoded Drawable straight through; it accepts every source and ignores the
 * requested size and options.
 */
public class DrawableResourceDecoder implements SourceDecoder<Drawable, Drawable> {
    @Override
    public boolean handles(@NonNull Drawable source, @NonNull DecodeOptions options) {
        return true;
    }

    @Override
    @Nullable
    public DecodedResource<Drawable> decode(@NonNull Drawable source, int outWidth, int outHeight, @NonNull DecodeOptions options) {
        return DrawableResourceWrapper.wrap(source);
    }
}
