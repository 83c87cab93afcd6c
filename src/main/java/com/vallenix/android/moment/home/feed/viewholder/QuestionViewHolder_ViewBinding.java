/*
 * Generated ButterKnife binding for QuestionViewHolder, reached through ButterKnife.bind(this,
 * itemView) in the holder's constructor. Its constructor fills all sixteen view fields from the
 * item view by id and type, and its unbind leaves the fields set.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class QuestionViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public QuestionViewHolder_ViewBinding(QuestionViewHolder target, View source) {
    // Each lookup throws with the quoted field name if the id is absent from the inflated layout,
    // so removing an id from the XML breaks row creation.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", ImageView.class);
    target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    target.authView = Utils.findRequiredViewAsType(source, R.id.auth, "field 'authView'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", TextView.class);
    target.freeView = Utils.findRequiredViewAsType(source, R.id.free_view, "field 'freeView'", TextView.class);
    target.questionTitleView = Utils.findRequiredViewAsType(source, R.id.question_item_title, "field 'questionTitleView'", TextView.class);
    // The content container is typed only as ViewGroup, so any group type in the layout satisfies
    // it.
    target.questionContentContainer = Utils.findRequiredViewAsType(source, R.id.question_content_container, "field 'questionContentContainer'", ViewGroup.class);
    target.questionImgView = Utils.findRequiredViewAsType(source, R.id.question_item_img, "field 'questionImgView'", ImageView.class);
    target.questionContentView = Utils.findRequiredViewAsType(source, R.id.question_item_content, "field 'questionContentView'", TextView.class);
    target.readCountView = Utils.findRequiredViewAsType(source, R.id.read_count_view, "field 'readCountView'", TextView.class);
    target.commentCountView = Utils.findRequiredViewAsType(source, R.id.comment_count_view, "field 'commentCountView'", TextView.class);
    target.likeCountView = Utils.findRequiredViewAsType(source, R.id.like_count_view, "field 'likeCountView'", TextView.class);
    target.likeAnimView = Utils.findRequiredViewAsType(source, R.id.like_anim_view, "field 'likeAnimView'", ImageView.class);
    target.vipIconLand = Utils.findRequiredViewAsType(source, R.id.vip_icon_land, "field 'vipIconLand'", ImageView.class);
    // The feedback view must be an ImageView in the layout because the holder's field has that
    // type. A mismatch throws when the holder is created, not at bind time.
    target.feedbackView = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedbackView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
