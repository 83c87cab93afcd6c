/*
 * Binds the six views that KeTangStatisticsQuestionItemView fills in bindQuestion, looking each
 * one up by id and type in the source view, and clears them all on unbind.
 */
package com.vallenix.android.module.video.ketang.statistics.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;

import butterknife.internal.Utils;

public class KeTangStatisticsQuestionItemView_ViewBinding implements Unbinder {
  public KeTangStatisticsQuestionItemView target;

  @UiThread
  public KeTangStatisticsQuestionItemView_ViewBinding(KeTangStatisticsQuestionItemView target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // class. That means the question item layout must contain all six ids with these types.
    target.resultView = Utils.findRequiredViewAsType(source, R.id.answer_result, "field 'resultView'", ImageView.class);
    target.indexView = Utils.findRequiredViewAsType(source, R.id.question_index, "field 'indexView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.question_options, "field 'recyclerView'", RecyclerView.class);
    target.correctAnswerView = Utils.findRequiredViewAsType(source, R.id.correct_answer, "field 'correctAnswerView'", TextView.class);
    target.myAnswerView = Utils.findRequiredViewAsType(source, R.id.my_answer, "field 'myAnswerView'", TextView.class);
    target.userCountView = Utils.findRequiredViewAsType(source, R.id.question_user_count, "field 'userCountView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeTangStatisticsQuestionItemView target = this.target;
    // Unbinding a second time throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, bindQuestion would hit null fields, so it must not run on an unbound view.
    target.resultView = null;
    target.indexView = null;
    target.recyclerView = null;
    target.correctAnswerView = null;
    target.myAnswerView = null;
    target.userCountView = null;
  }
}
