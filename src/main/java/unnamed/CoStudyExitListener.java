/*
 * Handles the two buttons of a study-room alert. The negative button finishes the host activity.
 * The positive button asks the study room to request permissions for the host and hands over the
 * continuation Runnable.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.coroom.coroom.CoStudyRoomActivity;

public class CoStudyExitListener implements AlertDialog.AlertButtonCallback {

    public final CoStudyRoomActivity studyRoom;
    public final FbActivity host;
    public final Runnable continuation;

    public CoStudyExitListener(CoStudyRoomActivity studyRoom, FbActivity host, Runnable continuation) {
        this.studyRoom = studyRoom;
        this.host = host;
        this.continuation = continuation;
    }

    @Override
    public void onNegativeClick() {
        host.finish();
    }

    @Override
    public void onPositiveClick() {
        studyRoom.requestPermissions(host, continuation);
    }
}
