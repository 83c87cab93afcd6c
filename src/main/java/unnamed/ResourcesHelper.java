/*
 * Loads a drawable through ResourcesCompat with an optional theme.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;

public class ResourcesHelper {

    public static Drawable getDrawable(Resources resources, @DrawableRes int id, Resources.Theme theme) {
        // A null theme is accepted by ResourcesCompat.
        return ResourcesCompat.getDrawable(resources, id, theme);
    }
}
