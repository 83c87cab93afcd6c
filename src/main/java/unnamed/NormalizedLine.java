/*
 * Two mutable points, each created once with the object; callers set their coordinates in place.
 */
package unnamed;

import android.graphics.PointF;

/**
 * A line segment in coordinates relative to the drawing size (0..1).
 */
public class NormalizedLine {
    public final PointF start = new PointF();
    public final PointF end = new PointF();
}
