/*
 * Turns the normalized end points into pixel positions inside a given rect.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;

/** A line drawn on a symmetry question: end points a and b, normalized to 0..1 of the drawing area. */
public class SymmetryLine {
    public final PointF a = new PointF();
    public final PointF b = new PointF();

    public float getStartX(Rect rect) {
        // Example: left 100, width 200 and a.x 0.25 give 150; the values 0 and 1 give the rect's
        // edges.
        return rect.left + a.x * rect.width();
    }

    public float getStartY(Rect rect) {
        return rect.top + a.y * rect.height();
    }

    public float getEndX(Rect rect) {
        return rect.left + b.x * rect.width();
    }

    public float getEndY(Rect rect) {
        return rect.top + b.y * rect.height();
    }
}
