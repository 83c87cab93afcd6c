/*
 * Builds a chord on a circle of radius radius*pos, starting on the vertical axis and ending at the
 * given angle.
 */
package unnamed;

import com.google.android.material.shape.ShapePath;
import androidx.annotation.NonNull;

public class ArcShape extends ShapeDrawer {
    public float lastAngle = -1;

    @Override
    public void drawCircle(@NonNull ShapePath pb, float angle, float pos, float radius) {
        pb.reset(0f, radius * pos, 180, 180f - angle);
        float x = (float) (Math.sin(Math.toRadians(angle)) * radius * pos);
        // sin(90 - angle) equals cos(angle), so angle 90 ends the line at (radius*pos, 0).
        float y = (float) (Math.sin(Math.toRadians(90f - angle)) * radius * pos);
        pb.lineTo(x, y);
    }
}
