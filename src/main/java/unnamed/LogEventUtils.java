/*
 * Static helpers that store and read logging context, the previous page and the original button,
 * as string extras on Intents and Bundles.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public class LogEventUtils {

    // 原始 button。
    public static final String KEY_ORIGINAL_BUTTON = "com.vallenix.android.log.event.original_button";
    // 上一个页面。
    public static final String KEY_PREV_PAGE = "com.vallenix.android.log.event.prev_page";

    /**
     * 添加上一个页面，override 为 false 且已存在时不覆盖。
     */
    public static boolean putPrevPage(Intent extra, String prevPage, boolean override) {
        return putExtra(extra, KEY_PREV_PAGE, prevPage, override);
    }

    /**
     * Returns true only when the value was written. Returns false for a null intent, or when the
     * key already exists and override is false; for example, an existing prev_page is kept when
     * override is false.
     */
    public static boolean putExtra(Intent extra, String key, String value, boolean override) {
        if (extra ==  null) {
            return false;
        }
        if (!override && extra.hasExtra(key)) {
            return false;
        }

        extra.putExtra(key, value);
        return true;
    }

    /**
     * Returns null when the bundle is null or has no such key.
     */
    public static String getOriginalButton(Bundle extras) {
        return extras == null ? null : extras.getString(KEY_ORIGINAL_BUTTON);
    }

    public static String getPrevPage(Bundle extras) {
        return extras == null ? null : extras.getString(KEY_PREV_PAGE);
    }
}
