/*
 * Callback pair that reports a drawable when loading succeeds or fails. Both methods receive a
 * non-null drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public interface DrawableCallback {
    void onDrawableLoaded(@NonNull Drawable drawable);

    void onDrawableFailed(@NonNull Drawable drawable);
}
