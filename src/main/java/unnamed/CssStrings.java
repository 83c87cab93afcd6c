/*
 * Formats values for CSS: a class selector that also reaches descendants, and an Android color int
 * as a CSS rgba() string.
 */
package unnamed;
import com.google.android.exoplayer2.util.Util;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public final class CssStrings {

    public static String wrapSelector(String selector) {
        // Capacity is 5 fixed characters plus the selector twice; "a" gives ".a,.a *".
        return new StringBuilder(5 + String.valueOf(selector).length() + String.valueOf(selector).length())
                .append(".")
                .append(selector)
                .append(",.")
                .append(selector)
                .append(" *").toString();
    }

    /**
     * Alpha is scaled to 0–1 with three decimals, so 0x80FF0000 gives "rgba(255,0,0,0.502)";
     * formatInvariant keeps the decimal point locale-independent.
     */
    public static String toRgbaColor(@ColorInt int color) {
        return Util.formatInvariant("rgba(%d,%d,%d,%.3f)",
                Color.red(color),
                Color.green(color),
                Color.blue(color),
                Color.alpha(color) / 255.0);
    }
}
