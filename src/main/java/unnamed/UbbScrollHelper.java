/*
 * Scrolls a container so that the blank overlay whose logger id matches a given element id ends up
 * offset by marginOffset. Only the first match is used; with no match or a null view, nothing
 * happens.
 */
package unnamed;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import com.vallenix.android.ubb.UbbView;

public class UbbScrollHelper {

    /**
     * Computed once when the class loads; for example, a screen width of 1080 with dpToPx(228)
     * returning 684 gives 198.
     */
    public static final int centerOffset = (ScreenUtils.getScreenWidth() - DimenUtils.dpToPx(228))  / 2;

    public static void scrollToElement(UbbView ubbView, ViewGroup parentView,
                                       long elementId, int marginOffset) {
        if (ubbView == null || parentView == null) {
            return;
        }
        for ( BlankOverlayRenderer overlay : ubbView.getElementsByType(BlankOverlayRenderer.class)) {
            // The element must be a FloatEventLogger or the cast throws; the ids are compared as
            // decimal strings.
            if (TextUtils.equals(((FloatEventLogger)overlay.getElement()).getLogger().getId(), String.valueOf(elementId))) {
                Rect rect = overlay.getRect();
                int[] location = new int[2];
                ubbView.getLocationOnScreen(location);
                // For example, rect.top 300, a view at y 500 on screen, padding 20 and
                // marginOffset 100 give a dy of 720.
                int dy = rect.top + location[1] + ubbView.getPaddingTop() - marginOffset;
                if (parentView instanceof ScrollView) {
                    ((ScrollView) parentView).smoothScrollBy(0, dy);
                } else if (parentView instanceof NestedScrollView) {
                    ((NestedScrollView) parentView).smoothScrollBy(0, dy);
                } else {
                    parentView.scrollBy(0, dy);
                }
                return;
            }
        }
    }
}
