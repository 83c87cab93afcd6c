/*
 * A ReplacementSpan that reports its width in getSize and paints itself in draw, both measuring
 * with the same copied paint so the reserved space matches the drawn pill. Colours are fixed at
 * construction; radius, padding and text size can be changed through the setters.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Draws its text as a rounded label: a filled pill with the text inside, vertically centred on
 * the line.
 */
public class LabelSpan extends ReplacementSpan {
    public final int backgroundColor;
    public final int textColor;
    public int radius;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public float textSize;

    public LabelSpan(int backgroundColor, int textColor, int radius) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.radius = radius;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setCornerRadius(int radius) {
        this.radius = radius;
    }

    public final Paint labelPaint(Paint paint) {
        // Works on a copy so the colour changes in draw do not leak into the line's paint; a text
        // size of 0 or less keeps the line's own size.
        Paint p = new Paint(paint);
        if (textSize > 0) {
            p.setTextSize(textSize);
        }
        return p;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Leaves fm untouched, so the label does not change the line's height; only the horizontal
        // padding is added to the text width.
        return Math.round(labelPaint(paint).measureText(text, start, end)) + paddingLeft + paddingRight;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint p = labelPaint(paint);
        Paint.FontMetrics metrics = p.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float centerY = (top + bottom) / 2f;
        float width = p.measureText(text, start, end) + paddingLeft + paddingRight;
        RectF rect = new RectF(x, centerY - textHeight / 2f - paddingTop, x + width, centerY + textHeight / 2f + paddingBottom);
        p.setColor(backgroundColor);
        canvas.drawRoundRect(rect, radius, radius, p);
        p.setColor(textColor);
        // Centring example: ascent -30, descent 8, top 0 and bottom 50 give centerY 25 and
        // baseline 25 + 11 = 36, while the pill spans 6 - paddingTop to 44 + paddingBottom.
        canvas.drawText(text, start, end, x + paddingLeft, centerY - (metrics.ascent + metrics.descent) / 2f, p);
    }
}
