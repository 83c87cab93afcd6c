/*
 * A dialog callback that, on its negative button, has the drill room fragment show the vote dialog
 * for the room's users.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.module.zixi.gridroom.drill.DrillRoomFragment;

/**
 * Confirm dialog before starting a drill room early. The negative button is "确认": it starts the
 * vote with the current user as initiator; the positive "暂不发起" just closes.
 */
public class StartEarlyConfirmCallback implements AlertDialog.AlertButtonCallback {
    public final DrillRoomFragment fragment;

    public StartEarlyConfirmCallback(DrillRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNegativeClick() {
        // The user list is read from the view model at click time, so the dialog gets whoever is
        // in the room when the button is pressed. The two true flags are passed through as they
        // stand.
        fragment.showVoteDialog(fragment.viewModel.getUserList(), true, true);
    }
}
