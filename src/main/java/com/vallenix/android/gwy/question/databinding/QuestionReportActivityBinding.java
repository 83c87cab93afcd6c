/*
 * Binds the question_report_activity layout, whose root is itself a ReportFrameView with no child
 * looked up by id, so the binding holds only that root.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.exercise.report.ReportFrameView;

import androidx.viewbinding.ViewBinding;

public final class QuestionReportActivityBinding implements ViewBinding {

    @NonNull
    public final ReportFrameView rootView;

    public QuestionReportActivityBinding(@NonNull ReportFrameView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ReportFrameView getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionReportActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the returned view is the ReportFrameView root; it is added to
        // parent only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.question_report_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionReportActivityBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not checked at run time, so a null root is rejected here with
        // a NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a ReportFrameView.
        return new QuestionReportActivityBinding((ReportFrameView) rootView);
    }
}
