/*
 * Draws a VectorPath node as an outline: draw casts the node and strokes its Path with the given
 * paint, and the transform and style variants pass this renderer to ShapeDrawHelper.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class StrokePathRenderer implements LabelRenderer {

    @Override
    public void draw(Canvas canvas, SvgNode node, Paint paint) {
        drawStrokePath(canvas, (VectorPath) node, paint);
    }

    public void drawStrokePath(Canvas canvas, VectorPath p, Paint paint) {
        // Sets the style on the caller's Paint, so the stroke style stays on it after the call.
        paint.setStyle(Paint.Style.STROKE);

        final Path path = p.getPath();
        canvas.drawPath(path, paint);
    }

    @Override
    public void drawShape(CanvasMatrix canvasMatrix, SvgNode node, Paint paint) {
        ShapeDrawHelper.drawWithTransform(this, canvasMatrix, node, paint);
    }

    @Override
    public void drawShapeWithStyle(CanvasMatrix canvasMatrix, SvgNode node, StyleProperties style, Paint paint) {
        ShapeDrawHelper.drawWithPaintPasses(this, canvasMatrix, node, style, paint);
    }

}
