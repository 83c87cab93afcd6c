/*
 * Gives list items rounded corners by painting over them. Each corner is a radius-sized square
 * with a quarter circle cut out, filled with the caller's paint. Vertical positions include
 * translationY, so the corners follow items that are moving vertically.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * Paints the corners of a list item in the page colour so the items look like rounded cards.
 * drawBottom rounds the item's top corners (the card starts below the gap), drawTop its bottom
 * corners (the card ends above the gap).
 */
public class DividerDrawer {

    public static void drawBottom(Canvas c, Paint paint, View view, int radius) {
        float top = view.getTop() + view.getTranslationY();
        drawCorner(c, paint, view.getLeft(), top, radius, 180);
        drawCorner(c, paint, view.getRight() - radius, top, radius, 270);
    }

    public static void drawTop(Canvas c, Paint paint, View view, int radius) {
        // The squares start one radius above the bottom, so they end exactly at it.
        float bottom = view.getBottom() + view.getTranslationY() - radius;
        drawCorner(c, paint, view.getLeft(), bottom, radius, 90);
        drawCorner(c, paint, view.getRight() - radius, bottom, radius, 0);
    }

    /**
     * Fills the radius-sized square at (left, top) outside the quarter circle that starts at
     * startAngle.
     */
    public static void drawCorner(Canvas c, Paint paint, float left, float top, int radius, float startAngle) {
        RectF square = new RectF(left, top, left + radius, top + radius);
        // The circle's centre is the square corner that points into the item. Angle 180 uses
        // bottom-right (the item's top-left corner), 270 uses bottom-left, 90 uses top-right and 0
        // uses top-left.
        float cx = startAngle == 180 || startAngle == 90 ? square.right : square.left;
        float cy = startAngle == 180 || startAngle == 270 ? square.bottom : square.top;
        Path path = new Path();
        path.addRect(square, Path.Direction.CW);
        Path arc = new Path();
        arc.addCircle(cx, cy, radius, Path.Direction.CW);
        // Subtracting the circle leaves only the part of the square outside the arc. With radius 8
        // and a square at (0, 100), the circle centred at (8, 108) cuts away all but the outer
        // tip.
        path.op(arc, Path.Op.DIFFERENCE);
        c.drawPath(path, paint);
    }
}
