/*
 * Handles the buttons of an AlertDialog. Negative finishes the hosting activity, positive hands
 * roomActivity, activity and onExit to RoomWrapperActivity.runWithPermission, and cancel and
 * dismiss fall back to the interface defaults.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.zixi.gridroom.RoomWrapperActivity;

public class PermissionDialogListener implements AlertDialog.AlertButtonCallback {

    public final FbActivity activity;
    public final Runnable onExit;
    public final RoomWrapperActivity roomActivity;

    public PermissionDialogListener(RoomWrapperActivity roomActivity, FbActivity activity, Runnable onExit) {
        this.roomActivity = roomActivity;
        this.activity = activity;
        this.onExit = onExit;
    }

    @Override
    public void onNegativeClick() {
        this.activity.finish();
    }

    @Override
    public void onPositiveClick() {
        // onExit is only passed along here; this class never runs it itself.
        RoomWrapperActivity.runWithPermission(roomActivity, activity, onExit);
    }

    @Override
    public void onCancel() {
        // Cancel and dismiss keep the callback's default handling.
        AlertDialog.AlertButtonCallback.super.onCancel();
    }

    @Override
    public void onDismiss() {
        AlertDialog.AlertButtonCallback.super.onDismiss();
    }
}
