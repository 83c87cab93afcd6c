/*
 * Contract for tinting with a single color, a color state list, or a PorterDuff blend mode;
 * restricted to the library group.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.ColorInt;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface Tintable {

    void setTint(@ColorInt int color);

    void setTintList(ColorStateList tintList);

    void setTintMode(PorterDuff.Mode mode);
}
