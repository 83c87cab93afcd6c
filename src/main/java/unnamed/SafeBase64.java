/*
 * Wraps Android Base64 decode and encode so any exception is logged with its class name and
 * message and turned into an empty array or empty string instead of being thrown.
 */
package unnamed;

import android.util.Base64;
import android.util.Log;

public class SafeBase64 {
    public static final String TAG = "SafeBase64";

    public static byte[] decodeSafe(final String encoded, final int flags) {
        try {
            return Base64.decode(encoded, flags);
        } catch (Exception e){
            Log.e(TAG, e.getClass().getSimpleName() + " , message2 : " + e.getMessage());
            // Callers can't tell a failed decode from empty input.
            return new byte[0];
        }
    }

    public static String encodeSafe(final byte[] data, final int flags) {
        try {
            return Base64.encodeToString(data, flags);
        } catch (Exception e) {
            Log.e(TAG, e.getClass().getSimpleName() + " , message5 : " + e.getMessage());
            return "";
        }
    }
}
