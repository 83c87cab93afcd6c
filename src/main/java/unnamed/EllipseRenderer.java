/*
 * Draws an ellipse node as an oval on an Android canvas; the two matrix-canvas entry points pass
 * this renderer to ShapeDrawHelper.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Renders EllipseShape ("ellipse") nodes.
 */
public class EllipseRenderer implements LabelRenderer {
    @Override
    public void draw(Canvas canvas, SvgNode node, Paint paint) {
        // The node must be an EllipseShape, otherwise the cast throws ClassCastException.
        EllipseShape e = (EllipseShape) node;
        // The bounding box runs from the centre minus each radius to the centre plus it: centre
        // (50, 40) with radii 20 and 10 gives the rectangle 30, 30, 70, 50.
        canvas.drawOval(e.centerX - e.radiusX, e.centerY - e.radiusY, e.centerX + e.radiusX, e.centerY + e.radiusY, paint);
    }

    @Override
    public void drawShape(CanvasMatrix canvas, SvgNode node, Paint paint) {
        ShapeDrawHelper.drawWithTransform(this, canvas, node, paint);
    }

    @Override
    public void drawShapeWithStyle(CanvasMatrix canvas, SvgNode node, StyleProperties style, Paint paint) {
        ShapeDrawHelper.drawWithPaintPasses(this, canvas, node, style, paint);
    }
}
