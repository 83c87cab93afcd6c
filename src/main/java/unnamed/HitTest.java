/*
 * Hit tests that compare squared distances with a squared tolerance, which avoids a square root.
 * The point and segment checks use a fixed 10 dp tolerance, while isNearLine takes any tolerance.
 */
package unnamed;

/**
 * Touch tests against drawn points and lines, with a tolerance around them.
 */
public class HitTest {
    public static final float DEFAULT_TOLERANCE = DimenUtils.dp(10);

    public static boolean isNearPoint(float x, float y, float px, float py) {
        float dx = x - px;
        float dy = y - py;
        return dx * dx + dy * dy <= DEFAULT_TOLERANCE * DEFAULT_TOLERANCE;
    }

    public static boolean isNearSegment(float x, float y, float x1, float y1, float x2, float y2) {
        return isNearLine(x, y, x1, y1, x2, y2, DEFAULT_TOLERANCE);
    }

    /**
     * Whether (x, y) lies within tolerance of the segment from (x1, y1) to (x2, y2).
     */
    public static boolean isNearLine(float x, float y, float x1, float y1, float x2, float y2, float tolerance) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        float lengthSquared = dx * dx + dy * dy;
        // t is the touch point's projection onto the segment, as a fraction of the segment's
        // length. A zero-length segment uses t 0, which avoids dividing by zero and reduces the
        // check to a point test.
        float t = lengthSquared == 0 ? 0 : ((x - x1) * dx + (y - y1) * dy) / lengthSquared;
        // Clamping t to 0..1 measures to the nearest endpoint when the touch lies beyond the
        // segment. For (0,0)-(10,0) and a touch at (15,3), t is 1.5 and is clamped to 1, the
        // nearest point is (10,0), and the squared distance is 25+9=34.
        t = Math.max(0, Math.min(1, t));
        float nearestX = x1 + t * dx;
        float nearestY = y1 + t * dy;
        float ex = x - nearestX;
        float ey = y - nearestY;
        return ex * ex + ey * ey <= tolerance * tolerance;
    }
}
