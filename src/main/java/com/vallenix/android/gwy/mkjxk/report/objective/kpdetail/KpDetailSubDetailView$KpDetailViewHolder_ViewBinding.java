/*
 * Looks up every view of one key-point row by its id under source and stores it in the matching
 * field of KpDetailViewHolder. The holder's bind methods can use these fields as soon as its
 * constructor returns. Each lookup is required: a missing id, or a view of the wrong class, makes
 * the constructor throw at once, and the message names the field.
 */
package com.vallenix.android.gwy.mkjxk.report.objective.kpdetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.gwy.mkjxk.R;
import com.vallenix.android.ubb.UbbView;

import butterknife.internal.Utils;

public class KpDetailSubDetailView$KpDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Runs on the UI thread because it reads the inflated view tree.
   */
  @UiThread
  public KpDetailSubDetailView$KpDetailViewHolder_ViewBinding(
      KpDetailSubDetailView.KpDetailViewHolder target, View source) {
    // The quoted field text is used only in the error message when the id cannot be found or the
    // cast fails.
    target.kpTitleTxt = Utils.findRequiredViewAsType(source, R.id.kp_title_txt, "field 'kpTitleTxt'", TextView.class);
    // Containers and covers are looked up as plain View, so no class check applies to them.
    target.wrongQuestionContainer = Utils.findRequiredView(source, R.id.wrong_question_container, "field 'wrongQuestionContainer'");
    target.wrongQuestionGo = Utils.findRequiredViewAsType(source, R.id.wrong_question_go, "field 'wrongQuestionGo'", TextView.class);
    target.wrongQuestionListRecy = Utils.findRequiredViewAsType(source, R.id.wrong_question_list, "field 'wrongQuestionListRecy'", RecyclerView.class);
    target.wrongQuestionMoreCover = Utils.findRequiredView(source, R.id.wrong_question_more_cover, "field 'wrongQuestionMoreCover'");
    target.rightAnswer = Utils.findRequiredViewAsType(source, R.id.right_answer, "field 'rightAnswer'", TextView.class);
    target.myAnswer = Utils.findRequiredViewAsType(source, R.id.my_answer, "field 'myAnswer'", TextView.class);
    target.wrongReasonContainer = Utils.findRequiredView(source, R.id.wrong_reason_container, "field 'wrongReasonContainer'");
    target.questionCommentExpand = Utils.findRequiredViewAsType(source, R.id.question_comment_expand, "field 'questionCommentExpand'", ImageView.class);
    target.questionCommentContainer = Utils.findRequiredView(source, R.id.question_comment_container, "field 'questionCommentContainer'");
    target.questionCommentContent = Utils.findRequiredViewAsType(source, R.id.question_comment_content, "field 'questionCommentContent'", UbbView.class);
    target.questionCommentCover = Utils.findRequiredView(source, R.id.question_comment_cover, "field 'questionCommentCover'");
    target.promoteAdviceExpand = Utils.findRequiredViewAsType(source, R.id.promote_advice_expand, "field 'promoteAdviceExpand'", ImageView.class);
    target.promoteAdviceContent = Utils.findRequiredViewAsType(source, R.id.promote_advice_content, "field 'promoteAdviceContent'", UbbView.class);
    target.promoteAdviceCover = Utils.findRequiredView(source, R.id.promote_advice_cover, "field 'promoteAdviceCover'");
    // promoteAdviceContainer is the only container cast to ViewGroup, which matches its field
    // type.
    target.promoteAdviceContainer = Utils.findRequiredViewAsType(source, R.id.promote_advice_container, "field 'promoteAdviceContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {

  }
}
