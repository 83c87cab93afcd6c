/*
 * draw casts the node to PathNode and draws its path with the given paint, so any other node type
 * makes it throw a ClassCastException. The transform and styled variants hand off to
 * ShapeDrawHelper, passing this renderer.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Renders PathNode ("path") nodes.
 */
public class ShapeRenderer implements LabelRenderer {
    @Override
    public void draw(Canvas canvas, SvgNode node, Paint paint) {
        canvas.drawPath(((PathNode) node).getPath(), paint);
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
