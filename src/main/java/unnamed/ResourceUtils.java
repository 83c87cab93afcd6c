/*
 * Small helpers around ContextCompat: resolve a color, swap a color's alpha byte, and check a
 * runtime permission.
 */
package unnamed;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class ResourceUtils {

    public static int getColor(int colorRes) {
        // The color is resolved against the application context held by AppContextHolder, not an
        // activity theme.
        return ContextCompat.getColor(AppContextHolder.getInstance().getContext(), colorRes);
    }

    /** The color with its alpha replaced, for example (0xFF123456, 0x33) gives 0x33123456. */
    public static int withAlpha(int color, int alpha) {
        // alpha must be in the range 0 to 255; higher bits are shifted out of the int.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    public static boolean hasPermission(android.content.Context context, String permission) {
        // True only when the permission is currently granted to the given context.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
