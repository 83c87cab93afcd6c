/*
 * Line height from font metrics, rounded up; ascent is negative, e.g. ascent -28.3 and descent 7.4
 * give 35.7, which becomes 36.
 */
package unnamed;

import android.graphics.Paint;

public class TextMetrics {

    public static int textHeight(Paint.FontMetrics metrics) {
        return (int) Math.ceil(metrics.descent - metrics.ascent);
    }

    public static int getTextHeight(Paint.FontMetrics metrics) {
        // Same result as textHeight, under another name.
        return textHeight(metrics);
    }

    public static int lineHeight(Paint paint) {
        return textHeight(paint.getFontMetrics());
    }
}
