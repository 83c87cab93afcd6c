/*
 * Reads two hardware facts from the system. One is the OpenGL ES version required by the device
 * configuration, packed as an int. The other is whether the CPU supports the arm64-v8a ABI.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Build;
import android.text.TextUtils;

public class DeviceHardwareUtils {
    public static int getGlEsVersion(Context context) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        final ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();

        if (configurationInfo != null) {
            // The major version is in the upper 16 bits. Example: 0x30000 means OpenGL ES 3.0.
            // Zero is returned when no info is available.
            return configurationInfo.reqGlEsVersion;
        } else {
            // With no configuration info the result is 0, below any real ES version in a
            // comparison.
            return 0;
        }
    }

    public static boolean isArm64() {
        // SUPPORTED_ABIS exists from API 21. Older devices report only their primary CPU_ABI.
        if (Build.VERSION.SDK_INT >= 21) {
            // Every entry is checked, not just the first, so the answer is whether arm64-v8a is
            // supported at all, not whether it is preferred.
            for (String abi : Build.SUPPORTED_ABIS) {
                if (TextUtils.equals(abi, "arm64-v8a")) {
                    return true;
                }
            }
            return false;
        } else {
            return TextUtils.equals(Build.CPU_ABI, "arm64-v8a");
        }
    }
}
