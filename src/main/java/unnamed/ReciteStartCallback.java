/*
 * An alert button callback that holds the room activity and calls its openStudyRoom on the
 * positive button; no other button is handled.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.zixi.bszx.room.BszxRoomActivity;

/**
 * "开始背诵" prompt: confirming opens the recitation study room.
 */
public final class ReciteStartCallback implements AlertDialog.AlertButtonCallback {
    public final BszxRoomActivity activity;

    public ReciteStartCallback(BszxRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        activity.openStudyRoom();
    }
}
