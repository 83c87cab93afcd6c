/*
 * Connects a CoStudyRoomActivity to the views of its layout and later releases them, following
 * ButterKnife's Unbinder contract. The constructor finds each view by resource id inside the
 * source view and assigns it to the matching activity field. unbind nulls those same fields and
 * drops the activity reference. The constructor must run on the UI thread before the activity uses
 * any of these fields, and unbind can succeed only once.
 */
package com.vallenix.android.module.coroom.coroom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.coroom.R;
import com.hhl.recyclerviewindicator.CirclePageIndicator;

import butterknife.internal.Utils;

public class CoStudyRoomActivity_ViewBinding implements Unbinder {
    public CoStudyRoomActivity target;

    @UiThread
    public CoStudyRoomActivity_ViewBinding(CoStudyRoomActivity target, View source) {
        this.target = target;

        // Each required lookup throws an exception that names the field when the id is absent from
        // source; the AsType variants also cast the view to the given class.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.co_study_room_toolbar, "field 'titleBar'", TitleBar.class);
        target.openTime = Utils.findRequiredViewAsType(source, R.id.co_study_room_time, "field 'openTime'", TextView.class);
        target.seatPager = Utils.findRequiredViewAsType(source, R.id.co_study_room_pager, "field 'seatPager'", RecyclerView.class);
        target.holdSeat = Utils.findRequiredViewAsType(source, R.id.co_study_room_seat, "field 'holdSeat'", TextView.class);
        target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.co_study_room_page_indicator, "field 'pagerIndicator'", CirclePageIndicator.class);
        target.alreadyHoldSeatViews = Utils.findRequiredViewAsType(source, R.id.room_already_hold_seat_group, "field 'alreadyHoldSeatViews'", Group.class);

        // commentEntry, newCommentPoint, shareBtn and loading are kept as plain View, so no cast
        // is applied to them.
        target.commentEntry = Utils.findRequiredView(source, R.id.co_study_room_comment_entry, "field 'commentEntry'");
        target.newCommentPoint = Utils.findRequiredView(source, R.id.co_study_room_new_comment_point, "field 'newCommentPoint'");
        target.shareBtn = Utils.findRequiredView(source, R.id.co_study_room_share_entry, "field 'shareBtn'");
        target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoStudyRoomActivity target = this.target;
        // A second call finds target already null and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.openTime = null;
        target.seatPager = null;
        target.holdSeat = null;
        target.pagerIndicator = null;
        target.alreadyHoldSeatViews = null;

        target.commentEntry = null;
        target.newCommentPoint = null;
        target.shareBtn = null;
        target.loading = null;
        target.hint = null;
    }
}
