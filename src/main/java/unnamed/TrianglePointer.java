/*
 * Appends three lineTo points forming a V-shaped pointer to a ShapePath, with the apex at the y
 * argument; shouldSkip always returns true.
 */
package unnamed;

import com.google.android.material.shape.ShapePath;
import androidx.annotation.NonNull;

/**
 * Simulates a triangle pointer.
 */
public final class TrianglePointer extends PenPointHandler {

    public final float arrowSize;

    public TrianglePointer(final float arrowSize) {
        this.arrowSize = arrowSize - 0.001f;
    }

    @Override
    public void applyPoint(float x, float y, float pressure, @NonNull final ShapePath sink) {
        // halfBase equals triangleSideLength, since a² − (a√2/2)² = a²/2. Example: arrowSize 10 is
        // stored as 9.999, giving both values ≈ 7.07, the apex at (y, ≈ −4.14) and the ends at (y
        // ± 7.07, ≈ 2.93).
        final float triangleSideLength = (float) (arrowSize * Math.sqrt(2) / 2);
        float halfBase = (float) Math.sqrt(Math.pow(arrowSize, 2) - Math.pow(triangleSideLength, 2));

        sink.lineTo(y - triangleSideLength, (float) -(arrowSize * Math.sqrt(2) - arrowSize) + halfBase);
        sink.lineTo(y, (float) -(arrowSize * Math.sqrt(2) - arrowSize));

        sink.lineTo(y + triangleSideLength, (float) -(arrowSize * Math.sqrt(2) - arrowSize) + halfBase);
    }

    @Override
    public final boolean shouldSkip() {
        return true;
    }
}
