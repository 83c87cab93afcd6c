/*
 * Sizes a view to cover the status bar. Whenever window insets arrive, its height becomes
 * topAddition plus the top inset, and its top padding becomes the top inset.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public class StatusBarPadding {

    public static void applyStatusBarHeight(View view, int topAddition) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            view.getLayoutParams().height = topAddition + windowInsets.getSystemWindowInsetTop();
            view.setPadding(
                    view.getPaddingLeft(),
                    windowInsets.getSystemWindowInsetTop(),
                    view.getPaddingRight(),
                    view.getPaddingBottom());
            view.setLayoutParams(view.getLayoutParams());
            // Returns the insets as received, so other views still get them.
            return windowInsets;
        });
    }
}
