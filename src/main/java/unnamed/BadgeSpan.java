/*
 * Draws a span's text as a badge: getSize measures the text at the badge size and returns its
 * width plus padding and margins, and draw paints a rounded rectangle in the background color,
 * then the text in the text color. draw uses textWidth as stored by getSize for the same text.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * A span that draws its text as a badge on a rounded background, styled by a {@link BadgeStyle}.
 */
public class BadgeSpan extends ReplacementSpan {

    /**
     * Written by getSize and read by draw to size the background.
     */
    public int textWidth;
    public int backgroundColor;
    public int cornerRadius;
    public int textColor;
    public int textSize;
    public int lineHeight;
    public int verticalPadding;
    public int horizontalPadding;
    public int marginStart;
    public int marginEnd;

    public BadgeSpan(BadgeStyle badge) {
        backgroundColor = badge.getBackgroundColor();
        cornerRadius = badge.getCornerRadius();
        textColor = badge.getTextColor();
        textSize = badge.getTextSize();
        lineHeight = badge.getLineHeight();
        verticalPadding = badge.getVerticalPadding();
        horizontalPadding = badge.getHorizontalPadding();
        marginStart = badge.getMarginStart();
        marginEnd = badge.getMarginEnd();
    }

    @Override
    public void draw(Canvas canvas, final CharSequence text, final int start, final int end, float x,
                     int top, int y, int bottom, final Paint paint) {
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);

        float textHeight = paint.descent() - paint.ascent();
        // Difference between the set text size and the font's ascent-to-descent height, used to
        // shift the badge and text vertically.
        float extraDescent = textSize - textHeight;
        // Half of the line height's excess over the text size is taken off both edges of the
        // rectangle.
        float extraVerticalSpaces = lineHeight - textSize;

        // The rectangle starts after marginStart and is the text width plus both paddings wide;
        // the space for marginEnd stays empty.
        RectF bounds = new RectF(x + marginStart, y + paint.ascent() - extraDescent - verticalPadding
                - extraVerticalSpaces / 2,
                x + textWidth + 2 * horizontalPadding + marginStart,
                y + paint.descent() + verticalPadding - cornerRadius - extraVerticalSpaces / 2);

        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, (float) (x - cornerRadius * 0.25 + horizontalPadding + marginStart),
                (float) (y - extraDescent / 2 - extraVerticalSpaces / 2 - cornerRadius * 0.5), paint);
    }

    @Override
    public int getSize(final Paint paint, final CharSequence text, final int start, final int end,
                       final Paint.FontMetricsInt fontMetricsInt) {
        paint.setTextSize(textSize);

        textWidth = (int) paint.measureText(text, start, end);
        // Example: textWidth 40, horizontalPadding 8 and both margins 4 give 40 + 16 + 4 + 4 = 64.
        int width = textWidth + 2 * horizontalPadding + marginStart + marginEnd;
        return width;
    }
}
