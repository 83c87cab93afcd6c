/*
 * Connects RoomListActivity's three view fields to views looked up by id in the source view. The
 * constructor assigns each field, and ButterKnife's required lookups fail when an id is missing or
 * has the wrong type. unbind sets the fields back to null and throws if it is called a second
 * time.
 */
package com.vallenix.android.module.coroom.roomlist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.coroom.R;

import butterknife.internal.Utils;

public class RoomListActivity_ViewBinding implements Unbinder {
    public RoomListActivity target;

    @UiThread
    public RoomListActivity_ViewBinding(RoomListActivity target, View source) {
        this.target = target;
        target.studyRoomListRecycler = Utils.findRequiredViewAsType(source, R.id.room_list_recycler, "field 'studyRoomListRecycler'", RecyclerView.class);
        target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    }

    @Override
    public void unbind() {
        RoomListActivity target = this.target;
        // A second unbind fails loudly instead of quietly running on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.studyRoomListRecycler = null;
        target.loading = null;
        target.hint = null;
    }
}
