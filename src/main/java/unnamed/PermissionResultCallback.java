package unnamed;

import com.vallenix.android.module.zixi.studyroom.StudyRoomActivity;

public final class PermissionResultCallback implements BestSignListener {
    public final StudyRoomActivity activity;
    public final Runnable action;

    public PermissionResultCallback(StudyRoomActivity studyRoomActivity, Runnable runnable) {
        this.activity = studyRoomActivity;
        this.action = runnable;
    }

    @Override
    public final void onStateChanged(boolean allowed) {
        this.activity.runIfPermitted(this.action, allowed);
    }
}
