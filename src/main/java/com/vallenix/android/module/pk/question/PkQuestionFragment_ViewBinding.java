/*
 * Fills PkQuestionFragment's three view fields from an inflated layout by id. Butter Knife's
 * findRequiredView calls throw if a view is missing.
 */
package com.vallenix.android.module.pk.question;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.pk.R;
import butterknife.internal.Utils;

public class PkQuestionFragment_ViewBinding implements Unbinder {
  /**
   * The source must already hold the pk_question_fragment layout, or the required lookups fail.
   */
  @UiThread
  public PkQuestionFragment_ViewBinding(PkQuestionFragment target, View source) {
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.optionContainer = Utils.findRequiredViewAsType(source, R.id.pk_option_container, "field 'optionContainer'", LinearLayout.class);
    target.nextQuestionView = Utils.findRequiredView(source, R.id.pk_question_next, "field 'nextQuestionView'");
  }

  @Override
  public void unbind() {
    // the target is not retained, so there is nothing to clear
  }
}
