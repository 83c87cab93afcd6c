/*
 * Connects TopRankHeaderView's seventeen bound fields to the views with matching ids under the
 * given root view, and can clear them again. Unlike the other two binding classes in this package,
 * it keeps the target, so unbind can null each field; a second unbind throws.
 */
package com.vallenix.android.module.vip.punchclock.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.punchclock.R;

import butterknife.internal.Utils;

public class TopRankHeaderView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which uses null here to detect a repeated
     * call.
     */
    public TopRankHeaderView target;

    @UiThread
    public TopRankHeaderView_ViewBinding(TopRankHeaderView topRankHeaderView, View view) {
        this.target = topRankHeaderView;
        // Containers are looked up as plain Views and the rest are cast to their widget class; any
        // id missing from the view passed in throws, so that view must contain all seventeen.
        topRankHeaderView.rankTopContainer = Utils.findRequiredView(view, R.id.rank_top_container, "field 'rankTopContainer'");
        topRankHeaderView.rank1Container = Utils.findRequiredView(view, R.id.rank_1_container, "field 'rank1Container'");
        topRankHeaderView.rank2Container = Utils.findRequiredView(view, R.id.rank_2_container, "field 'rank2Container'");
        topRankHeaderView.rank3Container = Utils.findRequiredView(view, R.id.rank_3_container, "field 'rank3Container'");
        topRankHeaderView.avatar1 = Utils.findRequiredViewAsType(view, R.id.avatar1, "field 'avatar1'", ImageView.class);
        topRankHeaderView.avatar2 = Utils.findRequiredViewAsType(view, R.id.avatar2, "field 'avatar2'", ImageView.class);
        topRankHeaderView.avatar3 = Utils.findRequiredViewAsType(view, R.id.avatar3, "field 'avatar3'", ImageView.class);
        topRankHeaderView.nick1 = Utils.findRequiredViewAsType(view, R.id.nick1, "field 'nick1'", TextView.class);
        topRankHeaderView.nick2 = Utils.findRequiredViewAsType(view, R.id.nick2, "field 'nick2'", TextView.class);
        topRankHeaderView.nick3 = Utils.findRequiredViewAsType(view, R.id.nick3, "field 'nick3'", TextView.class);
        topRankHeaderView.totalPunch1 = Utils.findRequiredViewAsType(view, R.id.total_punch1, "field 'totalPunch1'", TextView.class);
        topRankHeaderView.totalPunch2 = Utils.findRequiredViewAsType(view, R.id.total_punch2, "field 'totalPunch2'", TextView.class);
        topRankHeaderView.totalPunch3 = Utils.findRequiredViewAsType(view, R.id.total_punch3, "field 'totalPunch3'", TextView.class);
        topRankHeaderView.myRankContainer = Utils.findRequiredView(view, R.id.my_rank_container, "field 'myRankContainer'");
        topRankHeaderView.myAvatar = Utils.findRequiredViewAsType(view, R.id.my_avatar, "field 'myAvatar'", ImageView.class);
        topRankHeaderView.myRank = Utils.findRequiredViewAsType(view, R.id.my_rank, "field 'myRank'", TextView.class);
        topRankHeaderView.myTotalPunch = Utils.findRequiredViewAsType(view, R.id.my_total_punch, "field 'myTotalPunch'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        TopRankHeaderView topRankHeaderView = this.target;
        // A repeated unbind fails loudly instead of silently doing nothing.
        if (topRankHeaderView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After this, bindDetail would throw a NullPointerException, since it calls methods on
        // these fields without checking them.
        topRankHeaderView.rankTopContainer = null;
        topRankHeaderView.rank1Container = null;
        topRankHeaderView.rank2Container = null;
        topRankHeaderView.rank3Container = null;
        topRankHeaderView.avatar1 = null;
        topRankHeaderView.avatar2 = null;
        topRankHeaderView.avatar3 = null;
        topRankHeaderView.nick1 = null;
        topRankHeaderView.nick2 = null;
        topRankHeaderView.nick3 = null;
        topRankHeaderView.totalPunch1 = null;
        topRankHeaderView.totalPunch2 = null;
        topRankHeaderView.totalPunch3 = null;
        topRankHeaderView.myRankContainer = null;
        topRankHeaderView.myAvatar = null;
        topRankHeaderView.myRank = null;
        topRankHeaderView.myTotalPunch = null;
    }
}
