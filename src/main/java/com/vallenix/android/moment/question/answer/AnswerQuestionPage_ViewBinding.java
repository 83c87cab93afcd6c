/*
 * ButterKnife binding for AnswerQuestionPage. It assigns the four view fields and routes clicks on
 * both the reject icon and the reject text to rejectQuestion. unbind clears the fields and both
 * listeners.
 */
package com.vallenix.android.moment.question.answer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AnswerQuestionPage_ViewBinding implements Unbinder {
    public AnswerQuestionPage target;

    public View rejectIconView;
    public View rejectTextView;

    @UiThread
    public AnswerQuestionPage_ViewBinding(final AnswerQuestionPage target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given type, so the
        // layout must contain all four views.
        target.questionTitleView = Utils.findRequiredViewAsType(source, R.id.question_title_view, "field 'questionTitleView'", TextView.class);
        target.questionContentTextView = Utils.findRequiredViewAsType(source, R.id.question_content_text_view, "field 'questionContentTextView'", TextView.class);
        target.questionContentImagesView = Utils.findRequiredViewAsType(source, R.id.question_content_images_view, "field 'questionContentImagesView'", RecyclerView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);

        // Two separate views share one handler. Each has its own debounced listener, kept in a
        // field so that unbind can detach it.
        this.rejectIconView = Utils.findRequiredView(source, R.id.reject_question_icon, "method 'rejectQuestion'");
        this.rejectIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rejectQuestion();
            }
        });

        this.rejectTextView = Utils.findRequiredView(source, R.id.reject_question_text, "method 'rejectQuestion'");
        this.rejectTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rejectQuestion();
            }
        });
    }

    @Override
    public void unbind() {
        AnswerQuestionPage target = this.target;
        // Calling unbind twice throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.questionTitleView = null;
        target.questionContentTextView = null;
        target.questionContentImagesView = null;
        target.userName = null;

        // Detaching the listeners drops the anonymous classes, which hold a reference to target.
        rejectIconView.setOnClickListener(null);
        rejectIconView = null;
        rejectTextView.setOnClickListener(null);
        rejectTextView = null;
    }
}
