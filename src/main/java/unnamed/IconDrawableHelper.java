/*
 * Turns remote icon URLs into Drawables scaled to a fixed height, caching up to eight of them by
 * URL and size. getIconDrawable serves a drawable from the cache or starts a load that fills the
 * cache for later calls. preloadIdentityIcons fills the cache ahead of time by blocking on each
 * download.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.ke.data.SpecialIdentity;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class IconDrawableHelper {
    /**
     * Computed once, when the class loads, from 19 dp.
     */
    public static final int iconSize = DensityUtils.dpToPx(19.0F);
    /**
     * LruCache counts entries by default, so it keeps eight drawables and evicts the least
     * recently used.
     */
    public static LruCache<String, Drawable> drawableCache = new LruCache<>(8);

    public static Drawable toDrawable(Bitmap bitmap, int size) {
        return createScaledDrawable(bitmap, size);
    }

    public static LruCache getDrawableCache() {
        return drawableCache;
    }

    @NonNull
    public static Drawable createScaledDrawable(Bitmap bitmap, int size) {
        BitmapDrawable drawable = new BitmapDrawable(AppContext.get().getResources(), bitmap) {
            @Override
            public int getIntrinsicWidth() {
                // Keeps the aspect ratio: a 100x50 bitmap with size 38 reports a width of 76 and a
                // height of 38.
                return size * bitmap.getWidth() / bitmap.getHeight();
            }

            @Override
            public int getIntrinsicHeight() {
                return size;
            }
        };
        // Bounds are set to the scaled size, so the drawable draws at that size even where no
        // other bounds are given.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    public static String buildCacheKey(String icon, int size) {
        // For an icon url and size 38 the key reads url:38, so one icon used at two sizes is
        // cached twice.
        return String.format("%s:%d", icon, size);
    }

    public static Drawable getDiscountDrawable(Lecture.Discount discount) {
        return getIconDrawable(discount.getIcon(), DensityUtils.dpToPx(14.0F));
    }

    public static Drawable getIdentityDrawable(SpecialIdentity identity) {
        return getIconDrawable(identity.getIcon(), iconSize);
    }

    public static Drawable getIconDrawable(final String icon, final int size) {
        if (TextUtils.isEmpty(icon))
            return null;
        final String key = buildCacheKey(icon, size);
        Drawable drawable = drawableCache.get(key);
        if (drawable != null)
            return drawable;
        // This call returns null even if the load has finished; onNext puts the drawable into the
        // cache, and only a later call with the same icon and size returns it.
        BlockingApiClient.create(() -> loadBitmap(icon))
                .subscribe(new ApiSubscriber<Bitmap>() {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        super.onNext(bitmap);
                        Drawable drawable = toDrawable(bitmap, size);
                        getDrawableCache().put(key, drawable);
                    }
                });
        return null;
    }

    public static Bitmap loadBitmap(String icon) throws ExecutionException, InterruptedException {
        // Integer.MIN_VALUE requests the original image size
        File file = Glide.with(AppContext.get()).downloadOnly()
                .load(icon).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /**
     * Downloads and scales each icon in turn on the calling thread; if one load throws, the icons
     * after it are not loaded.
     */
    public static void preloadIdentityIcons(List<SpecialIdentity> identities) throws ExecutionException, InterruptedException {
        for (SpecialIdentity item : identities) {
            Bitmap bitmap = loadBitmap(item.getIcon());
            Drawable drawable = createScaledDrawable(bitmap, iconSize);
            getDrawableCache().put(buildCacheKey(item.getIcon(), iconSize), drawable);
        }
    }
}
