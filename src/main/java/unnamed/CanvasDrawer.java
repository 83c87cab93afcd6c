/*
 * Contract for painting into a Canvas rectangle with an action, a color and a rate.
 */
package unnamed;

import android.graphics.Canvas;

public interface CanvasDrawer {
    void draw(Canvas c, int x, int y, int width, int height, int action, int color, float rate);
}
