/*
 * Links a permission request to an enrollment. When the permission result arrives, it calls enroll
 * on the holder with the activity, enroll id and item captured at construction, plus the granted
 * flag. The three detailed permission lists are passed with this listener to
 * PermissionDispatcher.onPermissionsResult.
 */
package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.gwy.mkds.data.JamEnrollItem;

import java.util.List;

public final class JamEnrollPermissionListener implements BestSignListener {
    public final MkdsAlarmManager enrollFragmentHolder;

    public final FbActivity activity;

    public final String enrollId;

    public final JamEnrollItem enrollItem;

    public JamEnrollPermissionListener(
            MkdsAlarmManager enrollFragmentHolder,
            FbActivity activity,
            String enrollId,
            JamEnrollItem enrollItem) {
        this.enrollFragmentHolder = enrollFragmentHolder;
        this.activity = activity;
        this.enrollId = enrollId;
        this.enrollItem = enrollItem;
    }

    @Override
    public final void onPermissionResult(boolean granted) {
        // Enroll is called whether or not permission was granted; the flag is only passed through.
        this.enrollFragmentHolder.enroll(this.activity, this.enrollId, this.enrollItem, granted);
    }

    @Override
    public void onPermissionDetails(List<String> list, List<String> list2, List<String> list3) {
        PermissionDispatcher.onPermissionsResult(this, list, list2, list3);
    }
}
