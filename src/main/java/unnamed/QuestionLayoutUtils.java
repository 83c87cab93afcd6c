/*
 * Static layout helpers for question views: first add a child at full width with margin-capable
 * params, then set its margins.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class QuestionLayoutUtils {

    /** Appends the view full width, wrap height. */
    public static void addView(ViewGroup parent, View child) {
        parent.addView(child, new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Margins in pixels; needs the view to have margin layout params (as addView gives it). */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Any other kind of params, or null on a view not yet added, leaves the view unchanged;
        // setting the params again requests a new layout.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(left, top, right, bottom);
            view.setLayoutParams(params);
        }
    }
}
