/*
 * Looks up each of the answer card's five bound views in the inflated layout and assigns them to
 * the fragment's fields. ButterKnife.bind in the fragment finds this class by its name and runs
 * the constructor.
 */
package com.vallenix.android.smartpen.exercise;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.question.common.view.QuestionIndexView;

import butterknife.internal.Utils;

public class AnswerCardFragment_ViewBinding implements Unbinder {
    @UiThread
    public AnswerCardFragment_ViewBinding(final AnswerCardFragment target, View source) {
        // findRequiredView throws when an id is absent, and the error names the field from the
        // description string. The AsType variants also cast the view to the given class.
        target.barCloseView = Utils.findRequiredView(source, R.id.answer_card_bar_close, "field 'barCloseView'");
        target.barTimeView = Utils.findRequiredViewAsType(source, R.id.bar_time_text, "field 'barTimeView'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.answer_card_title, "field 'titleView'", QuestionIndexView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.answer_card_recycler, "field 'recyclerView'", RecyclerView.class);
        target.submitView = Utils.findRequiredView(source, R.id.answer_card_submit, "field 'submitView'");
    }

    @Override
    public void unbind() {

    }
}
