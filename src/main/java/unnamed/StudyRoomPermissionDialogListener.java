/*
 * Handles the two buttons of the permission alert. The positive button passes the stored action to
 * the activity's permission request, and the negative button finishes the activity.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.module.zixi.studyroom.StudyRoomActivity;

/**
 * The study room's permission prompt: asking again runs the action once the permissions are
 * granted; declining leaves the room.
 */
public final class StudyRoomPermissionDialogListener implements AlertDialog.AlertButtonCallback {
    public final StudyRoomActivity activity;
    public final Runnable action;

    public StudyRoomPermissionDialogListener(StudyRoomActivity activity, Runnable action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onPositiveClick() {
        // Whether and when the action runs is up to requestAvPermission; this listener only passes
        // it on.
        activity.requestAvPermission(action);
    }

    @Override
    public void onNegativeClick() {
        activity.finish();
    }
}
