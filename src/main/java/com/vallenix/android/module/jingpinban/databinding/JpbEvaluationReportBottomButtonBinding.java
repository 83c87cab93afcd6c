/*
 * Wraps a layout whose top element is itself the RoundCornerButton, so there are no child lookups
 * and no missing-id path. The inflate overloads load the layout and pass its root to bind, which
 * only checks for null and casts.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class JpbEvaluationReportBottomButtonBinding implements ViewBinding {

    /**
     * The entire inflated layout, which is the button view itself.
     */
    @NonNull
    public final RoundCornerButton rootView;

    public JpbEvaluationReportBottomButtonBinding(
        @NonNull RoundCornerButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RoundCornerButton getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbEvaluationReportBottomButtonBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbEvaluationReportBottomButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent contributes layout params. The attach step below requires parent to be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.jpb_evaluation_report_bottom_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbEvaluationReportBottomButtonBinding bind(@NonNull View rootView) {
        // Gives a NullPointerException with the message rootView at the call, instead of producing
        // a binding with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's top element is not a RoundCornerButton.
        return new JpbEvaluationReportBottomButtonBinding((RoundCornerButton) rootView);
    }
}
