/*
 * Relays a permission result to whichever study room screen asked for it, together with the action
 * to run and the allowed flag.
 */
package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.coroom.coroom.CoStudyRoomActivity;

import com.vallenix.android.module.zixi.studyroom.StudyRoomActivity;

public final class PermissionResultCallback implements BestSignListener {
    public final StudyRoomActivity activity;
    public final Runnable action;
    // the shared study room asks on behalf of a host screen
    public final CoStudyRoomActivity coStudyRoom;
    public final FbActivity host;

    /**
     * Single-screen form: activity is set, and coStudyRoom and host stay null, which routes
     * onStateChanged to runIfPermitted.
     */
    public PermissionResultCallback(StudyRoomActivity studyRoomActivity, Runnable runnable) {
        this.activity = studyRoomActivity;
        this.action = runnable;
        this.coStudyRoom = null;
        this.host = null;
    }

    public PermissionResultCallback(CoStudyRoomActivity coStudyRoom, Runnable runnable, FbActivity host) {
        this.activity = null;
        this.action = runnable;
        this.coStudyRoom = coStudyRoom;
        this.host = host;
    }

    @Override
    public final void onStateChanged(boolean allowed) {
        // A non-null coStudyRoom marks the second constructor. Otherwise activity, set by the
        // first constructor, receives the action and flag.
        if (coStudyRoom != null) {
            coStudyRoom.handlePermissionResult(this.action, this.host, allowed);
            return;
        }
        this.activity.runIfPermitted(this.action, allowed);
    }
}
