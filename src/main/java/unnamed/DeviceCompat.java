/*
 * One static check, read from Build, of whether hardware layers should be used.
 */
package unnamed;

import android.os.Build;

/** Device capability checks. */
public class DeviceCompat {

    /** Hardware layers need API 14+; the emulator/robolectric build answers false. */
    public static boolean supportsHardwareLayer() {
        return !"robolectric".equals(Build.FINGERPRINT) && Build.VERSION.SDK_INT >= 14;
    }
}
