/*
 * Gives typed access to the question_report_answer_card_view layout: a ConstraintLayout root with
 * a RecyclerView, a title TextView and a Flow helper. The inflate methods build the tree and hand
 * its root to bind. bind finds the three children in order and casts the root only after all of
 * them exist. The first id that cannot be found is reported in a NullPointerException.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.gwy.question.R;
import androidx.viewbinding.ViewBinding;

public final class QuestionReportAnswerCardViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView answerCardRecyclerView;

    @NonNull
    public final TextView answerCardTitle;

    /**
     * Flow is a ConstraintLayout helper that is itself a View, so it is found by id like the other
     * children.
     */
    @NonNull
    public final Flow legendFlow;

    public QuestionReportAnswerCardViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView answerCardRecyclerView, @NonNull TextView answerCardTitle,
            @NonNull Flow legendFlow) {
        this.rootView = rootView;
        this.answerCardRecyclerView = answerCardRecyclerView;
        this.answerCardTitle = answerCardTitle;
        this.legendFlow = legendFlow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionReportAnswerCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionReportAnswerCardViewBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the result is this layout's root, then added to
        // parent only when asked. That path requires a non-null parent.
        View root = inflater.inflate(R.layout.question_report_answer_card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionReportAnswerCardViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is set before each search so that, after a null result breaks out, the error
            // names the exact missing view.
            id = R.id.answer_card_recycler_view;
            RecyclerView answerCardRecyclerView = rootView.findViewById(id);
            if (answerCardRecyclerView == null) {
                break missingId;
            }

            id = R.id.answer_card_title;
            TextView answerCardTitle = rootView.findViewById(id);
            if (answerCardTitle == null) {
                break missingId;
            }

            id = R.id.legend_flow;
            // If answer_card_recycler_view and answer_card_title are both found but legend_flow is
            // not, id holds legend_flow when the block is left.
            Flow legendFlow = rootView.findViewById(id);
            if (legendFlow == null) {
                break missingId;
            }

            // Root cast comes last, so a root of another class throws ClassCastException only when
            // all three children were found.
            return new QuestionReportAnswerCardViewBinding((ConstraintLayout) rootView,
                    answerCardRecyclerView, answerCardTitle, legendFlow);
        }
        // getResourceName gives the full package:type/entry name of the missing id, for use in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
