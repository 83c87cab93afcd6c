/*
 * Turns a GIF decoder into a Bitmap resource by taking the frame from getNextFrame and wrapping it
 * with the shared pool.
 */
package unnamed;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public final class GifFrameBitmapDecoder implements ResourceDecoder<GifDecoder, Bitmap> {
    public final BitmapPool pool;

    public GifFrameBitmapDecoder(BitmapPool pool) {
        this.pool = pool;
    }

    @Override
    public boolean handles(@NonNull GifDecoder source, @NonNull Options options) {
        // Accepts every source and option set, so this decoder never declines input.
        return true;
    }

    @Override
    public Resource<Bitmap> decode(@NonNull GifDecoder source, int width, int height,
                                   @NonNull Options options) {
        // Width and height are ignored; if getNextFrame yields null, BitmapResource.obtain returns
        // null and no resource comes back.
        return BitmapResource.obtain(source.getNextFrame(), this.pool);
    }
}
