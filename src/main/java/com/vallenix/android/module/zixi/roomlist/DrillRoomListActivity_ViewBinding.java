/*
 * Butter Knife view binding for DrillRoomListActivity. The constructor looks up the
 * pull-to-refresh layout, the recycler, the loading view and the hint in the source view by id,
 * and stores them in the activity's fields. unbind nulls those fields and drops the target, so a
 * second unbind throws IllegalStateException.
 */
package com.vallenix.android.module.zixi.roomlist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.zixi.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class DrillRoomListActivity_ViewBinding implements Unbinder {
    public DrillRoomListActivity target;

    @UiThread
    public DrillRoomListActivity_ViewBinding(DrillRoomListActivity target, View source) {
        this.target = target;

        // A missing view or a view of the wrong type fails at binding time, and the quoted text
        // names the field in that error.
        target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        target.studyRoomListRecycler = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'studyRoomListRecycler'", RecyclerView.class);
        target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DrillRoomListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ptrFrameLayout = null;
        target.studyRoomListRecycler = null;
        target.loading = null;
        target.hint = null;
    }
}
