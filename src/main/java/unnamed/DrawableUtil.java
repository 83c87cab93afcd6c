/*
 * Resolves drawables and color state lists for a context. On API 23 and above, color state lists
 * come straight from the context. Below that, getColorStateList first checks a per-context cache
 * keyed by resource id, then inflates the XML itself and caches the result with the configuration
 * it was built under, and finally falls back to ContextCompat. The cache is a weak map keyed by
 * Context and guarded by a single lock, and a lookup drops any entry whose configuration no longer
 * matches.
 */
package unnamed;

import androidx.core.content.res.ColorStateListInflaterCompat;

import androidx.appcompat.widget.AppCompatDrawableManager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.WeakHashMap;

@SuppressLint("RestrictedAPI")
public final class DrawableUtil {
    /**
     * Holds one TypedValue per thread and reuses it, so isColorResourceType allocates nothing
     * after its first call on a thread. The returned object is overwritten by the next lookup on
     * the same thread.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
    /**
     * Weak keys let a Context be garbage-collected together with its cached lists. WeakHashMap is
     * not thread-safe, so every access goes through cacheLock.
     */
    public static final WeakHashMap<Context, SparseArray<CachedColorStateList>> colorStateListCache
            = new WeakHashMap<>(0);
    public static final Object cacheLock = new Object();

    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int id) {
        return AppCompatDrawableManager.get().getDrawable(context, id);
    }

    @NonNull
    public static TypedValue getTypedValue() {
        TypedValue typedValue = typedValueCache.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            typedValueCache.set(typedValue);
        }
        return typedValue;
    }

    public static ColorStateList getColorStateList(@NonNull Context context, @ColorRes int resId) {
        // From API 23 (M) the platform call is used directly, and the cache below is never
        // touched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(resId);
        } else {
            final ColorStateList cached = getCachedColorStateList(context, resId);
            if (cached != null) {
                return cached;
            }
            final ColorStateList csl = inflateColorStateList(context, resId);
            if (csl != null) {
                cacheColorStateList(context, resId, csl);
                return csl;
            }
            // Reached when the resource is a plain color or when inflation failed; this result is
            // not cached.
            return ContextCompat.getColorStateList(context, resId);
        }
    }

    @Nullable
    public static ColorStateList inflateColorStateList(Context context, int resId) {
        // A plain color value returns null here, so getColorStateList ends up in the ContextCompat
        // fallback.
        if (isColorResourceType(context, resId)) {
            // Plain color values are not inflated here
            return null;
        }
        Resources r = context.getResources();
        XmlResourceParser xml = r.getXml(resId);
        try {
            return ColorStateListInflaterCompat.createFromXml(r, xml, context.getTheme());
        } catch (Exception e) {
            Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the"
                    + " framework", e);
            return null;
        }
    }

    public static boolean isColorResourceType(@NonNull Context context, @ColorRes int resId) {
        Resources r = context.getResources();
        TypedValue value = getTypedValue();
        // Passing true resolves references, so a resource that aliases a color is classified by
        // its final value.
        r.getValue(resId, value, true);
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    public static void cacheColorStateList(@NonNull Context context, @ColorRes int resId,
                                     @NonNull ColorStateList value) {
        synchronized (cacheLock) {
            SparseArray<CachedColorStateList> entries = colorStateListCache.get(context);
            if (entries == null) {
                entries = new SparseArray<>();
                colorStateListCache.put(context, entries);
            }
            // SparseArray.append replaces an existing entry with the same id. Storing the current
            // configuration with the list lets a later configuration change invalidate the entry.
            entries.append(resId, new CachedColorStateList(value, context.getResources().getConfiguration()));
        }
    }

    @Nullable
    public static ColorStateList getCachedColorStateList(@NonNull Context context,
                                                  @ColorRes int resId) {
        synchronized (cacheLock) {
            final SparseArray<CachedColorStateList> entries = colorStateListCache.get(context);
            if (entries != null && entries.size() > 0) {
                final CachedColorStateList entry = entries.get(resId);
                if (entry != null) {
                    // Any difference in the resources' configuration, such as orientation or
                    // locale, makes the entry stale.
                    if (entry.configuration.equals(context.getResources().getConfiguration())) {
                        return entry.colorStateList;
                    } else {
                        // Configuration changed, so the cached entry is stale
                        entries.remove(resId);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Pairs a cached list with the configuration that was in effect when it was cached.
     */
    public static class CachedColorStateList {
        public final ColorStateList colorStateList;
        public final Configuration configuration;

        public CachedColorStateList(@NonNull ColorStateList csl, @NonNull Configuration config) {
            colorStateList = csl;
            configuration = config;
        }
    }
}
