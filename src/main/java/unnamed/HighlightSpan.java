/*
 * A metric-affecting span that applies its own pixel text size, and a bold typeface when bold is
 * set, in both the measure and draw passes. It sets its colour only in the draw pass. apply holds
 * the steps the two passes share.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Text in its own size (px) and colour, optionally bold.
 */
public class HighlightSpan extends MetricAffectingSpan {

    public final int textSize;
    public final int color;
    public final boolean bold;

    public HighlightSpan(int textSize, int color, boolean bold) {
        this.textSize = textSize;
        this.color = color;
        this.bold = bold;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
        // Colour does not change text metrics, so it is set only when drawing and not in
        // updateMeasureState.
        paint.setColor(color);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    public final void apply(TextPaint paint) {
        paint.setTextSize(textSize);
        if (bold) {
            paint.setTypeface(Typeface.create(paint.getTypeface(), Typeface.BOLD));
        }
    }
}
