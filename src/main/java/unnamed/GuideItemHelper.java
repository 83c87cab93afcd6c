/*
 * Computes a list row's rect in window coordinates, clips it to its container's rect, and returns
 * a GuideItem whose only content is a rounded highlight over the visible part.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * A guide step that highlights a list row, clipped to the container that shows the list.
 */
public class GuideItemHelper {

    /**
     * Null when the row is not laid out or lies outside the container.
     */
    public static GuideItem createGuideItem(View row, View container) {
        if (row == null || container == null || row.getWidth() == 0 || row.getHeight() == 0) {
            return null;
        }
        int[] rowLocation = new int[2];
        int[] containerLocation = new int[2];
        row.getLocationInWindow(rowLocation);
        container.getLocationInWindow(containerLocation);
        RectF rect = new RectF(rowLocation[0], rowLocation[1], rowLocation[0] + row.getWidth(), rowLocation[1] + row.getHeight());
        RectF bounds = new RectF(containerLocation[0], containerLocation[1],
                containerLocation[0] + container.getWidth(), containerLocation[1] + container.getHeight());
        // intersect clips rect in place to the overlap and returns false when there is none. For
        // example, a row spanning y 900 to 1000 in a container ending at 950 becomes 900 to 950.
        if (!rect.intersect(bounds)) {
            return null;
        }
        Path highlight = new Path();
        // The corners are a fixed 8 dp, unlike GuideItemFactory's half-side radius.
        float radius = DensityUtils.dp2px(8);
        highlight.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The row stays in its list (an AdapterView cannot give it up); the mask's hole shows it.
        GuideItem item = new GuideItem();
        item.setHighlight(highlight);
        return item;
    }
}
