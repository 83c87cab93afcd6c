/*
 * Links each ButterKnife-annotated field of ExerciseRankItemViewHolder to its view by looking up
 * the view's id inside the given source view.
 */
package com.vallenix.android.module.jingpinban.rank.exercise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;
import butterknife.internal.Utils;

public class ExerciseRankItemViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public ExerciseRankItemViewHolder_ViewBinding(ExerciseRankItemViewHolder target, View source) {
        target.order = Utils.findRequiredViewAsType(source, R.id.rank_item_order, "field 'order'", TextView.class);
        target.orderImage = Utils.findRequiredViewAsType(source, R.id.rank_item_order_image, "field 'orderImage'", ImageView.class);
        target.avatarBg = Utils.findRequiredViewAsType(source, R.id.rank_item_avatar_bg, "field 'avatarBg'", ImageView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.rank_item_avatar, "field 'avatar'", ImageView.class);
        target.crown = Utils.findRequiredViewAsType(source, R.id.rank_item_crown, "field 'crown'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.rank_item_user_name, "field 'userName'", TextView.class);
        target.answerQuestions = Utils.findRequiredViewAsType(source, R.id.rank_item_answer_question, "field 'answerQuestions'", TextView.class);
        target.studyTime = Utils.findRequiredViewAsType(source, R.id.rank_item_time, "field 'studyTime'", TextView.class);
        target.praiseNum = Utils.findRequiredViewAsType(source, R.id.rank_item_praise_num, "field 'praiseNum'", TextView.class);
    }

    /**
     * Does nothing: the holder's fields stay assigned after unbind.
     */
    @Override
    @UiThread
    public void unbind() {
    }
}
