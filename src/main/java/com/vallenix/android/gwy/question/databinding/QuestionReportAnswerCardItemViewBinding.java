/*
 * Binds the question_report_answer_card_item_view layout: a RoundCornerShadowLayout root holding
 * one OptionButton.SingleOptionButton. inflate builds the tree and delegates to bind. bind casts
 * the root and looks up the option button by id, throwing a NullPointerException naming the id if
 * it is absent. rootView and rootFrame hold the same root object.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.OptionButton;
import com.vallenix.android.ui.RoundCornerShadowLayout;

import androidx.viewbinding.ViewBinding;

public final class QuestionReportAnswerCardItemViewBinding implements ViewBinding {

    @NonNull
    public final RoundCornerShadowLayout rootView;

    /**
     * Same object as rootView, since bind passes its single cast of the root for both.
     */
    @NonNull
    public final RoundCornerShadowLayout rootFrame;

    /**
     * Uses the nested SingleOptionButton type of OptionButton, so a view under option of another
     * class throws ClassCastException in bind.
     */
    @NonNull
    public final OptionButton.SingleOptionButton optionButton;

    public QuestionReportAnswerCardItemViewBinding(@NonNull RoundCornerShadowLayout rootView, @NonNull RoundCornerShadowLayout rootFrame, @NonNull OptionButton.SingleOptionButton optionButton) {
        this.rootView = rootView;
        this.rootFrame = rootFrame;
        this.optionButton = optionButton;
    }

    @Override
    @NonNull
    public RoundCornerShadowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionReportAnswerCardItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionReportAnswerCardItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The item is inflated detached and only added to parent on request. A true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.question_report_answer_card_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionReportAnswerCardItemViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Casting first means a root of the wrong class fails with ClassCastException before
            // the option lookup runs.
            RoundCornerShadowLayout rootFrame = (RoundCornerShadowLayout) rootView;
            id = R.id.option;
            OptionButton.SingleOptionButton optionButton = rootView.findViewById(id);
            if (optionButton == null) {
                break missingId;
            }

            // The one cast root is reused for both rootView and rootFrame.
            return new QuestionReportAnswerCardItemViewBinding(rootFrame, rootFrame, optionButton);
        }
        // option is the only id looked up, so this message can only name option.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
