package unnamed;

import com.vallenix.android.module.coroom.coroom.CoStudyRoomActivity;
import com.vallenix.android.module.coroom.coroom.InformUserDialog;

/**
 * Forwards the report dialog's confirmation to the study room.
 */
public final class StudyRoomInformListener
        implements InformUserDialog.OnInformListener {
    public final CoStudyRoomActivity studyRoom;

    public StudyRoomInformListener(CoStudyRoomActivity studyRoom) {
        this.studyRoom = studyRoom;
    }

    @Override
    public final void onConfirm(long id, String str) {
        studyRoom.informUser(id, str);
    }
}
