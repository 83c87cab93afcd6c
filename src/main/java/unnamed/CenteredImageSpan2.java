/*
 * Image span that draws its drawable centred between the font's ascent and descent instead of
 * sitting on the baseline; only drawing changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 图标垂直居中
 */
public class CenteredImageSpan2 extends ImageSpan {
    public CenteredImageSpan2(Drawable b) {
        super(b);
    }

    public CenteredImageSpan2(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The text middle is the average of y+descent and y+ascent, minus half the drawable
        // height; e.g. y=100, ascent=-40, descent=10, bottom=40 gives 85-20=65.
        int transY = ((y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2);
        // save/restore keeps the translation from shifting later drawing on the canvas.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
