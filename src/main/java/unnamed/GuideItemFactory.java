/*
 * Builds a one-page GuideItem from a laid-out view. The view's window rect becomes the highlight,
 * and the view itself becomes the page's only laid-over view, which GuideController.showPage takes
 * out of its current parent.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * A guide step that highlights one view on screen with a rounded rectangle.
 */
public class GuideItemFactory {

    /**
     * Null when the view is missing or not laid out yet.
     */
    public static GuideItem create(View view) {
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        RectF rect = new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        Path highlight = new Path();
        // Half the shorter side makes a pill or a circle, so a 200 × 60 view gets radius 30.
        float radius = Math.min(rect.width(), rect.height()) / 2;
        highlight.addRoundRect(rect, radius, radius, Path.Direction.CW);
        GuideItem item = new GuideItem();
        item.addView(view);
        item.setHighlight(highlight);
        return item;
    }
}
