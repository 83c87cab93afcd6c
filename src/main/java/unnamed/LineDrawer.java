/*
 * Holds one stroke Paint whose width transform rescales from the drawing matrix; draw then uses
 * that paint on a single node, skipping groups and positioned text. transform must be called with
 * the current matrix before draw for the on-screen width to hold. Until then the stroke is
 * lineWidth in document units.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Strokes svg nodes as lines of a fixed width on screen (lineWidth in view pixels), whatever the
 * scale the document is drawn at. With a shape function the node's outline path is stroked;
 * otherwise the node is drawn by the renderer its element factory registers.
 */
public class LineDrawer {
    public final float lineWidth;
    public final ClickLogFunction<SvgNode, Path> shapeFunction;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float scale = 1f;

    public LineDrawer(float lineWidth, ClickLogFunction<SvgNode, Path> shapeFunction) {
        this.lineWidth = lineWidth;
        this.shapeFunction = shapeFunction;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(lineWidth);
    }

    public Paint getPaint() {
        return paint;
    }

    /** Takes the matrix the document is drawn with, so the stroke keeps lineWidth on screen. */
    public void transform(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        // The scale is the length of the matrix's x column, so rotation does not change it.
        // Example: scaling by 2 and rotating by 90 degrees gives MSCALE_X 0 and MSKEW_Y 2, so s =
        // 2, and a 10 px line is stroked at 5 document units.
        float s = (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
        // A zero, negative or NaN scale falls back to 1, which avoids a division by zero.
        scale = s > 0 ? s : 1f;
        paint.setStrokeWidth(lineWidth / scale);
    }

    public void draw(CanvasMatrix canvas, SvgElementFactory factory, SvgNode node) {
        if (node == null || node instanceof SvgGroupNode || node instanceof PositionedText) {
            return;
        }
        // The shape function takes precedence. The factory's renderer draws the node only when
        // there is no function or it returns null.
        Path path = shapeFunction != null ? shapeFunction.apply(node) : null;
        if (path != null) {
            Canvas c = canvas.getCanvas();
            c.drawPath(path, paint);
            return;
        }
        LabelRenderer renderer = SvgRender.rendererOf(factory, node);
        if (renderer != null) {
            renderer.drawShape(canvas, node, paint);
        }
    }
}
