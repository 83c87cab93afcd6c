/*
 * Base for drawing into a ShapePath: drawRectangle reduces the box to a radius with
 * cropRule.measure and delegates to drawCircle, which each subclass implements.
 */
package unnamed;

import com.google.android.material.shape.ShapePath;
import android.graphics.RectF;

import androidx.annotation.NonNull;

public abstract class ShapeDrawer {

	public void drawRectangle(@NonNull ShapePath strokeSink, float cx, float cy, @NonNull RectF boundingBox, @NonNull CropRule cropRule) {
		drawCircle(strokeSink, cx, cy, cropRule.measure(boundingBox));
	}

	public abstract void drawCircle(@NonNull ShapePath strokeSink, float cx, float cy, float radius);
}
