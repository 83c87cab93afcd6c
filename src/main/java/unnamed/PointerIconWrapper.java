/*
 * Holds a platform pointer icon as a plain Object so the class loads on API levels below 24 (N),
 * where PointerIcon does not exist; on those levels create returns a wrapper around null.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.PointerIcon;

import androidx.annotation.RestrictTo;

public final class PointerIconWrapper {

    public Object platformIcon;

    public PointerIconWrapper(Object platformIcon) {
        this.platformIcon = platformIcon;
    }

    public static PointerIconWrapper create(Context context, int style) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return new PointerIconWrapper(PointerIcon.getSystemIcon(context, style));
        } else {
            return new PointerIconWrapper(null);
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public Object getPlatformIcon() {
        return platformIcon;
    }
}
