/*
 * Passes the result of a permission request straight to AccountActivity.onCameraPermissionResult,
 * holding a strong reference to the activity while this callback lives.
 */
package unnamed;

import com.vallenix.android.setting.account.AccountActivity;

/**
 * Hands the camera permission answer back to the account screen.
 */
public class CameraPermissionCallback implements PermissionRequest.PermissionRequestCallback {
    public final AccountActivity activity;

    public CameraPermissionCallback(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestResult(boolean granted) {
        activity.onCameraPermissionResult(granted);
    }
}
