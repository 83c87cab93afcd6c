/*
 * Computes a uniform, centred fit of an svg document into view bounds.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

public class SvgRenderUtils {
    /**
     * Sets matrix so a document of size vw x vh fits into bounds, centred and keeping its aspect
     * ratio. An empty document or empty bounds leave the identity.
     */
    public static void applyTransform(SvgRender render, Matrix matrix, Rect bounds, float vw, float vh) {
        matrix.reset();
        if (vw <= 0 || vh <= 0 || bounds == null || bounds.isEmpty()) {
            return;
        }
        RectF documentBounds = new RectF(0, 0, vw, vh);
        SvgDocument document = render.getResource().getDocument();
        // The document's own bounds take over from vw by vh when they are not empty. A 100 x 50
        // document in 400 x 400 bounds scales by 4, is drawn 200 high and is moved 100 down.
        if (document != null && !document.getBounds().isEmpty()) {
            documentBounds.set(document.getBounds());
        }
        matrix.setRectToRect(documentBounds, new RectF(bounds), Matrix.ScaleToFit.CENTER);
    }
}
