/*
 * Holds one Canvas fixed at construction and hands it out; the reference cannot be swapped
 * afterwards.
 */
package unnamed;

import android.graphics.Canvas;

/**
 * The canvas an svg is drawn on.
 */
public class CanvasMatrix {
    public final Canvas canvas;

    public CanvasMatrix(Canvas canvas) {
        this.canvas = canvas;
    }

    public Canvas getCanvas() {
        return canvas;
    }
}
