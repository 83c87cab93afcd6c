/*
 * Draws a circle shape node on a canvas from its center and radius; the transform and paint-pass
 * variants delegate to ShapeDrawHelper, which is given this renderer back.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public class CircleRenderer implements LabelRenderer {

    @Override
    public void draw(Canvas canvas, SvgNode node, Paint paint) {
        // The node must be a CircleShape; any other SvgNode type throws ClassCastException here.
        drawCircle(canvas, (CircleShape) node, paint);
    }

    public void drawCircle(Canvas canvas, CircleShape child, Paint paint) {
        canvas.drawCircle(child.getCenterX(), child.getCenterY(), child.getRadius(), paint);
    }

    @Override
    public void drawShape(CanvasMatrix canvas, SvgNode node, Paint paint) {
        ShapeDrawHelper.drawWithTransform(this, canvas, node, paint);
    }

    @Override
    public void drawShapeWithStyle(CanvasMatrix canvas, SvgNode node, StyleProperties sp, Paint paint) {
        ShapeDrawHelper.drawWithPaintPasses(this, canvas, node, sp, paint);
    }
}
