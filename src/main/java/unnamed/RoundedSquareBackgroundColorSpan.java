/*
 * Replaces its text range with the same text drawn over a rounded rectangle, widening the run by
 * one radius on each side so the text clears the corners.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Draws its text in a colour over a rounded rectangle of another colour (a tag look).
 */
public class RoundedSquareBackgroundColorSpan extends ReplacementSpan {
    public final int backgroundColor;
    public final int textColor;
    public final int radius;

    public RoundedSquareBackgroundColorSpan(int backgroundColor, int textColor, int radius) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.radius = radius;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Width is the text plus two radii: 40 px of text with radius 6 takes 52 px; font metrics
        // are left untouched, so line height does not change.
        return (int) (paint.measureText(text, start, end) + radius * 2);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        int color = paint.getColor();
        // Computed the same way as getSize so the drawn box matches the reserved width.
        float width = paint.measureText(text, start, end) + radius * 2;
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(new RectF(x, top, x + width, bottom), radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + radius, y, paint);
        // The paint is shared with the surrounding text, so its original colour is restored.
        paint.setColor(color);
    }
}
