/*
 * Evaluates a cubic Bezier curve by weighting the four points with the Bernstein terms of t.
 */
package unnamed;

import android.graphics.PointF;

/**
 * Points on a cubic Bezier curve.
 */
public class BezierUtil {

    /**
     * The point at t (0 to 1) of the curve from p0 to p3 with control points p1 and p2.
     */
    public static PointF calculate(float t, PointF p0, PointF p1, PointF p2, PointF p3) {
        // The weights always sum to 1. Example: at t = 0.5 they are 0.125, 0.375, 0.375 and 0.125,
        // so each control point counts three times as much as an end point.
        float u = 1 - t;
        float a = u * u * u;
        float b = 3 * u * u * t;
        float c = 3 * u * t * t;
        float d = t * t * t;
        return new PointF(a * p0.x + b * p1.x + c * p2.x + d * p3.x,
                a * p0.y + b * p1.y + c * p2.y + d * p3.y);
    }
}
