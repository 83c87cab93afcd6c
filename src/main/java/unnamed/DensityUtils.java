/*
 * Converts dp and sp to pixel counts with the system display metrics, so no Context is needed, and
 * rounds the float result to the nearest int.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

/** dp and sp to pixels on this device's screen, rounded to whole pixels. */
public class DensityUtils {

    public static int dp2px(float dp) {
        // Example: at density 2.0, 1.5 dp gives 3.0 and rounds to 3; at density 1.5 it gives 2.25
        // and rounds to 2.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    public static int sp2px(float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics()));
    }

    /**
     * dpToPx, dipToPx and dp give the same result as dp2px.
     */
    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dipToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    /**
     * sp and spToPx go through sp2px, which also applies the system font scale.
     */
    public static int sp(float sp) {
        return sp2px(sp);
    }

    public static int spToPx(float sp) {
        return sp2px(sp);
    }
}
