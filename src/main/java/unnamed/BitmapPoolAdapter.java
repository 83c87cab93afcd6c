/*
 * Adapts Glide's BitmapPool and optional ArrayPool to the GifDecoder.BitmapProvider interface, so
 * a GIF decoder draws its frames and buffers from shared pools. Bitmaps always go through the
 * pool. Byte and int arrays use the ArrayPool when one is given; otherwise they are freshly
 * allocated and, on release, simply dropped.
 */
package unnamed;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BitmapPoolAdapter implements GifDecoder.BitmapProvider {
    public final BitmapPool pool;
    @Nullable public final ArrayPool arrayPool;

    public BitmapPoolAdapter(BitmapPool pool, @Nullable ArrayPool arrayPool) {
        this.pool = pool;
        this.arrayPool = arrayPool;
    }

    @Override
    public void release(@NonNull Bitmap bitmap) {
        pool.put(bitmap);
    }

    @Override
    @NonNull
    public byte[] obtainByteArray(int size) {
        // Without an ArrayPool each request allocates a new array of exactly size elements. A
        // pooled array may be longer than size, so callers should not rely on its length.
        if (arrayPool == null) {
            return new byte[size];
        } else {
            return arrayPool.get(size, byte[].class);
        }
    }

    @Override
    @NonNull
    public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
        return pool.get(width, height, config);
    }

    @Override
    @NonNull
    public int[] obtainIntArray(int size) {
        if (arrayPool == null) {
            return new int[size];
        } else {
            return arrayPool.get(size, int[].class);
        }
    }

    @Override
    public void release(@NonNull byte[] bytes) {
        // With no ArrayPool the array is left for the garbage collector, since there is no pool to
        // return it to.
        if (arrayPool == null) {
            return;
        }
        arrayPool.put(bytes);
    }

    @Override
    public void release(@NonNull int[] bytes) {
        if (arrayPool == null) {
            return;
        }
        arrayPool.put(bytes);
    }
}
