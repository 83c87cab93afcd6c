/*
 * Saves a canvas layer with alpha, choosing the saveLayerAlpha overload by platform version; both
 * paths return a save count for restoring.
 */
package unnamed;

import android.graphics.Canvas;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CanvasCompat {
    public static int saveLayerAlphaCompat(@NonNull Canvas canvas, float left, float top, float right, float bottom,
            int alpha) {
        // Above API 21 the overload without flags is used. Otherwise ALL_SAVE_FLAG is passed
        // explicitly.
        if (Build.VERSION.SDK_INT > 21) {
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
        }
        return canvas.saveLayerAlpha(left, top, right, bottom, alpha, Canvas.ALL_SAVE_FLAG);
    }
}
