/*
 * Colour ints from text through Color.parseColor, and from resources through the AppContext
 * context.
 */
package unnamed;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

/** Colours from strings ("#RRGGBB") and resources. */
public class ColorUtils {

    /**
     * Unlike parseColorSafely, text that cannot be parsed throws IllegalArgumentException here.
     */
    public static int parseColor(String value) {
        return Color.parseColor(value);
    }

    /** Unparseable or empty text gives transparent (0). */
    public static int parseColorSafely(String value) {
        if (value == null || value.isEmpty()) {
            return 0;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(AppContext.getContext(), resId);
    }
}
