/*
 * Assigns InputQuestionFragment's five view fields from the given view by id. Each view must
 * exist, and the type is checked where the field is a TextView or a MathView.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.ui.math.MathView;

import butterknife.internal.Utils;

public class InputQuestionFragment_ViewBinding implements Unbinder {
    @UiThread
    public InputQuestionFragment_ViewBinding(InputQuestionFragment target, View source) {
        // The source must be the inflated input-question layout that holds these ids, otherwise a
        // required lookup fails.
        target.descView = Utils.findRequiredViewAsType(source, R.id.question_desc, "field 'descView'", TextView.class);
        target.mathView = Utils.findRequiredViewAsType(source, R.id.question_math, "field 'mathView'", MathView.class);
        target.submitView = Utils.findRequiredView(source, R.id.question_submit, "field 'submitView'");
        target.correctView = Utils.findRequiredViewAsType(source, R.id.question_correct_answer, "field 'correctView'", TextView.class);
        target.nextView = Utils.findRequiredView(source, R.id.question_next, "field 'nextView'");
    }

    @Override
    public void unbind() {
    }
}
