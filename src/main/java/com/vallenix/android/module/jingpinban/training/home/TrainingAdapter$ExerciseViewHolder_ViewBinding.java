/*
 * Connects each field of TrainingAdapter.ExerciseViewHolder to its view in the inflated item
 * layout by id, and casts each one to TextView. The constructor does all the work, and unbind has
 * nothing to undo.
 */
package com.vallenix.android.module.jingpinban.training.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;

import butterknife.internal.Utils;

public class TrainingAdapter$ExerciseViewHolder_ViewBinding implements Unbinder {
    /**
     * Runs on the UI thread when ButterKnife.bind is called in ExerciseViewHolder's constructor,
     * so all ten fields are set before that constructor attaches its click listeners.
     */
    @UiThread
    public TrainingAdapter$ExerciseViewHolder_ViewBinding(TrainingAdapter.ExerciseViewHolder target, View source) {
        // A missing id or a view of the wrong type makes the lookup throw, and the quoted field
        // name is put into the error message.
        target.stepTitle = Utils.findRequiredViewAsType(source, R.id.step_title, "field 'stepTitle'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.stepDesc = Utils.findRequiredViewAsType(source, R.id.step_desc, "field 'stepDesc'", TextView.class);
        target.statisticsTitle = Utils.findRequiredViewAsType(source, R.id.statistics_title, "field 'statisticsTitle'", TextView.class);
        // The layout id training_record fills the field trainingRecordEntry; the id and the field
        // name differ here and for coast_time.
        target.trainingRecordEntry = Utils.findRequiredViewAsType(
            source,
            R.id.training_record,
            "field 'trainingRecordEntry'",
            TextView.class
        );
        target.questionNum = Utils.findRequiredViewAsType(source, R.id.question_number, "field 'questionNum'", TextView.class);
        target.rightRateTitle = Utils.findRequiredViewAsType(source, R.id.right_rate_title, "field 'rightRateTitle'", TextView.class);
        target.rightRate = Utils.findRequiredViewAsType(source, R.id.right_rate, "field 'rightRate'", TextView.class);
        target.coastTimes = Utils.findRequiredViewAsType(source, R.id.coast_time, "field 'coastTimes'", TextView.class);
        target.exerciseBtn = Utils.findRequiredViewAsType(source, R.id.exercise_btn, "field 'exerciseBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
