/*
 * Sets the holder's questionView from the source view by id and type, failing with the field name
 * if the id is missing. unbind does nothing, so the field keeps its view after unbinding.
 */
package com.vallenix.android.module.video.ketang.statistics.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;

import butterknife.internal.Utils;

public class KeTangStatisticsQuestionViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public KeTangStatisticsQuestionViewHolder_ViewBinding(KeTangStatisticsQuestionViewHolder target,
      View source) {
    target.questionView = Utils.findRequiredViewAsType(source, R.id.question, "field 'questionView'", KeTangStatisticsQuestionItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
