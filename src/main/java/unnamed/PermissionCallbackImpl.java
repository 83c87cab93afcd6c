/*
 * Permission callback bound to an activity: a permission result is forwarded, with the activity,
 * to PermissionSettings.launchFileChooser, and denials fall back to the interface's default
 * handling.
 */
package unnamed;

import com.vallenix.android.common.activity.FbActivity;

import java.util.List;

public final class PermissionCallbackImpl implements BestSignListener {
    public final FbActivity activity;

    public PermissionCallbackImpl(FbActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionResult(boolean isSuccess) {
        PermissionSettings.launchFileChooser(this.activity, isSuccess);
    }

    @Override
    public void onPermissionsDenied(List<String> granted, List<String> denied, List<String> deniedForever) {
        BestSignListener.super.onPermissionsDenied(granted, denied, deniedForever);
    }
}
