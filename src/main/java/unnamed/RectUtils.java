/*
 * Computes bounding boxes of rectangle lists and reads their edges and width.
 */
package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class RectUtils {

    public static Rect EMPTY_RECT = new Rect(0, 0, 0, 0);

    /**
     * Returns the shared EMPTY_RECT for null or empty input. Right and bottom start at 0, so the
     * result never has them below 0; for example, (0,10,5,20) and (3,2,8,15) give (0,2,8,20).
     */
    public static Rect union(List<Rect> rects) {
        if (rects == null || rects.size() == 0) {
            return EMPTY_RECT;
        }

        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        int right = 0;
        int bottom = 0;

        for (Rect rect : rects) {
            if (rect.left < left) {
                left = rect.left;
            }
            if (rect.top < top) {
                top = rect.top;
            }
            if (rect.right > right) {
                right = rect.right;
            }
            if (rect.bottom > bottom) {
                bottom = rect.bottom;
            }
        }

        return new Rect(left, top, right, bottom);
    }

    public static Rect last(List<Rect> rects) {
        if (rects == null || rects.size() == 0) {
            // Returns null rather than an empty rect when there is nothing in the list.
            return null;
        }
        return rects.get(rects.size() - 1);
    }

    public static int bottomOf(List<Rect> lastLine, Rect... rects) {
        // lastLine must be non-null; its items and the extra rects are copied into a new list, so
        // neither argument is changed.
        List<Rect> rectList = new ArrayList<>(lastLine);
        for (Rect rect : rects) {
            rectList.add(rect);
        }
        return RectUtils.union(rectList).bottom;
    }

    public static int widthOf(List<Rect> rects) {
        Rect rect = union(rects);
        return rect.right - rect.left;
    }

    public static int topOf(List<Rect> lastLine, Rect... rects) {
        List<Rect> rectList = new ArrayList<>(lastLine);
        for (Rect rect : rects) {
            rectList.add(rect);
        }
        return RectUtils.union(rectList).top;
    }
}
