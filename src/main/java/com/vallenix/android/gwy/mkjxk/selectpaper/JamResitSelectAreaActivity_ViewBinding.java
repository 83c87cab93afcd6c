/*
 * Binds recyclerView and actionContainer of JamResitSelectAreaActivity by id from the given root
 * view. unbind drops the target reference and throws if it is already cleared. The start button is
 * looked up later by the activity itself.
 */
package com.vallenix.android.gwy.mkjxk.selectpaper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.gwy.mkjxk.R;

import butterknife.internal.Utils;

public class JamResitSelectAreaActivity_ViewBinding implements Unbinder {
    public JamResitSelectAreaActivity target;

    @UiThread
    public JamResitSelectAreaActivity_ViewBinding(JamResitSelectAreaActivity jamResitSelectAreaActivity, View view) {
        this.target = jamResitSelectAreaActivity;
        jamResitSelectAreaActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        jamResitSelectAreaActivity.actionContainer = Utils.findRequiredViewAsType(view, R.id.action_container, "field 'actionContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        JamResitSelectAreaActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
