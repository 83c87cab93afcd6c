/*
 * Converts dp and sp to pixels. Forms without a Context use the system display metrics through
 * DensityUtils. Forms with a Context use that context's resources, whose metrics can differ from
 * the system's.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp/sp to pixels with the display metrics of the device (or of the given context). The many
 * names (dp2px, dpToPx, dp, toPx, dpToPixels, toDp, ...) are one converter under the names its callers use;
 * the F/Float forms keep the fraction.
 */
public class DimenUtils {

    public static int dp2px(float dp) {
        return DensityUtils.dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(Context context, float dp) {
        // Same rounding as dp2px but with the context's metrics: at density 2.75, 10 dp gives
        // 27.5, which rounds to 28.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int dipToPx(float dp) {
        return dp2px(dp);
    }

    public static int toPx(float dp) {
        return dp2px(dp);
    }

    public static int toPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toDp(float dp) {
        // Returns pixels, the same result as dp2px.
        return dp2px(dp);
    }

    public static int dpToPixels(float dp) {
        return dp2px(dp);
    }

    public static float dpToPxF(float dp) {
        // No rounding: at density 2.75, 1 dp stays 2.75 px, so sums of small values lose nothing
        // to rounding.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, android.content.res.Resources.getSystem().getDisplayMetrics());
    }

    public static float dp2pxFloat(float dp) {
        return dpToPxF(dp);
    }

    public static float dpFloat(float dp) {
        return dpToPxF(dp);
    }

    public static float toPxF(float dp) {
        return dpToPxF(dp);
    }

    public static int spToPx(float sp) {
        // Uses the system metrics, so the system font scale applies.
        return DensityUtils.sp2px(sp);
    }

    public static int spToPx(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }

    public static int sp2px(Context context, float sp) {
        // The same result as spToPx with a Context.
        return spToPx(context, sp);
    }
}
