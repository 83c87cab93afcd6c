/*
 * ButterKnife view binding for EpisodeJoinQQGroupHelpActivity: the constructor keeps the activity
 * and assigns its three views by id. unbind later nulls those fields and drops the activity
 * reference.
 */
package com.vallenix.android.ke.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class EpisodeJoinQQGroupHelpActivity_ViewBinding implements Unbinder {
    public EpisodeJoinQQGroupHelpActivity target;

    @UiThread
    public EpisodeJoinQQGroupHelpActivity_ViewBinding(EpisodeJoinQQGroupHelpActivity target, View source) {
        this.target = target;

        target.joinQQGroupHelpTitle = Utils.findRequiredViewAsType(source, com.vallenix.android.ke.R.id.title_join_qq_group_help,"field 'joinQQGroupHelpTitle'", TextView.class);
        target.qqNumberContainer = Utils.findRequiredView(source, com.vallenix.android.ke.R.id.qq_group_number_container,"field 'qqNumberContainer'");
        target.qqNumberView = Utils.findRequiredViewAsType(source, com.vallenix.android.ke.R.id.qq_group_number,"field 'qqNumberView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EpisodeJoinQQGroupHelpActivity target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws
        // IllegalStateException instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields lets the views be released even while the activity object itself
        // stays reachable.
        target.joinQQGroupHelpTitle = null;
        target.qqNumberContainer = null;
        target.qqNumberView = null;
    }
}
