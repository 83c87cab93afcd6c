/*
 * Adds a fit-centre mapping to a Matrix, so content of the given intrinsic size is scaled
 * uniformly to fit the view bounds and centred in them.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class MatrixUtils {
    public static void fitCenter(Shape shader, Matrix matrix, Rect viewBounds, float intrinsicWidth, float intrinsicHeight) {
        int vwidth = viewBounds.width();
        int vheight = viewBounds.height();

        // A zero size falls back to the view bounds.
        if (intrinsicWidth == 0.0F) {
            intrinsicWidth = vwidth;
        }
        if (intrinsicHeight == 0.0F) {
            intrinsicHeight = vheight;
        }

        // The smaller ratio keeps the whole content visible: a 200x100 view with 50x50 content
        // gives min(4, 2) = 2.
        final float scale = Math.min(vwidth / intrinsicWidth, vheight / intrinsicHeight);

        // Center the content in the view bounds.
        final float dx = viewBounds.centerX() - intrinsicWidth / 2.0F;
        final float dy = viewBounds.centerY() - intrinsicHeight / 2.0F;

        // Both calls pre-concatenate. Points are scaled about the content centre first, then
        // translated so that centre lands on the view centre, then mapped by what the matrix
        // already held.
        matrix.preTranslate(dx, dy);
        matrix.preScale(scale, scale, intrinsicWidth / 2.0F, intrinsicHeight / 2.0F);
    }
}
