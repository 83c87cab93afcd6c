/*
 * Wraps the ketang_statistics_question_view_holder layout, whose root is itself a
 * KeTangStatisticsQuestionItemView, so the binding exposes that single view under two names. Both
 * inflate overloads funnel into bind. bind does no child lookups, only a null check and a cast of
 * the root.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.ketang.statistics.dialog.KeTangStatisticsQuestionItemView;

import androidx.viewbinding.ViewBinding;

public final class KetangStatisticsQuestionViewHolderBinding implements ViewBinding {
    @NonNull
    public final KeTangStatisticsQuestionItemView rootView;

    /**
     * Refers to the same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final KeTangStatisticsQuestionItemView questionItem;

    public KetangStatisticsQuestionViewHolderBinding(
            @NonNull KeTangStatisticsQuestionItemView rootView,
            @NonNull KeTangStatisticsQuestionItemView questionItem) {
        this.rootView = rootView;
        this.questionItem = questionItem;
    }

    @Override
    @NonNull
    public KeTangStatisticsQuestionItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static KetangStatisticsQuestionViewHolderBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KetangStatisticsQuestionViewHolderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ketang_statistics_question_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KetangStatisticsQuestionViewHolderBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass both casts unchanged and produce a binding
        // whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is any other view type.
        KeTangStatisticsQuestionItemView questionItem = (KeTangStatisticsQuestionItemView) rootView;

        return new KetangStatisticsQuestionViewHolderBinding((KeTangStatisticsQuestionItemView) rootView,
                questionItem);
    }
}
