/*
 * Abstract display helper offering size, enabled, supported and visibility queries plus a system
 * UI flag setter, with create choosing one of three subclasses.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public abstract class DisplayCompat {
    // Picks the implementation that matches the platform API level.
    public static DisplayCompat create(Context context) {
        // Levels below 9 get the pre-Gingerbread variant, 9 to 13 the Gingerbread one and 14 or
        // above the ICS one; for example level 10 yields GingerbreadDisplayCompat.
        if (Build.VERSION.SDK_INT < 9) {
            return new PreGingerbreadDisplayCompat(context);
        }
        if (Build.VERSION.SDK_INT < 14) {
            return new GingerbreadDisplayCompat(context);
        }
        return new IcsDisplayCompat(context);
    }

    public abstract int getHeight();

    public abstract int getWidth();

    public abstract boolean isEnabled();

    public abstract boolean isSupported();

    public abstract void setSystemUiFlags(int full, int hideDecor, int keepRatio, int left, int top, int right, int bottom, int width, int height, int pollIntervalMs);

    public abstract void setVisible(boolean visible);
}
