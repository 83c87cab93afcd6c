/*
 * Offers a capture hook that accepts a result callback and returns without calling it.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.module.scan.zxing.lib.CaptureManager;

public final class CaptureHandler {
    public CaptureHandler() {
    }

    // Intentionally does nothing.
    public static void onCapture(@NonNull CaptureManager.ResultCallback callback) {
    }
}
