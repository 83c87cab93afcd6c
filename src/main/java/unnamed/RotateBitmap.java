/*
 * Pairs a bitmap with a display rotation and reports the size and matrix needed to draw it
 * rotated. Width and height swap at 90 and 270 degrees, and getRotateMatrix uses those swapped
 * sizes to land the rotated image at the origin.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * A bitmap with the rotation (degrees, a multiple of 90) it is to be shown at.
 */
public class RotateBitmap {

    public Bitmap bitmap;
    public int rotation;

    public RotateBitmap(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        // Kept modulo 360, so 450 becomes 90; a negative input keeps its sign, e.g. -450 becomes
        // -90.
        this.rotation = rotation % 360;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getRotation() {
        return rotation;
    }

    public boolean isOrientationChanged() {
        // True for 90 and 270 (and -90, -270), where width and height trade places.
        return (rotation / 90) % 2 != 0;
    }

    /**
     * Rotates the bitmap about its centre and moves the result back to the origin.
     */
    public Matrix getRotateMatrix() {
        Matrix matrix = new Matrix();
        if (bitmap != null && rotation != 0) {
            int cx = bitmap.getWidth() / 2;
            int cy = bitmap.getHeight() / 2;
            matrix.preTranslate(-cx, -cy);
            matrix.postRotate(rotation);
            // The rotated image is centred on half the swapped size: a 100x50 bitmap at 90 degrees
            // turns about (50,25) and lands centred at (25,50), filling 0..50 by 0..100.
            matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        }
        return matrix;
    }

    public int getWidth() {
        if (bitmap == null) {
            return 0;
        }
        return isOrientationChanged() ? bitmap.getHeight() : bitmap.getWidth();
    }

    public int getHeight() {
        if (bitmap == null) {
            return 0;
        }
        return isOrientationChanged() ? bitmap.getWidth() : bitmap.getHeight();
    }

    public boolean isRecycled() {
        return bitmap == null || bitmap.isRecycled();
    }

    public void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
            // Nulled after recycling so later calls see isRecycled true and sizes of zero.
            bitmap = null;
        }
    }
}
