/*
 * Draws a line between the node's endpoints; the transform and style variants pass this renderer
 * on to ShapeDrawHelper.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Renders LineShape ("line") nodes.
 */
public class LineShapeRenderer implements LabelRenderer {
    @Override
    public void draw(Canvas canvas, SvgNode node, Paint paint) {
        // The cast throws ClassCastException if a node other than a LineShape reaches this
        // renderer.
        LineShape line = (LineShape) node;
        canvas.drawLine(line.x1, line.y1, line.x2, line.y2, paint);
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
