/*
 * Permission listener for saving an image: when permission is settled, it hands the stored path
 * and the grant flag to the activity's onSaveRequest.
 */
package unnamed;

import com.vallenix.android.pickimage.ViewImagesActivity;

import java.util.List;

public final class ViewImagesPermissionCallback implements BestSignListener {
    public final ViewImagesActivity activity;
    public final String path;

    public ViewImagesPermissionCallback(ViewImagesActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onPermissionGranted(boolean permissionGranted) {
        activity.onSaveRequest(path, permissionGranted);
    }

    @Override
    public void onPermissionsResult(List<String> granted, List<String> denied, List<String> permanentlyDenied) {
        // Defers the detailed granted and denied lists to the interface's default handling.
        BestSignListener.super.onPermissionsResult(granted, denied, permanentlyDenied);
    }
}
