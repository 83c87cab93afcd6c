/*
 * Replaces a run of text with a pill: a rounded rectangle in one colour with the same text drawn
 * on it in another. getSize reports the run's width as the text measured at this span's own
 * textSize, plus horizontal padding on each side. draw calls measureWidth with a paint of that
 * same size, so the pill it draws matches the reported width.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundTagSpan extends ReplacementSpan {

    /**
     * Converted once when the class loads and shared by every span.
     */
    public static final int cornerRadius = DimenUtils.toDp(20);
    public static final float horizontalPadding = DimenUtils.toDp(9);
    public static final float verticalPadding = DimenUtils.toDp(5);

    public int color;
    public int textColor;
    public float textSize;

    /**
     * Colours and text size from the style.
     */
    public RoundTagSpan(RoundTagStyle style) {
        this(style.backgroundColor, style.textColor, style.textSize);
    }

    public RoundTagSpan(int color, int textColor, float textSize) {
        this.color = color;
        this.textColor = textColor;
        this.textSize = textSize;
    }

    public final int measureWidth(CharSequence text, int start, int end, Paint paint) {
        String content = text.subSequence(start, end).toString();
        float width = paint.measureText(content);
        // With a padding of 27 and a text width of 40.4, this returns Math.round(94.4) = 94.
        return Math.round(horizontalPadding + width + horizontalPadding);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The caller's paint is ignored; only this span's textSize and colours apply.
        Paint bgPaint = new Paint();
        bgPaint.setTextSize(textSize);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(color);

        Paint.FontMetrics fm = bgPaint.getFontMetrics();
        // The pill's height is the font's ascent-to-descent span plus padding above and below,
        // whatever the line's own height. With top 0, bottom 60 and a height of 40, the pill runs
        // from 10 to 50.
        float bgHeight = fm.descent - fm.ascent + verticalPadding + verticalPadding;
        // Centres the background within top to bottom.
        float bgTop = top + (bottom - top - bgHeight) / 2;
        float bgBottom = bgTop + bgHeight;

        RectF rectF = new RectF(x, bgTop, x + measureWidth(text, start, end, bgPaint), bgBottom);

        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, bgPaint);
        bgPaint.setColor(textColor);

        canvas.drawText(text, start, end, x + horizontalPadding, bgBottom - verticalPadding - (fm.descent - fm.leading), bgPaint);
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fm) {
        Paint bgPaint = new Paint();
        bgPaint.setTextSize(textSize);

        // The FontMetricsInt argument is left untouched, so the span does not change the line's
        // ascent or descent.
        return measureWidth(charSequence, start, end, bgPaint);
    }
}
