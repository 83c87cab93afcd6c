/*
 * Keeps two lists of bitmaps: free ones waiting for reuse and ones handed out. acquire moves an
 * exact-size free bitmap into inUse after clearing it, or creates a new one. release moves a
 * bitmap back to free. clear recycles only the free bitmaps, while the no-argument release
 * recycles both lists. Every list change goes through a method synchronized on the pool.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Pool of ARGB_8888 bitmaps reused by size, so page renders do not allocate a bitmap per page.
 */
public class PageBitmapPool {

    public final List<Bitmap> free = new ArrayList<>();
    public final List<Bitmap> inUse = new ArrayList<>();

    /**
     * A free bitmap of exactly this size, or a new one.
     */
    public synchronized Bitmap acquire(int width, int height) {
        Iterator<Bitmap> it = free.iterator();
        while (it.hasNext()) {
            Bitmap bitmap = it.next();
            // A bitmap recycled elsewhere while it sat in free is dropped from the pool as the
            // scan passes it.
            if (bitmap.isRecycled()) {
                it.remove();
                continue;
            }
            if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
                it.remove();
                // eraseColor(0) makes every pixel fully transparent, so a reused bitmap starts as
                // blank as a new one.
                bitmap.eraseColor(0);
                inUse.add(bitmap);
                return bitmap;
            }
        }
        // Sizes below 1 are raised to 1. For example, acquire(0, 50) creates a 1×50 bitmap, and
        // that bitmap later matches acquire(1, 50) in the free scan, not acquire(0, 50).
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        inUse.add(bitmap);
        return bitmap;
    }

    public Bitmap obtain(int width, int height) {
        return acquire(width, height);
    }

    /**
     * Gives the bitmap back for reuse.
     */
    public synchronized void release(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        inUse.remove(bitmap);
        // The contains check keeps a bitmap released twice from appearing twice in free.
        if (!bitmap.isRecycled() && !free.contains(bitmap)) {
            free.add(bitmap);
        }
    }

    public void recycle(Bitmap bitmap) {
        release(bitmap);
    }

    /**
     * Frees the pooled bitmaps that nobody holds.
     */
    public synchronized void clear() {
        for (Bitmap bitmap : free) {
            bitmap.recycle();
        }
        free.clear();
    }

    /**
     * Frees every bitmap of the pool, also those still handed out.
     */
    public synchronized void release() {
        clear();
        for (Bitmap bitmap : inUse) {
            bitmap.recycle();
        }
        inUse.clear();
    }
}
