/*
 * Holds a canvas and a matrix, and applies the matrix to the canvas when they are attached.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public class CanvasHolder {

    public Canvas canvas;

    public Matrix matrix;

    public Canvas getCanvas() {
        return canvas;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public void attach(Canvas canvas, Matrix matrix) {
        this.canvas = canvas;
        this.matrix = matrix;
        // Later drawing on this canvas is transformed by the matrix.
        canvas.concat(matrix);
    }
}
