/*
 * Looks up the question's views inside the root view and stores them on the fragment: description
 * text, math view, option list, correct-answer text and next control. Every lookup is required, so
 * a layout missing any of these ids fails when the binding is constructed.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.ui.math.MathView;

import butterknife.internal.Utils;

public class OptionQuestionFragment_ViewBinding implements Unbinder {
  @UiThread
  public OptionQuestionFragment_ViewBinding(OptionQuestionFragment target, View source) {
    target.descView = Utils.findRequiredViewAsType(source, R.id.question_desc, "field 'descView'", TextView.class);
    target.mathView = Utils.findRequiredViewAsType(source, R.id.question_math, "field 'mathView'", MathView.class);
    target.optionView = Utils.findRequiredViewAsType(source, R.id.question_options, "field 'optionView'", OptionView.class);
    target.correctView = Utils.findRequiredViewAsType(source, R.id.question_correct_answer, "field 'correctView'", TextView.class);
    // Stored as a plain View with no type check, so a widget of any type with this id is accepted.
    target.nextView = Utils.findRequiredView(source, R.id.question_next, "field 'nextView'");
  }

  @Override
  public void unbind() {

  }
}
