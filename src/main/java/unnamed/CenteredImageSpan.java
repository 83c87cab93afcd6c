/*
 * Draws an image span centered vertically on the text line and reports line metrics that fit the
 * drawable's height. getSize reshapes the line's ascent and descent around the drawable. draw
 * translates the canvas so the drawable's middle sits at the midpoint of the font's ascent and
 * descent.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    public CenteredImageSpan(@NonNull Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Example: ascent -40, descent 10 and drawable bottom 30 give transY = y + (10 - 40 - 30)
        // / 2 = y - 30. The drawable then spans y-30 to y, centered on y-15, the midpoint of y-40
        // and y+10.
        int transY = y + (fm.descent + fm.ascent - b.getBounds().bottom) / 2;
        // Saving and restoring keeps the translation from affecting later drawing on the same
        // canvas.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fmi) {
        Rect rect = getDrawable().getBounds();
        // fmi may be null, in which case the metrics are left alone and only the width is
        // returned.
        if (fmi != null) {
            Paint.FontMetricsInt pfmi = paint.getFontMetricsInt();
            int fontHeight = pfmi.bottom - pfmi.top;
            int drHeight = rect.bottom - rect.top;

            int centerY = fontHeight / 2;//计算中心位置
            int halfHeight = (drHeight / 2) - (centerY / 2);//计算一半大小高度
            // Example: font bottom-top = 60 and drawable height 40 give centerY 30 and halfHeight
            // 20 - 15 = 5. Top and ascent become -(20 + 15) = -35 and bottom and descent become 5,
            // so the line spans 40 px.
            fmi.top = fmi.ascent = -((drHeight / 2) + (centerY / 2));//重画上边界
            fmi.bottom = fmi.descent = halfHeight;//重画下边界
        }
        return rect.right;
    }
}
