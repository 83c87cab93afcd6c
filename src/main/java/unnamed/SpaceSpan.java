/*
 * Span that reserves a blank gap of a set pixel width in place of the characters it covers.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Replaces its text with empty space of a fixed width in pixels.
 */
public class SpaceSpan extends ReplacementSpan {
    public final int width;

    public SpaceSpan(int width) {
        this.width = width;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Returns the same width whatever range is covered; fm is left as it is.
        return width;
    }

    /**
     * Draws nothing, so the covered characters show as blank space.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }
}
