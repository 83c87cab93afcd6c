/*
 * Adapts the listener interface to the activity. Each state change calls confirmOrRun with the
 * request stored at construction and the new flag, so one instance serves one request.
 */
package unnamed;

import com.vallenix.android.module.interview_jams.leader_less.BaseActivity;

/**
 * Passes the granted flag to the activity, together with the stored permission request.
 */
public final class LeaderlessPermissionCallback implements BestSignListener {

    public final BaseActivity activity;
    public final Consumer permissionRequest;

    public LeaderlessPermissionCallback(BaseActivity activity,
                               Consumer permissionRequest) {
        this.activity = activity;
        this.permissionRequest = permissionRequest;
    }

    @Override
    public final void onStateChanged(boolean granted) {
        activity.confirmOrRun(permissionRequest, granted);
    }
}
