/*
 * Fills every view field of the ranking header holder from its inflated layout. It covers the
 * title, the expandable hint and its icon, the avatar, name and score of each of the top three,
 * the viewer's own avatar, rank and score, the groups for second and third place, and the two
 * wrappers. Each lookup is required, so a missing id or a view of the wrong type throws during
 * construction. The header holder calls this through ButterKnife.bind right after inflating,
 * before it builds the expand controller that uses hint and expendIcon.
 */
package com.vallenix.android.module.interview_jams.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.ui.expandabletextview.ExpandableTextView;
import com.joooonho.SelectableRoundedImageView;

import butterknife.internal.Utils;

public class RankListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public RankListAdapter$HeaderViewHolder_ViewBinding(RankListAdapter.HeaderViewHolder target, View source) {
        // All fields are assigned straight onto the holder passed in; the binder keeps no
        // reference to it.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", ExpandableTextView.class);
        target.expendIcon = Utils.findRequiredViewAsType(source, R.id.expend_icon, "field 'expendIcon'", ImageView.class);
        target.firstScore = Utils.findRequiredViewAsType(source, R.id.first_score, "field 'firstScore'", TextView.class);
        target.secondScore = Utils.findRequiredViewAsType(source, R.id.second_score, "field 'secondScore'", TextView.class);
        target.thirdScore = Utils.findRequiredViewAsType(source, R.id.third_score, "field 'thirdScore'", TextView.class);
        target.firstUser = Utils.findRequiredViewAsType(source, R.id.first_user, "field 'firstUser'", TextView.class);
        target.secondUser = Utils.findRequiredViewAsType(source, R.id.second_user, "field 'secondUser'", TextView.class);
        target.thirdUser = Utils.findRequiredViewAsType(source, R.id.third_user, "field 'thirdUser'", TextView.class);
        target.firstAvatar = Utils.findRequiredViewAsType(source, R.id.first_avatar, "field 'firstAvatar'", SelectableRoundedImageView.class);
        target.secondAvatar = Utils.findRequiredViewAsType(source, R.id.second_avatar, "field 'secondAvatar'", SelectableRoundedImageView.class);
        target.thirdAvatar = Utils.findRequiredViewAsType(source, R.id.third_avatar, "field 'thirdAvatar'", SelectableRoundedImageView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SelectableRoundedImageView.class);
        target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
        // Constraint layout groups, so one visibility change shows or hides all of second or third
        // place's views together.
        target.secondViews = Utils.findRequiredViewAsType(source, R.id.second_views, "field 'secondViews'", Group.class);
        target.thirdViews = Utils.findRequiredViewAsType(source, R.id.third_views, "field 'thirdViews'", Group.class);
        // Plain View lookups without a type check, because only visibility is changed on these
        // wrappers.
        target.userWrapper = Utils.findRequiredView(source, R.id.user_wrapper, "field 'userWrapper'");
        target.myViewWrapper = Utils.findRequiredView(source, R.id.my_view_wrapper, "field 'myViewWrapper'");
    }

    /**
     * Clears nothing, because the constructor stores no reference to the holder.
     */
    @Override
    public void unbind() {
    }
}
