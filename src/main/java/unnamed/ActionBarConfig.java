/*
 * Answers action-bar layout questions for one Context, reading its resources, theme,
 * configuration, application info, API level and ViewConfiguration. No result is cached, so each
 * call reads the current values of the wrapped Context.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.ViewConfiguration;

import androidx.annotation.RestrictTo;
import androidx.appcompat.R;
@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public class ActionBarConfig {
    public Context mContext;

    public ActionBarConfig(Context context) {
        mContext = context;
    }

    // Returns a fresh instance on every call, holding no state beyond the Context.
    public static ActionBarConfig get(Context context) {
        return new ActionBarConfig(context);
    }

    public boolean targetsLegacySdk() {
        // True only when the app's targetSdkVersion is 13 or lower.
        return mContext.getApplicationInfo().targetSdkVersion < 14;
    }

    public int getHalfScreenWidth() {
        Resources resources = mContext.getResources();
        // Integer division of the current display width in pixels, so 1081 gives 540.
        return resources.getDisplayMetrics().widthPixels / 2;
    }

    // Buckets the screen by its current dp sizes: 5 when smallestScreenWidthDp exceeds 600 or the
    // width exceeds 600, 4 for widths from 500, 3 from 360, otherwise 2. A 411x731 dp phone has
    // smallest width 411 and width 411, which is below 500 and not above 480, so it lands in 3.
    public int getScreenSizeBucket() {
        Configuration config = mContext.getResources().getConfiguration();
        int width = config.screenWidthDp;
        int height = config.screenHeightDp;
        int smallestWidth = config.smallestScreenWidthDp;
        if (smallestWidth > 600) {
            return 5;
        }
        if (width > 600
        || width > 960 && height > 720
        || width > 720 && height > 960) {
            return 5;
        }
        if (width >= 500
        || (width > 640 && height > 480)
        || (width > 480 && height > 640)) {
            return 4;
        }
        if (width >= 360) {
            return 3;
        }
        return 2;
    }

    public int getStackedTabMaxWidth() {
        return mContext.getResources().getDimensionPixelSize(
                R.dimen.abc_action_bar_stacked_tab_max_width);
    }

    public int getTabContainerHeight() {
        // Reads the ActionBar height from the theme's actionBarStyle, defaulting to 0 when unset.
        TypedArray array = mContext.obtainStyledAttributes(null,
                R.styleable.ActionBar,
                R.attr.actionBarStyle, 0);
        int height = array.getLayoutDimension(R.styleable.ActionBar_height, 0);
        Resources r = mContext.getResources();
        // Stacked tabs are capped at abc_action_bar_stacked_max_height, so a 56px bar with a 48px
        // cap yields 48; with embedded tabs the bar height is used as is.
        if (!hasEmbeddedTabs()) {
            height = Math.min(height,
                    r.getDimensionPixelSize(R.dimen.abc_action_bar_stacked_max_height));
        }
        // The TypedArray is recycled only after the last read, since it must not be used once
        // recycled.
        array.recycle();
        return height;
    }

    public boolean hasEmbeddedTabs() {
        return mContext.getResources().getBoolean(R.bool.abc_action_bar_embed_tabs);
    }

    public boolean needsOverflowButton() {
        // From API 19 the overflow button is always wanted; below that it is wanted only on
        // devices without a permanent menu key.
        if (Build.VERSION.SDK_INT >= 19) {
            return true;
        }
        ViewConfiguration config = ViewConfiguration.get(mContext);
        return !config.hasPermanentMenuKey();
    }

}
