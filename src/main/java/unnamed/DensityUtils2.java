/*
 * Passes dp and sp conversion on to DensityUtils and adds the reverse conversion, pixels to dp,
 * also based on the system display metrics.
 */
package unnamed;

import android.content.res.Resources;

/**
 * dp/sp to pixels and back, with the display metrics of the device. dp2px, dpToPx, dp, dipToPx,
 * toPx and dpToPixels are one converter under the names its callers use.
 */
public class DensityUtils2 {

    public static int dp2px(float dp) {
        return DensityUtils.dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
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

    public static int dpToPixels(float dp) {
        return dp2px(dp);
    }

    public static int sp2px(float sp) {
        return DensityUtils.sp2px(sp);
    }

    public static int sp(float sp) {
        return sp2px(sp);
    }

    public static int px2dp(float px) {
        // Divides by density and rounds: at density 3.0, 100 px gives 33.33, which rounds to 33.
        // Font scale is not applied.
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }
}
