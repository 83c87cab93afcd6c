/*
 * Contract for an inline blank. measure places it from the pen position, the line's right limit
 * and the rects laid out so far. getBounds reports where it went, and draw paints it there, so
 * measure comes before draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.List;

/**
 * Lays out and draws one fill-in blank inline with the text of a paragraph.
 */
public interface BlankRenderer {

    /** Draws the blank inside the bounds measure gave it. */
    void draw(Canvas canvas);

    /**
     * Places the blank at (maxLeft, maxTop) when it fits before rightLimit, otherwise on a new line
     * below paragraphBounds (the rects laid out so far).
     */
    void measure(int maxLeft, int maxTop, int rightLimit, List<Rect> paragraphBounds);

    Rect getBounds();
}
