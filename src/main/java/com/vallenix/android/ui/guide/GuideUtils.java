/*
 * Static helpers for guide overlays: the screen rectangle of a target view, a path that covers
 * everything except a rounded hole, and the placement of a guide view next to an anchor. All
 * coordinates come from getLocationOnScreen, so they match a layer that spans the whole screen.
 */
package com.vallenix.android.ui.guide;

import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class GuideUtils {

    private GuideUtils() {
    }

    /**
     * The view's bounds on screen, grown by padding on every side.
     */
    public static RectF getViewRect(View view, int padding) {
        // Example: a 100x40 view at screen (20, 300) with padding 8 gives left 12, top 292, right
        // 128, bottom 348.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0] - padding, location[1] - padding,
                location[0] + view.getWidth() + padding, location[1] + view.getHeight() + padding);
    }

    /**
     * The area to dim: clip without the rounded rect around the highlighted view.
     */
    public static Path createHighlightShape(RectF clip, RectF highlight, int cornerRadius) {
        Path path = new Path();
        // With EVEN_ODD, the area inside both shapes counts as outside, so filling the path paints
        // the clip minus the hole.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(clip, Path.Direction.CW);
        // A null or empty highlight adds no hole, so the path is the plain clip rectangle.
        if (highlight != null && !highlight.isEmpty()) {
            path.addRoundRect(highlight, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        return path;
    }

    /**
     * Same as createHighlightShape; an empty hole dims the whole clip.
     */
    public static Path createMask(RectF clip, RectF hole, int cornerRadius) {
        return createHighlightShape(clip, hole, cornerRadius);
    }

    /**
     * Which side of its anchor a guide view goes to.
     */
    public enum Direction {
        UP,
        DOWN
    }

    /**
     * Lays a guide view (added to a full-screen FrameLayout) above or below the anchor's screen
     * position, its left edge at the anchor's left plus offsetX, offsetY apart from the anchor.
     */
    public static void placeNextTo(View anchor, View view, Direction direction, int offsetX, int offsetY) {
        RectF rect = getViewRect(anchor, 0);
        // The view is measured without constraints, so UP uses the view's natural height.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) rect.left + offsetX;
        if (direction == Direction.DOWN) {
            params.topMargin = (int) rect.bottom + offsetY;
        } else {
            // Example: anchor top 500, measured height 120 and offsetY 10 give topMargin 370, so
            // the view's bottom ends 10 px above the anchor.
            params.topMargin = (int) rect.top - view.getMeasuredHeight() - offsetY;
        }
        view.setLayoutParams(params);
    }
}
