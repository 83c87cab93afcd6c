/*
 * Binds one summary row from the ke_lecture_exercise_summary_item layout: a ConstraintLayout root
 * holding subtitle, title and status TextViews. inflate creates the row and calls bind, which
 * finds the three children in order and passes them to the constructor. The binding then only
 * exposes those references.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;

import androidx.viewbinding.ViewBinding;

public final class KeLectureExerciseSummaryItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView exerciseSubtitle;

    @NonNull
    public final TextView exerciseTitle;

    @NonNull
    public final TextView statusString;

    /**
     * Keeps the references exactly as passed; presence of each view is checked in bind, not here.
     */
    public KeLectureExerciseSummaryItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView exerciseSubtitle, @NonNull TextView exerciseTitle,
            @NonNull TextView statusString) {
        this.rootView = rootView;
        this.exerciseSubtitle = exerciseSubtitle;
        this.exerciseTitle = exerciseTitle;
        this.statusString = statusString;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeLectureExerciseSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used by the inflater only for layout params; the row is added to parent through
     * addView only when attachToParent is true, so parent must then be non-null.
     */
    @NonNull
    public static KeLectureExerciseSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ke_lecture_exercise_summary_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up exercise_subtitle, exercise_title and status_string in that order; the first one
     * absent decides the id named in the exception.
     */
    @NonNull
    public static KeLectureExerciseSummaryItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // exercise_subtitle and exercise_title also appear in the exercise item layout;
            // because the search is limited to rootView's subtree, each row binds its own text
            // views.
            id = R.id.exercise_subtitle;
            TextView exerciseSubtitle = rootView.findViewById(id);
            if (exerciseSubtitle == null) {
                break missingId;
            }

            id = R.id.exercise_title;
            TextView exerciseTitle = rootView.findViewById(id);
            if (exerciseTitle == null) {
                break missingId;
            }

            id = R.id.status_string;
            TextView statusString = rootView.findViewById(id);
            if (statusString == null) {
                break missingId;
            }

            // Throws ClassCastException if the row's root is not a ConstraintLayout.
            return new KeLectureExerciseSummaryItemBinding((ConstraintLayout) rootView,
                    exerciseSubtitle, exerciseTitle, statusString);
        }
        // Only reached through a break, with id still holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
