/*
 * Small factories for a Canvas that draws into a bitmap and a Paint for drawing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class CanvasUtils {

    public static Canvas createCanvas(Bitmap bitmap) {
        // Drawing on the returned canvas writes into the given bitmap, which must be mutable.
        return new Canvas(bitmap);
    }

    // smooths edges and scaled bitmaps
    public static Paint createPaint() {
        return new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }
}
