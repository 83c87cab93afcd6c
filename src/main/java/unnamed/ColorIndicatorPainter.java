/*
 * Draws a page indicator as a row of equal circles in one colour. Each dot's alpha depends on the
 * selected position and the scroll offset, so brightness moves from the current dot toward the
 * neighbour being scrolled to.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class ColorIndicatorPainter implements CanvasDrawer {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int inactiveAlpha;
    public final int red;
    public final int green;
    public final int blue;

    public ColorIndicatorPainter() {
        // Defaults give white dots with an inactive alpha of 76.
        this(76, 255, 255, 255);
    }

    public ColorIndicatorPainter(int inactiveAlpha, int red, int green, int blue) {
        this.inactiveAlpha = inactiveAlpha;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public void draw(Canvas canvas, int left, int top, int width, int gap, int size, int position, float offset) {
        // A single page, or none, shows no indicator.
        if (size < 2) {
            return;
        }
        // Each dot is width wide, so dot centres sit width + gap apart, starting one radius in
        // from left.
        float radius = width / 2.0f;
        // The alpha range between an inactive dot and a fully selected one; with the defaults this
        // is 255 - 76 = 179.
        int alphaWidth = (255 - inactiveAlpha);
        for (int i = 0; i < size; i++) {
            if (i == position) {
                // The selected dot fades as offset moves away from zero; for example, with the
                // defaults and offset 0.5, (int) 89.5 = 89 gives alpha 166.
                int alpha = 255 - (int) Math.abs(alphaWidth * offset);
                paint.setColor(Color.argb(alpha, red, green, blue));
            } else if (i == position - 1 && offset < 0) {
                // The neighbour on the side of the offset's sign brightens by the same amount, so
                // at offset 0.5 the next dot gets 76 + 89 = 165.
                int alpha = inactiveAlpha + (int) Math.abs(alphaWidth * offset);
                paint.setColor(Color.argb(alpha, red, green, blue));
            } else if (i == position + 1 && offset > 0) {
                int alpha = inactiveAlpha + (int) Math.abs(alphaWidth * offset);
                paint.setColor(Color.argb(alpha, red, green, blue));
            } else {
                paint.setColor(Color.argb(inactiveAlpha, red, green, blue));
            }
            float cx = left + (width + gap) * i + radius;
            canvas.drawCircle(cx, top + radius, radius, paint);
        }
    }
}
