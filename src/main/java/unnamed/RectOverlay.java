/*
 * Overlay contract: report bounds, fill a list of Rects, and draw on a Canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.List;

public interface RectOverlay {
    Rect getBounds();
    void layoutRects(int i, int i2, int i3, List<Rect> list);
    void draw(Canvas canvas);
}
