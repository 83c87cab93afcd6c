/*
 * Fills each view field of a QuestionContentViewHolder from the item view by resource id, and
 * ButterKnife.bind in the holder's constructor runs this constructor. Each lookup uses
 * Utils.findRequiredView or findRequiredViewAsType. These throw with the quoted field description
 * when the id is missing or the view has another type, so the layout and the fields must stay in
 * step.
 */
package com.vallenix.android.moment.post.homepage.question;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class QuestionContentViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public QuestionContentViewHolder_ViewBinding(QuestionContentViewHolder target, View source) {
    // Renaming a field or an id means changing the matching line here as well as the annotation.
    target.questionTitleView = Utils.findRequiredViewAsType(source, R.id.question_item_title, "field 'questionTitleView'", TextView.class);
    target.questionContentContainer = Utils.findRequiredViewAsType(source, R.id.question_content_container, "field 'questionContentContainer'", ViewGroup.class);
    target.questionImgView = Utils.findRequiredViewAsType(source, R.id.question_item_img, "field 'questionImgView'", ImageView.class);
    target.questionContentView = Utils.findRequiredViewAsType(source, R.id.question_item_content, "field 'questionContentView'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusView'", TextView.class);
    // actionsContainer is declared as a plain View, so it is fetched without a type check.
    target.actionsContainer = Utils.findRequiredView(source, R.id.actions_container, "field 'actionsContainer'");
    target.readCountView = Utils.findRequiredViewAsType(source, R.id.read_count_view, "field 'readCountView'", TextView.class);
    target.commentCountView = Utils.findRequiredViewAsType(source, R.id.comment_count_view, "field 'commentCountView'", TextView.class);
    target.likeCountView = Utils.findRequiredViewAsType(source, R.id.like_count_view, "field 'likeCountView'", TextView.class);
    target.likeAnimView = Utils.findRequiredViewAsType(source, R.id.like_anim_view, "field 'likeAnimView'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
