/*
 * Connects the report-user dialog to the study room: a confirmed report passes the chosen id and
 * text to the room's informUser, and cancel does nothing.
 */
package unnamed;

import com.vallenix.android.module.coroom.coroom.CoStudyRoomActivity;
import com.vallenix.android.module.coroom.coroom.InformUserDialog;

public final class StudyRoomInformListener
        implements InformUserDialog.OnInformListener {
    public final CoStudyRoomActivity studyRoom;

    public StudyRoomInformListener(CoStudyRoomActivity studyRoom) {
        this.studyRoom = studyRoom;
    }

    // a cancelled report needs nothing from the room
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm(long id, String str) {
        studyRoom.informUser(id, str);
    }
}
