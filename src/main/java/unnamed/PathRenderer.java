/*
 * Draws a ClippedPathShape node's path onto a canvas. Styling passes and transforms are delegated
 * to ShapeDrawHelper, which receives this renderer.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public class PathRenderer implements LabelRenderer {

    @Override
    public void drawShapeWithStyle(CanvasMatrix canvasMatrix, SvgNode svgNode, StyleProperties styleProperties, Paint paint) {
        ShapeDrawHelper.drawWithPaintPasses(this, canvasMatrix, svgNode, styleProperties, paint);
    }

    @Override
    public void draw(Canvas canvas, SvgNode svgNode, Paint paint) {
        // The cast expects every node given here to be a ClippedPathShape; any other SvgNode
        // throws ClassCastException.
        drawPath(canvas, (ClippedPathShape) svgNode, paint);
    }

    public void drawPath(Canvas canvas, ClippedPathShape clippedPathShape, Paint paint) {
        canvas.drawPath(clippedPathShape.getPath(), paint);
    }

    @Override
    public void drawShape(CanvasMatrix canvasMatrix, SvgNode svgNode, Paint paint) {
        ShapeDrawHelper.drawWithTransform(this, canvasMatrix, svgNode, paint);
    }
}
