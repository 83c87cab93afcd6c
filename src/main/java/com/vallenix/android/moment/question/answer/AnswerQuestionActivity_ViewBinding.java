/*
 * ButterKnife binding for AnswerQuestionActivity. It fills the title bar, both pages and the two
 * toggle text views, and makes the toggles call switchToQuestionPage and switchToAnswerPage.
 * unbind nulls all of these and detaches both listeners.
 */
package com.vallenix.android.moment.question.answer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AnswerQuestionActivity_ViewBinding implements Unbinder {
    public AnswerQuestionActivity target;

    public View questionViewButton;
    public View inputViewButton;

    @UiThread
    public AnswerQuestionActivity_ViewBinding(final AnswerQuestionActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.questionPage = Utils.findRequiredViewAsType(source, R.id.question_page, "field 'questionPage'", AnswerQuestionPage.class);
        target.editPage = Utils.findRequiredViewAsType(source, R.id.edit_page, "field 'editPage'", AnswerEditPage.class);

        // Each toggle view is both a field and a click target. findRequiredView locates it,
        // castView checks that it is a TextView, and the same instance is kept for unbind.
        View questionViewButton = Utils.findRequiredView(source, R.id.question_view, "field 'questionView' and method 'switchToQuestionPage'");
        target.questionView = Utils.castView(questionViewButton, R.id.question_view, "field 'questionView'", TextView.class);
        this.questionViewButton = questionViewButton;
        // Debounced, so a fast double tap switches pages only once.
        this.questionViewButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.switchToQuestionPage();
            }
        });

        View inputViewButton = Utils.findRequiredView(source, R.id.input_view, "field 'inputView' and method 'switchToAnswerPage'");
        target.inputView = Utils.castView(inputViewButton, R.id.input_view, "field 'inputView'", TextView.class);
        this.inputViewButton = inputViewButton;
        this.inputViewButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.switchToAnswerPage();
            }
        });
    }

    @Override
    public void unbind() {
        AnswerQuestionActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.questionPage = null;
        target.editPage = null;
        target.questionView = null;
        target.inputView = null;

        // Removing the listeners drops the anonymous classes, which capture target.
        questionViewButton.setOnClickListener(null);
        questionViewButton = null;
        inputViewButton.setOnClickListener(null);
        inputViewButton = null;
    }
}
