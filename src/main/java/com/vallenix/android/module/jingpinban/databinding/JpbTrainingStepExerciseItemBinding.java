/*
 * Binds a training step row showing exercise results: a step title and description, a status text,
 * an exercise button, a training-record text, and a statistics block whose question count, time
 * and right-rate values each sit beside their own title text, plus a divider line. inflate creates
 * the row and hands its root to bind. bind resolves the fourteen children in a fixed order, and a
 * missing one aborts binding with an exception naming it. The root view is available through
 * getRoot.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbTrainingStepExerciseItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView coastTime;

    @NonNull
    public final TextView coastTimeTitle;

    /**
     * Declared as a plain View, so any view class carrying this id is accepted without a narrower
     * cast.
     */
    @NonNull
    public final View divideLine;

    @NonNull
    public final TextView exerciseBtn;

    @NonNull
    public final TextView questionNumber;

    @NonNull
    public final TextView questionNumberTitle;

    @NonNull
    public final TextView rightRate;

    @NonNull
    public final TextView rightRateTitle;

    @NonNull
    public final TextView statisticsTitle;

    /**
     * findViewById searches the whole tree from the root, so the statistics texts are found
     * whether or not they sit inside this wrapper.
     */
    @NonNull
    public final ConstraintLayout statisticsWrapper;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView stepDesc;

    @NonNull
    public final TextView stepTitle;

    @NonNull
    public final TextView trainingRecord;

    /**
     * Stores the references as given without checking them. Only the bind path guarantees that
     * none of them is null.
     */
    public JpbTrainingStepExerciseItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView coastTime, @NonNull TextView coastTimeTitle,
            @NonNull View divideLine, @NonNull TextView exerciseBtn,
            @NonNull TextView questionNumber, @NonNull TextView questionNumberTitle,
            @NonNull TextView rightRate, @NonNull TextView rightRateTitle,
            @NonNull TextView statisticsTitle, @NonNull ConstraintLayout statisticsWrapper,
            @NonNull TextView status, @NonNull TextView stepDesc, @NonNull TextView stepTitle,
            @NonNull TextView trainingRecord) {
        this.root = rootView;
        this.coastTime = coastTime;
        this.coastTimeTitle = coastTimeTitle;
        this.divideLine = divideLine;
        this.exerciseBtn = exerciseBtn;
        this.questionNumber = questionNumber;
        this.questionNumberTitle = questionNumberTitle;
        this.rightRate = rightRate;
        this.rightRateTitle = rightRateTitle;
        this.statisticsTitle = statisticsTitle;
        this.statisticsWrapper = statisticsWrapper;
        this.status = status;
        this.stepDesc = stepDesc;
        this.stepTitle = stepTitle;
        this.trainingRecord = trainingRecord;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static JpbTrainingStepExerciseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbTrainingStepExerciseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this row's own root for bind. A supplied
        // parent gives layout parameters, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.jpb_training_step_exercise_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbTrainingStepExerciseItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The first lookup whose result is null breaks out with id still set to that view. For
        // example, if right_rate is absent, the six earlier views have been found, id holds
        // R.id.right_rate at the break, and the seven later views are never searched.
        missingId: {
            id = R.id.coast_time;
            TextView coastTime = rootView.findViewById(id);
            if (coastTime == null) {
                break missingId;
            }

            id = R.id.coast_time_title;
            TextView coastTimeTitle = rootView.findViewById(id);
            if (coastTimeTitle == null) {
                break missingId;
            }

            id = R.id.divide_line;
            View divideLine = rootView.findViewById(id);
            if (divideLine == null) {
                break missingId;
            }

            id = R.id.exercise_btn;
            TextView exerciseBtn = rootView.findViewById(id);
            if (exerciseBtn == null) {
                break missingId;
            }

            id = R.id.question_number;
            TextView questionNumber = rootView.findViewById(id);
            if (questionNumber == null) {
                break missingId;
            }

            id = R.id.question_number_title;
            TextView questionNumberTitle = rootView.findViewById(id);
            if (questionNumberTitle == null) {
                break missingId;
            }

            id = R.id.right_rate;
            TextView rightRate = rootView.findViewById(id);
            if (rightRate == null) {
                break missingId;
            }

            id = R.id.right_rate_title;
            TextView rightRateTitle = rootView.findViewById(id);
            if (rightRateTitle == null) {
                break missingId;
            }

            id = R.id.statistics_title;
            TextView statisticsTitle = rootView.findViewById(id);
            if (statisticsTitle == null) {
                break missingId;
            }

            id = R.id.statistics_wrapper;
            // findViewById is generic, so its result is cast to ConstraintLayout at this
            // assignment. A view with this id but of another class throws ClassCastException here
            // rather than yielding null.
            ConstraintLayout statisticsWrapper = rootView.findViewById(id);
            if (statisticsWrapper == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = rootView.findViewById(id);
            if (status == null) {
                break missingId;
            }

            id = R.id.step_desc;
            TextView stepDesc = rootView.findViewById(id);
            if (stepDesc == null) {
                break missingId;
            }

            id = R.id.step_title;
            TextView stepTitle = rootView.findViewById(id);
            if (stepTitle == null) {
                break missingId;
            }

            id = R.id.training_record;
            TextView trainingRecord = rootView.findViewById(id);
            if (trainingRecord == null) {
                break missingId;
            }

            // The root is cast only after all fourteen lookups succeed, so a missing child is
            // reported before a root of the wrong type would be.
            return new JpbTrainingStepExerciseItemBinding((ConstraintLayout) rootView, coastTime,
                    coastTimeTitle, divideLine, exerciseBtn, questionNumber, questionNumberTitle,
                    rightRate, rightRateTitle, statisticsTitle, statisticsWrapper, status, stepDesc,
                    stepTitle, trainingRecord);
        }
        // getResourceName gives the package:id/name form, so the message shows which of the
        // fourteen ids was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
