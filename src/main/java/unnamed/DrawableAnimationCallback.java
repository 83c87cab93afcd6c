/*
 * Callback told when a drawable's animation starts and ends, each time given that drawable,
 * annotated non-null.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * Receives the drawable when its animation starts and ends.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface DrawableAnimationCallback {
    void onAnimationStart(@NonNull Drawable drawable);

    void onAnimationEnd(@NonNull Drawable drawable);
}
