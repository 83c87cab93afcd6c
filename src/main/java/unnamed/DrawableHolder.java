/*
 * Lets a Drawable be read and replaced; use is restricted to the library group prefix.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface DrawableHolder {
    Drawable getDrawable();

    void setDrawable(Drawable drawable);
}
