/*
 * Adapts BestSignListener callbacks for a RequestPermissionActivity: a state change goes straight
 * to the activity, and tag lists go to PermissionDispatcher.
 */
package unnamed;

import com.vallenix.android.module.share.callbackhost.RequestPermissionActivity;

import java.util.List;

/**
 * Passes permission results to the activity. Tag selections go through PermissionDispatcher with
 * this callback as the source.
 */
public final class RequestPermissionActivityCallback implements BestSignListener {
    public final RequestPermissionActivity activity;

    public RequestPermissionActivityCallback(RequestPermissionActivity requestPermissionActivity) {
        this.activity = requestPermissionActivity;
    }

    @Override
    public final void onStateChanged(boolean granted) {
        // The granted flag is forwarded unchanged.
        this.activity.onPermissionResult(granted);
    }

    @Override
    public void onTagsSelected(List<String> list, List<String> list2, List<String> list3) {
        // The three lists are passed on in the same order they arrived.
        PermissionDispatcher.onPermissionsResult(this, list, list2, list3);
    }
}
