/*
 * Button handler for the live room's mic permission dialog: retry the request or close the screen.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.module.video.refact.webrtc.live.MicPresenter;

/**
 * The mic permission prompt of the live room: ask for the permission again, or leave.
 */
public final class PermissionDialogCallback implements AlertDialog.AlertButtonCallback {

    public final MicPresenter presenter;

    public PermissionDialogCallback(MicPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPositiveClick() {
        presenter.requestMicPermission();
    }

    @Override
    public void onNegativeClick() {
        // Refusing finishes the whole activity that holds the presenter, not just the dialog.
        presenter.activity.finish();
    }
}
