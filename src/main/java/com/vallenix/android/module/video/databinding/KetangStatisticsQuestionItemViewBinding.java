/*
 * Holds direct references to the root and six child views of the
 * ketang_statistics_question_item_view layout, so callers can fill in the views without repeated
 * findViewById calls. Callers can inflate the layout through either inflate overload, or pass an
 * already inflated tree to bind. Both paths end in bind, which looks up each child once by ID. If
 * any child is missing, binding stops with a NullPointerException that names that ID.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.video.R;
import androidx.viewbinding.ViewBinding;

public final class KetangStatisticsQuestionItemViewBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value getRoot returns. For this reason bind requires the
     * root view itself to be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView answerResult;

    @NonNull
    public final TextView correctAnswer;

    @NonNull
    public final TextView myAnswer;

    @NonNull
    public final TextView questionIndex;

    /**
     * Only the RecyclerView widget is bound here. Nothing in this binding sets an adapter or
     * layout manager on it.
     */
    @NonNull
    public final RecyclerView questionOptions;

    @NonNull
    public final TextView questionUserCount;

    /**
     * Stores the views exactly as passed, with no lookups or null checks. The non-null fields are
     * guaranteed only when the binding is built through bind.
     */
    public KetangStatisticsQuestionItemViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView answerResult, @NonNull TextView correctAnswer,
            @NonNull TextView myAnswer, @NonNull TextView questionIndex,
            @NonNull RecyclerView questionOptions, @NonNull TextView questionUserCount) {
        this.rootView = rootView;
        this.answerResult = answerResult;
        this.correctAnswer = correctAnswer;
        this.myAnswer = myAnswer;
        this.questionIndex = questionIndex;
        this.questionOptions = questionOptions;
        this.questionUserCount = questionUserCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no LayoutParams from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static KetangStatisticsQuestionItemViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KetangStatisticsQuestionItemViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching is done by addView below. Passing
        // parent still lets the inflater build LayoutParams for the root from that parent.
        View root = inflater.inflate(R.layout.ketang_statistics_question_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KetangStatisticsQuestionItemViewBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so after a break it holds the ID of the first missing
        // view.
        int id;
        // Each lookup leaves this labeled block on the first null. The checks run in field order,
        // so if several views are absent, only the first one in that order, starting with
        // answer_result, is reported.
        missingId: {
            id = R.id.answer_result;
            ImageView answerResult = rootView.findViewById(id);
            if (answerResult == null) {
                break missingId;
            }

            id = R.id.correct_answer;
            TextView correctAnswer = rootView.findViewById(id);
            if (correctAnswer == null) {
                break missingId;
            }

            id = R.id.my_answer;
            TextView myAnswer = rootView.findViewById(id);
            if (myAnswer == null) {
                break missingId;
            }

            id = R.id.question_index;
            TextView questionIndex = rootView.findViewById(id);
            if (questionIndex == null) {
                break missingId;
            }

            id = R.id.question_options;
            RecyclerView questionOptions = rootView.findViewById(id);
            if (questionOptions == null) {
                break missingId;
            }

            id = R.id.question_user_count;
            TextView questionUserCount = rootView.findViewById(id);
            if (questionUserCount == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the supplied root is not a ConstraintLayout,
            // even when every child was found.
            return new KetangStatisticsQuestionItemViewBinding((ConstraintLayout) rootView,
                    answerResult, correctAnswer, myAnswer, questionIndex, questionOptions,
                    questionUserCount);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
