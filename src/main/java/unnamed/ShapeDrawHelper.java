/*
 * Draw helpers that wrap a renderer call. One applies a node's transform around the draw; the
 * other draws a shape up to twice, with paint settings taken from style properties.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class ShapeDrawHelper {
    public static void drawWithTransform(LabelRenderer labelRenderer, CanvasMatrix canvasMatrix, SvgNode svgNode, Paint paint) {
        Canvas canvas = canvasMatrix.getCanvas();
        if (svgNode.getTransform() == null) {
            labelRenderer.draw(canvas, svgNode, paint);
            return;
        }
        // save and restore bound the transform so it does not carry into later draws on the shared
        // canvas.
        canvas.save();
        canvas.concat(svgNode.getTransform());
        labelRenderer.draw(canvas, svgNode, paint);
        canvas.restore();
    }

    public static void drawWithPaintPasses(LabelRenderer labelRenderer, CanvasMatrix canvasMatrix, SvgNode svgNode, StyleProperties styleProperties, Paint paint) {
        if (styleProperties == null) {
            labelRenderer.drawShape(canvasMatrix, svgNode, paint);
            return;
        }
        // Colour and alpha are restored between passes so the second pass starts from the caller's
        // paint, not from what the first pass left.
        int color = paint.getColor();
        int alpha = paint.getAlpha();
        if (styleProperties.applyToPaint(paint, true)) {
            labelRenderer.drawShape(canvasMatrix, svgNode, paint);
        }
        paint.setColor(color);
        paint.setAlpha(alpha);
        if (styleProperties.applyToPaint(paint, false)) {
            labelRenderer.drawShape(canvasMatrix, svgNode, paint);
        }
    }
}
