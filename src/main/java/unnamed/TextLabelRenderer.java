/*
 * Draws an SVG text node's string at its x and y with the given paint, optionally shifted down by
 * half the text height. Shape drawing is handed to ShapeDrawHelper with this renderer.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

public class TextLabelRenderer implements LabelRenderer {
    public final Rect textBounds = new Rect();
    public Paint.Align align;

    @Override
    public void draw(Canvas canvas, SvgNode svgNode, Paint paint) {
        // The node must be a PositionedText, or the cast fails.
        drawLabel(canvas, (PositionedText) svgNode, paint);
    }

    /**
     * Draw's a label
     */
    public void drawLabel(Canvas canvas, PositionedText text, Paint paint) {
        if (TextUtils.isEmpty(text.getText())) {
            return;
        }
        // Any align other than CENTER, including null, draws at the given point. The field does
        // not change the paint's own horizontal alignment.
        if (align != Paint.Align.CENTER) {
            canvas.drawText(text.getText(), text.getX(), text.getY(), paint);
        } else {
            canvas.save();
            paint.getTextBounds(text.getText(), 0, text.getText().length(), textBounds);
            // Shifts down by half the measured height; for example, a 20 px tall string moves 10
            // px. save and restore keep the shift out of later drawing.
            canvas.translate(0, textBounds.height() / 2f);
            canvas.drawText(text.getText(), text.getX(), text.getY(), paint);
            canvas.restore();
        }
    }

    public void setAlign(Paint.Align align) {
        this.align = align;
    }

    @Override
    public void drawShape(CanvasMatrix canvas, SvgNode svgNode, Paint viewportPaint) {
        ShapeDrawHelper.drawWithTransform(this, canvas, svgNode, viewportPaint);
    }

    @Override
    public void drawShapeWithStyle(CanvasMatrix canvas, SvgNode svgNode, StyleProperties clipStyleProperties, Paint viewportPaint) {
        ShapeDrawHelper.drawWithPaintPasses(this, canvas, svgNode, clipStyleProperties, viewportPaint);
    }
}
