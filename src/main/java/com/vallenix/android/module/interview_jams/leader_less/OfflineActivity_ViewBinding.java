package com.vallenix.android.module.interview_jams.leader_less;

import android.view.View;

import androidx.annotation.UiThread;

import com.vallenix.android.module.interview_jams.R;

import butterknife.internal.Utils;

/**
 * Binds OfflineActivity's views: the base binding runs first, then the bottom bar is looked up and
 * stored into the activity's field.
 */
public class OfflineActivity_ViewBinding extends BaseActivity_ViewBinding {
    public OfflineActivity activity;

    @UiThread
    public OfflineActivity_ViewBinding(OfflineActivity activity, View view) {
        super(activity, view);
        this.activity = activity;
        // A required lookup, so binding fails if the layout has no bottom_bar of type
        // OfflineBottomBar.
        activity.bottomBar = Utils.findRequiredViewAsType(view, R.id.bottom_bar, "field 'bottomBar'", OfflineBottomBar.class);
    }

    @Override
    public void unbind() {
        super.unbind();
    }
}
