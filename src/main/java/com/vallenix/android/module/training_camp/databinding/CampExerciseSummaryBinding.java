/*
 * Exposes the camp_exercise_summary layout, a ConstraintLayout root holding two icon images and
 * four text views in two groups, one for limit and one for question_num. The inflate overloads
 * create the tree and hand its root to bind. bind resolves all six children by ID in order and
 * throws a NullPointerException naming the first one absent.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.training_camp.R;
import androidx.viewbinding.ViewBinding;

public final class CampExerciseSummaryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView limitIc;

    @NonNull
    public final TextView limitNum;

    @NonNull
    public final TextView limitTitle;

    @NonNull
    public final TextView questionNum;

    @NonNull
    public final ImageView questionNumIc;

    @NonNull
    public final TextView questionNumTitle;

    public CampExerciseSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView limitIc,
                                       @NonNull TextView limitNum, @NonNull TextView limitTitle, @NonNull TextView questionNum,
                                       @NonNull ImageView questionNumIc, @NonNull TextView questionNumTitle) {
        this.root = rootView;
        this.limitIc = limitIc;
        this.limitNum = limitNum;
        this.limitTitle = limitTitle;
        this.questionNum = questionNum;
        this.questionNumIc = questionNumIc;
        this.questionNumTitle = questionNumTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CampExerciseSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampExerciseSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Attach is false so the call returns the new root, not the parent, while a non-null
        // parent still supplies layout params. Parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.camp_exercise_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampExerciseSummaryBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so a break out of the labeled block leaves the failing ID
        // here. For example, if question_num_ic is missing, the first four lookups have succeeded
        // and the message names question_num_ic.
        int id;
        missingId:
        {
            id = R.id.limit_ic;
            // Each lookup searches the root and its descendants. A view at this ID of another
            // class throws ClassCastException on assignment instead of the missing-view error.
            ImageView limitIc = rootView.findViewById(id);
            if (limitIc == null) {
                break missingId;
            }

            id = R.id.limit_num;
            TextView limitNum = rootView.findViewById(id);
            if (limitNum == null) {
                break missingId;
            }

            id = R.id.limit_title;
            TextView limitTitle = rootView.findViewById(id);
            if (limitTitle == null) {
                break missingId;
            }

            id = R.id.question_num;
            TextView questionNum = rootView.findViewById(id);
            if (questionNum == null) {
                break missingId;
            }

            id = R.id.question_num_ic;
            ImageView questionNumIc = rootView.findViewById(id);
            if (questionNumIc == null) {
                break missingId;
            }

            id = R.id.question_num_title;
            TextView questionNumTitle = rootView.findViewById(id);
            if (questionNumTitle == null) {
                break missingId;
            }

            // The root is cast only here, after all six lookups succeed. A root that is not a
            // ConstraintLayout throws ClassCastException at this point.
            return new CampExerciseSummaryBinding((ConstraintLayout) rootView, limitIc, limitNum, limitTitle, questionNum, questionNumIc, questionNumTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
