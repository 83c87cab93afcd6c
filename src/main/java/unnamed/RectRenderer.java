/*
 * Draws a parsed rect node on a canvas, rounding the corners when either radius is positive. The
 * matrix-based and styled draw calls are handed to ShapeDrawHelper together with this renderer.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Renders RectShape ("rect") nodes.
 */
public class RectRenderer implements LabelRenderer {
    @Override
    public void draw(Canvas canvas, SvgNode node, Paint paint) {
        RectShape shape = (RectShape) node;
        // With rx and ry both zero, drawRect gives square corners.
        if (shape.rx > 0 || shape.ry > 0) {
            canvas.drawRoundRect(shape.rect, shape.rx, shape.ry, paint);
        } else {
            canvas.drawRect(shape.rect, paint);
        }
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
