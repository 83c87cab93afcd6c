/*
 * Gets the layout's rectangles for a character range and shifts them in place by the view's
 * on-screen position plus its left and top padding.
 */
package unnamed;

import android.graphics.Rect;

import com.vallenix.android.ubb.UbbView;

import java.util.List;

/**
 * Rects of a text range of a UbbView, moved from layout to screen coordinates.
 */
public final class SelectHelper {

    public static List<Rect> getRects(UbbView view, MarkLayout layout, int start, int end) {
        // Either order works: start 8 with end 3 asks for the range 3 to 8.
        List<Rect> rects = layout.getRangeRects(Math.min(start, end), Math.max(start, end));
        toScreen(view, rects);
        return rects;
    }

    public static void toScreen(UbbView view, List<Rect> rects) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        for (Rect rect : rects) {
            rect.offset(location[0] + view.getPaddingLeft(), location[1] + view.getPaddingTop());
        }
    }
}
