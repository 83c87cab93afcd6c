package unnamed;

import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * A helper class that gives access to the global animator duration scale of the device.
 *
 * <p>The system value is returned when it is available; below SDK 16 the default value is used.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AnimatorDurationHelper {

    /**
     * Static and mutable, so a change affects every caller. It is read only below SDK 16.
     */
    public static float defaultDurationScale = 1.0f;

    /**
     * Returns the system animator duration scale, or the default scale on SDKs without the setting.
     */
    public float getAnimatorDurationScale(@NonNull ContentResolver contentResolver) {
        int sdk = Build.VERSION.SDK_INT;
        float durationScale;
        // SDK 17 and up read Settings.Global, and SDK 16 reads Settings.System. A missing setting
        // yields 1.0f, not defaultDurationScale. A system value of 0 is returned as is.
        if (sdk >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            durationScale = Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f);
        } else if (sdk == Build.VERSION_CODES.JELLY_BEAN) {
            durationScale = Settings.System.getFloat(contentResolver, Settings.System.ANIMATOR_DURATION_SCALE, 1.0f);
        } else {
            // If using an SDK less than 16 where these settings are not available
            durationScale = defaultDurationScale;
        }
        return durationScale;
    }

}
