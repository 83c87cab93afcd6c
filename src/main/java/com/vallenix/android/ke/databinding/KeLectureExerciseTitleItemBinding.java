/*
 * Binds the ke_lecture_exercise_title_item layout, a ConstraintLayout root holding one TextView
 * for the finish status. inflate builds the tree and calls bind, which finds that view and passes
 * it with the root to the constructor.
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

public final class KeLectureExerciseTitleItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView finishStatus;

    public KeLectureExerciseTitleItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView finishStatus) {
        this.rootView = rootView;
        this.finishStatus = finishStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeLectureExerciseTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is attached by addView only when attachToParent is true; parent must then be
     * non-null, and otherwise it only supplies layout params.
     */
    @NonNull
    public static KeLectureExerciseTitleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ke_lecture_exercise_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With one required child, the only error bind can report names finish_status.
     */
    @NonNull
    public static KeLectureExerciseTitleItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.finish_status;
            TextView finishStatus = rootView.findViewById(id);
            if (finishStatus == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout, even when
            // finish_status is present.
            return new KeLectureExerciseTitleItemBinding((ConstraintLayout) rootView, finishStatus);
        }
        // Turns the id into its resource name so the NullPointerException says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
