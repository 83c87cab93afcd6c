/*
 * Fills the eight view fields of one RankItemViewHolder from its item view, looking each up by id
 * and casting it to the expected widget type. It keeps no reference to the holder.
 */
package com.vallenix.android.module.jingpinban.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;
import butterknife.internal.Utils;

public class RankListAdapter$RankItemViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public RankListAdapter$RankItemViewHolder_ViewBinding(RankListAdapter.RankItemViewHolder rankItemViewHolder, View view) {
        rankItemViewHolder.order = Utils.findRequiredViewAsType(view, R.id.daily_report_item_order, "field 'order'", TextView.class);
        rankItemViewHolder.orderImage = Utils.findRequiredViewAsType(view, R.id.daily_report_item_order_image, "field 'orderImage'", ImageView.class);
        rankItemViewHolder.avatarBg = Utils.findRequiredViewAsType(view, R.id.daily_report_item_avatar_bg, "field 'avatarBg'", ImageView.class);
        rankItemViewHolder.avatar = Utils.findRequiredViewAsType(view, R.id.daily_report_item_avatar, "field 'avatar'", ImageView.class);
        rankItemViewHolder.crown = Utils.findRequiredViewAsType(view, R.id.daily_report_item_crown, "field 'crown'", ImageView.class);
        rankItemViewHolder.userName = Utils.findRequiredViewAsType(view, R.id.daily_report_item_user_name, "field 'userName'", TextView.class);
        rankItemViewHolder.finishRatio = Utils.findRequiredViewAsType(view, R.id.daily_report_item_finish_ratio, "field 'finishRatio'", TextView.class);
        rankItemViewHolder.studyTime = Utils.findRequiredViewAsType(view, R.id.daily_report_item_time, "field 'studyTime'", TextView.class);
    }

    /**
     * Does nothing: no holder is kept, so the bound fields keep their views and calling this any
     * number of times has no effect.
     */
    public void unbind() {
    }
}
