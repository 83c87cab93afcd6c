/*
 * Gives bitmaps by url. It checks an in-memory LRU cache first, and only on a miss uses the
 * subclass's network load, whose result it caches. The cache always holds the full-size bitmap,
 * and callers that ask for a smaller height get a scaled copy made on each call. Load failures are
 * logged and turned into a null result rather than thrown.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.RequestAbortedException;

/**
 * Bitmaps by url: a memory cache in front of the network load that subclasses give.
 */
public abstract class BaseBitmapLoader {
    /**
     * The limit is counted in bytes because sizeOf returns each bitmap's byte count. It is an
     * eighth of the heap ceiling, so a 256 MB heap gives a 32 MB cache.
     */
    public final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public abstract Bitmap loadBitmap(String url, boolean autoDestroy) throws ApiException, RequestAbortedException;

    public Bitmap getBitmap(String url) {
        return url == null ? null : cache.get(url);
    }

    public void putBitmap(String url, Bitmap bitmap) {
        if (url != null && bitmap != null) {
            cache.put(url, bitmap);
        }
    }

    /**
     * The bitmap at url, scaled down to at most maxHeight pixels high; from the cache when it is
     * there, else loaded now. Null when it cannot be loaded.
     */
    public Bitmap loadBitmap(String url, int maxHeight) {
        Bitmap bitmap = getBitmap(url);
        if (bitmap == null) {
            try {
                // Any exception from the subclass, not only the declared ones, is logged and ends
                // in null, so callers never see a throw.
                bitmap = loadBitmap(url, true);
            } catch (Exception e) {
                LogFacade.logError(this, url, e);
                return null;
            }
            if (bitmap == null) {
                return null;
            }
            // The unscaled bitmap is what gets cached, so requests for different maxHeight values
            // share one entry.
            putBitmap(url, bitmap);
        }
        // A maxHeight of 0 or less means no scaling. Images already short enough are returned as
        // they are.
        if (maxHeight > 0 && bitmap.getHeight() > maxHeight) {
            // The width keeps the aspect ratio in integer pixels. A 400x300 image with maxHeight
            // 150 becomes 200x150. The floor of 1 covers very narrow images: a 2x1000 image with
            // maxHeight 100 would otherwise get width 0.
            int width = Math.max(1, bitmap.getWidth() * maxHeight / bitmap.getHeight());
            return Bitmap.createScaledBitmap(bitmap, width, maxHeight, true);
        }
        return bitmap;
    }
}
