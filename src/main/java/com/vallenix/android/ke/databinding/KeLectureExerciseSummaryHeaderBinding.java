/*
 * Binds the ke_lecture_exercise_summary_header layout: a ConstraintLayout root holding an exercise
 * area, a RecyclerView of exercises, a to-do text, an arrow and three plain views. inflate builds
 * the tree and passes it to bind, which resolves seven children by id in a fixed order and gives
 * them to the constructor. A missing child ends bind with an exception naming its id, so a
 * returned binding always has every field set.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ke.R;

import androidx.viewbinding.ViewBinding;

public final class KeLectureExerciseSummaryHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout allExerciseArea;

    /**
     * divider, itemTop and label are typed as plain View, so any view class with those ids is
     * accepted.
     */
    @NonNull
    public final View divider;

    /**
     * Returned exactly as found; the binding sets no adapter or layout manager, so the caller has
     * to configure the list before it shows items.
     */
    @NonNull
    public final RecyclerView exerciseList;

    @NonNull
    public final TextView exerciseTodo;

    @NonNull
    public final View itemTop;

    @NonNull
    public final View label;

    @NonNull
    public final ImageView rightArrow;

    public KeLectureExerciseSummaryHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout allExerciseArea, @NonNull View divider,
            @NonNull RecyclerView exerciseList, @NonNull TextView exerciseTodo,
            @NonNull View itemTop, @NonNull View label, @NonNull ImageView rightArrow) {
        this.rootView = rootView;
        this.allExerciseArea = allExerciseArea;
        this.divider = divider;
        this.exerciseList = exerciseList;
        this.exerciseTodo = exerciseTodo;
        this.itemTop = itemTop;
        this.label = label;
        this.rightArrow = rightArrow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeLectureExerciseSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so parent only shapes the root's layout params;
     * attaching is left to addView when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static KeLectureExerciseSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ke_lecture_exercise_summary_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves children in the order all_exercise_area, divider, exercise_list, exercise_todo,
     * item_top, label, right_arrow, stopping at the first one not found.
     */
    @NonNull
    public static KeLectureExerciseSummaryHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.all_exercise_area;
            LinearLayout allExerciseArea = rootView.findViewById(id);
            if (allExerciseArea == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.exercise_list;
            // The generic findViewById casts on assignment, so a view with this id that is not a
            // RecyclerView throws ClassCastException rather than being reported as missing.
            RecyclerView exerciseList = rootView.findViewById(id);
            if (exerciseList == null) {
                break missingId;
            }

            id = R.id.exercise_todo;
            TextView exerciseTodo = rootView.findViewById(id);
            if (exerciseTodo == null) {
                break missingId;
            }

            id = R.id.item_top;
            View itemTop = rootView.findViewById(id);
            if (itemTop == null) {
                break missingId;
            }

            id = R.id.label;
            View label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            // The same right_arrow id appears in the exercise item layout; the search covers only
            // rootView's subtree, so the header's own arrow is the one found.
            id = R.id.right_arrow;
            ImageView rightArrow = rootView.findViewById(id);
            if (rightArrow == null) {
                break missingId;
            }

            // Requires the header's root to be a ConstraintLayout; otherwise this cast throws
            // ClassCastException after all seven lookups succeeded.
            return new KeLectureExerciseSummaryHeaderBinding((ConstraintLayout) rootView,
                    allExerciseArea, divider, exerciseList, exerciseTodo, itemTop, label,
                    rightArrow);
        }
        // id was set just before the failed lookup, so for a header lacking label, for instance,
        // the message names label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
