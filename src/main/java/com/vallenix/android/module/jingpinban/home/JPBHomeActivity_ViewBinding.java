/*
 * Connects JPBHomeActivity's pull-to-refresh container, list, calendar float and user avatar
 * fields to their layout views by id, and clears them again in unbind.
 */
package com.vallenix.android.module.jingpinban.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class JPBHomeActivity_ViewBinding implements Unbinder {
    public JPBHomeActivity target;

    @UiThread
    public JPBHomeActivity_ViewBinding(JPBHomeActivity target, View source) {
        this.target = target;
        // Each lookup throws, naming the field, when the id is missing from source or the view has
        // another type.
        target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
        target.calendarFloat = Utils.findRequiredView(source, R.id.calendar_float, "field 'calendarFloat'");
        target.userAvatar = Utils.findRequiredView(source, R.id.user_avatar, "field 'userAvatar'");
    }

    @Override
    public void unbind() {
        JPBHomeActivity target = this.target;
        // unbind may run only once: the stored target is cleared first, and a second call throws
        // instead of touching the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ptrFrameLayout = null;
        target.recyclerView = null;
        target.calendarFloat = null;
        target.userAvatar = null;
    }
}
