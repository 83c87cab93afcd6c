/*
 * Binds the question_report_answer_card_chapter_view layout, whose root is a single TextView. Both
 * rootView and chapterTitle refer to that one view, and no id lookup is done.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.gwy.question.R;
import androidx.viewbinding.ViewBinding;

public final class QuestionReportAnswerCardChapterViewBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView chapterTitle;

    public QuestionReportAnswerCardChapterViewBinding(@NonNull TextView rootView, @NonNull TextView chapterTitle) {
        this.rootView = rootView;
        this.chapterTitle = chapterTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionReportAnswerCardChapterViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionReportAnswerCardChapterViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the TextView itself; attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.question_report_answer_card_chapter_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionReportAnswerCardChapterViewBinding bind(@NonNull View rootView) {
        // A null root is rejected explicitly, because the @NonNull annotation is not enforced at
        // run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the title, so a root that is not a TextView throws ClassCastException. The
        // same reference fills both constructor parameters.
        TextView chapterTitle = (TextView) rootView;
        return new QuestionReportAnswerCardChapterViewBinding(chapterTitle, chapterTitle);
    }
}
