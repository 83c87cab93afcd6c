/*
 * Binds the record screen's five view fields from the inflated layout and clears them again on
 * unbind, using ButterKnife helper lookups. It must run after the layout is set. Each lookup is
 * required, and ButterKnife throws when an id is absent, naming the field from the description
 * string.
 */
package com.vallenix.android.module.jingpinban.training.record;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.jingpinban.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class RecordActivity_ViewBinding implements Unbinder {
    public RecordActivity target;

    @UiThread
    public RecordActivity_ViewBinding(RecordActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.daily_report_history_titlebar, "field 'titleBar'", TitleBar.class);
        target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recycler'", RecyclerView.class);
    }

    /**
     * A second call finds target null and returns without doing anything.
     */
    @Override
    public void unbind() {
        RecordActivity target = this.target;
        if (target == null) {
            return;
        }
        // Clearing the reference first drops the activity from this binder before its fields are
        // nulled.
        this.target = null;

        target.titleBar = null;
        target.loading = null;
        target.hint = null;
        target.ptrFrameLayout = null;
        target.recycler = null;
    }
}
