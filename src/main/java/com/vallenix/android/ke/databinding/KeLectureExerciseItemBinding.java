/*
 * Binds one row of the ke_lecture_exercise_item layout: three TextViews for status, subtitle and
 * title, plus an arrow image, under a ConstraintLayout root. inflate builds the row and calls
 * bind, which finds each child and hands them to the constructor; the binding then holds only
 * those final references.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;

import androidx.viewbinding.ViewBinding;

public final class KeLectureExerciseItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView exerciseStatus;

    @NonNull
    public final TextView exerciseSubtitle;

    @NonNull
    public final TextView exerciseTitle;

    @NonNull
    public final ImageView rightArrow;

    /**
     * Stores the five references unchecked; only bind guarantees they are all present.
     */
    public KeLectureExerciseItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView exerciseStatus, @NonNull TextView exerciseSubtitle,
            @NonNull TextView exerciseTitle, @NonNull ImageView rightArrow) {
        this.rootView = rootView;
        this.exerciseStatus = exerciseStatus;
        this.exerciseSubtitle = exerciseSubtitle;
        this.exerciseTitle = exerciseTitle;
        this.rightArrow = rightArrow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeLectureExerciseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params to the inflater; with attachToParent false the row is
     * returned detached, and with true it is added through addView, which requires parent to be
     * non-null.
     */
    @NonNull
    public static KeLectureExerciseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ke_lecture_exercise_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order exercise_status, exercise_subtitle, exercise_title, right_arrow; if
     * several are absent, the exception names the first in that order.
     */
    @NonNull
    public static KeLectureExerciseItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.exercise_status;
            TextView exerciseStatus = rootView.findViewById(id);
            if (exerciseStatus == null) {
                break missingId;
            }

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

            // right_arrow is also used in the summary header layout, but findViewById searches
            // only rootView and its descendants, so each binding resolves its own view.
            id = R.id.right_arrow;
            ImageView rightArrow = rootView.findViewById(id);
            if (rightArrow == null) {
                break missingId;
            }

            // ClassCastException is thrown here if the row's root is not a ConstraintLayout.
            return new KeLectureExerciseItemBinding((ConstraintLayout) rootView, exerciseStatus,
                    exerciseSubtitle, exerciseTitle, rightArrow);
        }
        // Converts the failing id to its resource name so the exception identifies which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
