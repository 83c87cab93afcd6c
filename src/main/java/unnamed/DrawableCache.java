/*
 * Keeps one shared in-memory cache of Drawables keyed by String, reached through getInstance.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * drawable 内存缓存
 */
public final class DrawableCache extends BaseMemoryCache<String, Drawable> {
    public static DrawableCache instance = new DrawableCache();

    public static DrawableCache getInstance() {
        return instance;
    }
}
