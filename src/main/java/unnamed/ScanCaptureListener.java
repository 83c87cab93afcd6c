/*
 * Passes a decoded scan result from the capture manager straight to the activity's onScanResult,
 * and hands preview requests to ScanCallback together with this listener.
 */
package unnamed;

import com.vallenix.android.module.scan.zxing.ZXingScanActivity;
import com.vallenix.android.module.scan.zxing.lib.CaptureManager;

public final class ScanCaptureListener implements CaptureManager.ResultCallback {
    public final ZXingScanActivity activity;

    public ScanCaptureListener(ZXingScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreviewRequested() {
        ScanCallback.onPreviewRequested(this);
    }

    @Override
    public final void onSuccess(String result) {
        this.activity.onScanResult(result);
    }
}
