/*
 * Holds the lines and drag state of a view: the view sets the bounds, forwards press, move and
 * release, and calls draw. press picks a line and possibly an end point under the touch. onMove
 * turns each pixel delta into a fraction of the bounds and moves the point or the whole line,
 * clamped to 0..1. release ends the drag but keeps the selection, which popLine uses to decide
 * what to remove.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the lines of a SymmetryLineView, draws them inside the bounds and lets a touch drag an
 * end point (or the whole line) of the line it hits. Coordinates of the lines are normalized to the
 * bounds.
 */
public class LineRenderer {
    public final List<SymmetryLine> lines = new ArrayList<>();
    public final Rect bounds = new Rect();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The hit radius, in pixels, used for both end points and the segment itself.
     */
    public float touchSlop = DensityUtils.dp2px(16f);
    public SymmetryLine selectedLine;
    /** The point being dragged: an end of the selected line, or null when the whole line moves. */
    public PointF dragPoint;
    public float lastX;
    public float lastY;
    public boolean dragging;

    public LineRenderer() {
        paint.setStrokeWidth(DensityUtils.dp2px(2f));
        paint.setColor(0xB3B9D0FF);
    }

    /** Adds a line; with select it becomes the selected line, shown on top. */
    public void addLine(SymmetryLine line, boolean select) {
        lines.add(line);
        if (select) {
            selectedLine = line;
        }
    }

    /** Removes the selected line, or the last one added when none is selected. */
    public SymmetryLine popLine() {
        if (lines.isEmpty()) {
            return null;
        }
        // remove(selectedLine) is evaluated only when something is selected. If that line is no
        // longer in the list, the last line is removed instead.
        SymmetryLine line = selectedLine != null && lines.remove(selectedLine) ? selectedLine : lines.remove(lines.size() - 1);
        selectedLine = null;
        dragPoint = null;
        dragging = false;
        return line;
    }

    public List<SymmetryLine> getLines() {
        return lines;
    }

    public void setBounds(int left, int top, int right, int bottom) {
        bounds.set(left, top, right, bottom);
    }

    public void draw(Canvas canvas) {
        draw(canvas, lines, selectedLine, bounds);
    }

    /**
     * The selected line is drawn with the same paint as the others.
     */
    public void draw(Canvas canvas, List<SymmetryLine> lines, SymmetryLine selectedLine, Rect rect) {
        for (SymmetryLine line : lines) {
            canvas.drawLine(line.getStartX(rect), line.getStartY(rect), line.getEndX(rect), line.getEndY(rect), paint);
        }
    }

    public boolean press(float x, float y) {
        return startDrag(x, y);
    }

    /** Picks the line under (x, y), the latest added first; an end point within the slop wins over the line. */
    public boolean startDrag(float x, float y) {
        // Empty bounds give the normalized lines no pixel size, and onMove would divide by a zero
        // width, so no touch is taken.
        if (bounds.isEmpty()) {
            return false;
        }
        // Searching from the end makes the newest line win where lines overlap.
        for (int i = lines.size() - 1; i >= 0; i--) {
            SymmetryLine line = lines.get(i);
            float sx = line.getStartX(bounds), sy = line.getStartY(bounds);
            float ex = line.getEndX(bounds), ey = line.getEndY(bounds);
            PointF point = null;
            // The start end is checked first, so a short line with both ends within the slop
            // always grabs end a.
            if (Math.hypot(x - sx, y - sy) <= touchSlop) {
                // point is the line's own PointF, so onMove changes the line directly.
                point = line.a;
            } else if (Math.hypot(x - ex, y - ey) <= touchSlop) {
                point = line.b;
            } else if (distanceToSegment(x, y, sx, sy, ex, ey) > touchSlop) {
                continue;
            }
            selectedLine = line;
            dragPoint = point;
            lastX = x;
            lastY = y;
            dragging = true;
            return true;
        }
        return false;
    }

    public boolean onMove(float x, float y) {
        if (!dragging || selectedLine == null || bounds.isEmpty()) {
            return false;
        }
        // Deltas are fractions of the bounds: with a width of 400 px, a 40 px move gives dx 0.1.
        float dx = (x - lastX) / bounds.width();
        float dy = (y - lastY) / bounds.height();
        lastX = x;
        lastY = y;
        if (dragPoint != null) {
            // Each coordinate is clamped separately, so dragging past an edge slides the point
            // along it.
            dragPoint.set(clamp(dragPoint.x + dx), clamp(dragPoint.y + dy));
        } else {
            // The whole line moves only as far as both ends stay inside the bounds.
            SymmetryLine l = selectedLine;
            // Example: with a.x 0.2 and b.x 0.9, a dx of 0.3 is cut to 0.1 and a dx of -0.5 to
            // -0.2, so the line stops at the edge and keeps its shape.
            dx = Math.max(-Math.min(l.a.x, l.b.x), Math.min(dx, 1f - Math.max(l.a.x, l.b.x)));
            dy = Math.max(-Math.min(l.a.y, l.b.y), Math.min(dy, 1f - Math.max(l.a.y, l.b.y)));
            l.a.offset(dx, dy);
            l.b.offset(dx, dy);
        }
        return true;
    }

    public void release() {
        if (dragging) {
            endDrag();
        }
    }

    public void endDrag() {
        // selectedLine is kept, so a later popLine removes the line that was just dragged.
        dragging = false;
        dragPoint = null;
    }

    public static float clamp(float v) {
        return Math.max(0f, Math.min(1f, v));
    }

    /**
     * Returns the distance from (px, py) to the nearest point on the segment. t is the point's
     * projection onto the line, clamped to 0..1 so points beyond an end measure to that end.
     */
    public static double distanceToSegment(float px, float py, float x1, float y1, float x2, float y2) {
        float dx = x2 - x1, dy = y2 - y1;
        float len2 = dx * dx + dy * dy;
        // A zero-length segment uses t 0, the distance to its single point, which avoids dividing
        // by zero. Example: segment (0,0)-(10,0) and point (15,3) give t 1 and a distance of about
        // 5.83.
        float t = len2 == 0 ? 0 : Math.max(0f, Math.min(1f, ((px - x1) * dx + (py - y1) * dy) / len2));
        return Math.hypot(px - (x1 + t * dx), py - (y1 + t * dy));
    }
}
