package com.vallenix.android.smartpen.exercise;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.question.common.view.QuestionIndexView;

import unnamed.ViewFinder;

public class AnswerCardFragment_ViewBinding implements Unbinder {
    @UiThread
    public AnswerCardFragment_ViewBinding(final AnswerCardFragment target, View source) {
        target.barCloseView = ViewFinder.findRequiredView(source, R.id.answer_card_bar_close, "field 'barCloseView'");
        target.barTimeView = ViewFinder.findRequiredViewAsType(source, R.id.bar_time_text, "field 'barTimeView'", TextView.class);
        target.titleView = ViewFinder.findRequiredViewAsType(source, R.id.answer_card_title, "field 'titleView'", QuestionIndexView.class);
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.answer_card_recycler, "field 'recyclerView'", RecyclerView.class);
        target.submitView = ViewFinder.findRequiredView(source, R.id.answer_card_submit, "field 'submitView'");
    }
}
