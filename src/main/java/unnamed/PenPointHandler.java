/*
 * Base point handler that never asks to skip, and adds one line segment to the given shape path
 * for each applied point.
 */
package unnamed;

import com.google.android.material.shape.ShapePath;
import androidx.annotation.NonNull;

public class PenPointHandler {

    public PenPointHandler() {
    }

    public boolean shouldSkip() {
        return false;
    }

    public void applyPoint(float x, float y, float pressure, @NonNull ShapePath surface) {
        surface.lineTo(x, 0);
    }

}
