package unnamed;

import android.content.Context;

import com.vallenix.android.question.common.view.UbbMarkProcessor;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Mark stores of the UBB views of a screen. A screen sets its key prefix (for example the exercise
 * or solution id) so its stores don't mix with another screen's.
 */
public class ImageCacheHelper {
    private static final Map<Context, String> prefixes = new WeakHashMap<>();

    public static synchronized void setKeyPrefix(Context context, String prefix) {
        prefixes.put(context, prefix == null ? "" : prefix);
    }

    /** Starts the screen's stores under prefix, leaving stores kept under other prefixes behind. */
    public static void clearByPrefix(Context context, String prefix) {
        setKeyPrefix(context, prefix);
    }

    private static synchronized String prefix(Context context) {
        String prefix = prefixes.get(context);
        return prefix == null ? "" : prefix;
    }

    public static UbbMarkProcessor.MarkStore getCache(Context context, String key) {
        return new UbbMarkProcessor.LocalMarkStore(prefix(context) + key);
    }

    public static UbbMarkProcessor.MarkStore getMarkStore(Context context, String key) {
        return getCache(context, key);
    }
}
