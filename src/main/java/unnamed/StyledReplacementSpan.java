/*
 * Text span that draws its covered text with an optional custom size, color and fake bold, using a
 * copy of the line's paint, and centers it vertically between the line's top and bottom.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StyledReplacementSpan extends ReplacementSpan {
    /**
     * -1 means no override: the copied paint then keeps its own size and color and gets no fake
     * bold, even if a color or bold flag was given.
     */
    public int textSize = -1;
    public int textColor = 0;
    public boolean fakeBold = false;

    public StyledReplacementSpan(int size, int color, boolean bold) {
        super();
        textSize = size;
        textColor = color;
        fakeBold = bold;
    }

    public final TextPaint createTextPaint(Paint paint) {
        TextPaint textPaint = new TextPaint(paint);

        if (textSize != -1) {
            textPaint.setTextSize(textSize);
            if (fakeBold) {
                textPaint.setFakeBoldText(true);
            }
            textPaint.setColor(textColor);
        }

        return textPaint;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence sequence,
                     int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        TextPaint textPaint = createTextPaint(paint);

        // Center the text vertically
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        // Moves the baseline so the text's midpoint, (y+ascent + y+descent)/2, meets the line's
        // midpoint (top+bottom)/2; e.g. y=40, ascent=-30, descent=8, top=0, bottom=50 gives 40 -
        // (29 - 25) = 36.
        int transY = y - ((fm.ascent + y + y + fm.descent) / 2 - (top + bottom) / 2);

        canvas.drawText(sequence,
                start, end,
                x, transY,
                textPaint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text,
                       int start, int end,
                       @Nullable Paint.FontMetricsInt fontMetricsInt) {
        TextPaint textPaint = createTextPaint(paint);

        // Measured with the styled paint so the reserved width matches what draw paints, with the
        // fraction truncated; fontMetricsInt is left untouched, so line height comes from the
        // surrounding text.
        return (int)(textPaint.measureText(text, start, end));
    }
}
