/*
 * Button handler for the record permission prompt. The positive button asks the presenter to
 * request permissions again, handing on the activity and callback given at construction. The
 * negative button closes the activity.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.zixi.bszx.room.RoomPresenter;

/**
 * The record permission prompt of a study room: ask for the permissions again, or leave the room.
 */
public final class RecordPermissionDialogCallback implements AlertDialog.AlertButtonCallback {
    public final RoomPresenter presenter;
    public final FbActivity activity;
    public final Runnable callback;

    public RecordPermissionDialogCallback(RoomPresenter presenter, FbActivity activity, Runnable callback) {
        this.presenter = presenter;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onPositiveClick() {
        // The callback is only passed through; when it runs is up to the presenter.
        presenter.requestPermissions(activity, callback);
    }

    @Override
    public void onNegativeClick() {
        activity.finish();
    }
}
