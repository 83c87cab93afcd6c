package com.vallenix.android.moment.home.feed.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import unnamed.rh;

public class QuestionViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public QuestionViewHolder_ViewBinding(QuestionViewHolder target, View source) {
    // Every field is checked against its declared class. feedback is cast to ImageView here, while
    // PostUserInfoView binds the same id as a plain View.
    target.avatarView = rh.d(source, R.id.avatar, "field 'avatarView'", ImageView.class);
    target.vipIcon = rh.d(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
    target.nameView = rh.d(source, R.id.name, "field 'nameView'", TextView.class);
    target.authView = rh.d(source, R.id.auth, "field 'authView'", TextView.class);
    target.priceView = rh.d(source, R.id.price_view, "field 'priceView'", TextView.class);
    target.freeView = rh.d(source, R.id.free_view, "field 'freeView'", TextView.class);
    target.questionTitleView = rh.d(source, R.id.question_item_title, "field 'questionTitleView'", TextView.class);
    target.questionContentContainer = rh.d(source, R.id.question_content_container, "field 'questionContentContainer'", ViewGroup.class);
    target.questionImgView = rh.d(source, R.id.question_item_img, "field 'questionImgView'", ImageView.class);
    target.questionContentView = rh.d(source, R.id.question_item_content, "field 'questionContentView'", TextView.class);
    target.readCountView = rh.d(source, R.id.read_count_view, "field 'readCountView'", TextView.class);
    target.commentCountView = rh.d(source, R.id.comment_count_view, "field 'commentCountView'", TextView.class);
    target.likeCountView = rh.d(source, R.id.like_count_view, "field 'likeCountView'", TextView.class);
    target.likeAnimView = rh.d(source, R.id.like_anim_view, "field 'likeAnimView'", ImageView.class);
    target.vipIconLand = rh.d(source, R.id.vip_icon_land, "field 'vipIconLand'", ImageView.class);
    target.feedbackView = rh.d(source, R.id.feedback, "field 'feedbackView'", ImageView.class);
  }

  /**
   * Holds no target, so unbind has nothing to clear.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
