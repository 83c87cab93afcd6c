/*
 * Gives typed access to the question_favorite_practice_activity layout: a ConstraintLayout root
 * containing a QuestionIndexView, an ExerciseBar and an FbViewPager. The inflate methods build the
 * tree and hand its root to bind. bind casts the root and then finds the three children by id in
 * order. It stops at the first one missing and throws a NullPointerException with that id's
 * resource name.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.question.common.view.QuestionIndexView;

import androidx.viewbinding.ViewBinding;

public final class QuestionFavoritePracticeActivityBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView. bind passes the root cast to ConstraintLayout for both fields.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final QuestionIndexView questionIndex;

    @NonNull
    public final ExerciseBar solutionBar;

    @NonNull
    public final FbViewPager solutionViewPager;

    public QuestionFavoritePracticeActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull QuestionIndexView questionIndex, @NonNull ExerciseBar solutionBar, @NonNull FbViewPager solutionViewPager) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.questionIndex = questionIndex;
        this.solutionBar = solutionBar;
        this.solutionViewPager = solutionViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionFavoritePracticeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree. The caller is responsible for adding getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionFavoritePracticeActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false even when a parent is given, so the
        // inflater returns the layout root that bind must cast. The parent is only used for layout
        // params and for the optional addView.
        View root = inflater.inflate(R.layout.question_favorite_practice_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionFavoritePracticeActivityBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another class throws
            // ClassCastException regardless of which children exist.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = R.id.question_index;
            // Lookups run in order question_index, solution_bar, solution_view_pager. If both of
            // the last two are missing, only solution_bar is reported.
            QuestionIndexView questionIndex = rootView.findViewById(id);
            if (questionIndex == null) {
                break missingId;
            }

            id = R.id.solution_bar;
            ExerciseBar solutionBar = rootView.findViewById(id);
            if (solutionBar == null) {
                break missingId;
            }

            id = R.id.solution_view_pager;
            FbViewPager solutionViewPager = rootView.findViewById(id);
            if (solutionViewPager == null) {
                break missingId;
            }

            // All three children were found, so the binding is built with the root cast once more
            // for rootView.
            return new QuestionFavoritePracticeActivityBinding((ConstraintLayout) rootView, contentLayout, questionIndex,
                    solutionBar, solutionViewPager);
        }
        // id is the last value assigned, which is the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
