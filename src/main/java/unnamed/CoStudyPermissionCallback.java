/*
 * Adapter that routes permission results to a CoStudyRoomActivity: a state change is forwarded
 * with the stored Runnable and FbActivity, while the three tag-selection lists go to
 * PermissionDispatcher together with this callback.
 */
package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.coroom.coroom.CoStudyRoomActivity;

import java.util.List;

public final class CoStudyPermissionCallback implements BestSignListener {
	public final CoStudyRoomActivity activity;
	public final Runnable onGranted;
	public final FbActivity fbActivity;

	public CoStudyPermissionCallback(CoStudyRoomActivity activity, Runnable onGranted, FbActivity fbActivity) {
		this.activity = activity;
		this.onGranted = onGranted;
		this.fbActivity = fbActivity;
	}

	@Override
	public final void onStateChanged(boolean granted) {
		this.activity.handlePermissionResult(this.onGranted, this.fbActivity, granted);
	}

	@Override
	public void onTagsSelected(List<String> list, List<String> list2, List<String> list3) {
		PermissionDispatcher.onPermissionsResult(this, list, list2, list3);
	}
}
