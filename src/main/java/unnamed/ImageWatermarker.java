/*
 * Draws a text over and over on a mutable bitmap, in place. The canvas is turned by -30 degrees
 * about the bitmap's centre, and the text is stamped on a grid that reaches past every edge.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Tiles a faint, slanted text (the user id) over a page bitmap so screenshots can be traced.
 */
public class ImageWatermarker {

    public static void addWatermark(Bitmap bitmap, String text, int textSize) {
        // Returns without drawing when the bitmap can't be drawn on or there is no text; a Canvas
        // needs a mutable bitmap.
        if (bitmap == null || bitmap.isRecycled() || !bitmap.isMutable() || text == null || text.isEmpty()) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Alpha 0x1A is 26 of 255, about 10% opaque black.
        paint.setColor(Color.argb(0x1A, 0, 0, 0));
        paint.setTextSize(Math.max(textSize, 1));
        float textWidth = paint.measureText(text);
        float stepX = textWidth * 2;
        float stepY = Math.max(textSize, 1) * 6f;
        Canvas canvas = new Canvas(bitmap);
        canvas.save();
        canvas.rotate(-30, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        // The grid starts half a diagonal before each edge and ends half a diagonal past it, so
        // the turned grid still covers the corners. For example, 300x400 gives a diagonal of 500,
        // so y runs from -250 to below 650.
        int diagonal = (int) Math.hypot(bitmap.getWidth(), bitmap.getHeight());
        for (float y = -diagonal / 2f; y < bitmap.getHeight() + diagonal / 2f; y += stepY) {
            for (float x = -diagonal / 2f; x < bitmap.getWidth() + diagonal / 2f; x += stepX) {
                canvas.drawText(text, x, y, paint);
            }
        }
        canvas.restore();
    }
}
