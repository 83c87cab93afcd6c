/*
 * Reports whether the device runs API level 30 or higher by comparing SDK_INT directly.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.ChecksSdkIntAtLeast;

public class AndroidVersion {
    @Deprecated
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.R)
    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= 30;
    }
}
