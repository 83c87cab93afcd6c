/*
 * Adapts BestSignListener events to a PermissionSettings helper and an FbActivity, both captured
 * at construction. A state change passes the grant flag to startCameraCapture. Tag selections go
 * unchanged to the interface's default onTagsSelected.
 */
package unnamed;

import com.vallenix.android.common.activity.FbActivity;

import java.util.List;

/**
 * Forwards permission results to permissionHelper, and tag selections to PermissionDispatcher.
 */
public final class CameraCapturePermissionCallback
        implements BestSignListener {
    public final PermissionSettings permissionHelper;
    public final FbActivity activity;

    /**
     * Both references are held for as long as this callback lives, which keeps the activity
     * reachable until the callback is released.
     */
    public CameraCapturePermissionCallback(PermissionSettings permissionHelper, FbActivity activity) {
        this.permissionHelper = permissionHelper;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(boolean permissionGranted) {
        // The activity given at construction is passed along with the grant result.
        this.permissionHelper.startCameraCapture(this.activity, permissionGranted);
    }

    @Override
    public void onTagsSelected(List<String> tagTypeList, List<String> newSelectedTags, List<String> newDeselectedTags) {
        // This callback itself is passed as the source of the selection.
        BestSignListener.super.onTagsSelected(tagTypeList, newSelectedTags, newDeselectedTags);
    }
}
