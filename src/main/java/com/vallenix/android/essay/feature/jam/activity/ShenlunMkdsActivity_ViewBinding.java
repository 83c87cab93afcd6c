/*
 * Binds the activity's required exercise_bar view to its exerciseBar field after the base binder
 * has run. unbind clears that field and then lets the base binder clear its own bindings.
 */
package com.vallenix.android.essay.feature.jam.activity;

import android.view.View;

import androidx.annotation.UiThread;

import com.vallenix.android.essay.feature.exercise.activity.EssayExerciseActivity_ViewBinding;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.question.common.view.ExerciseBar;

import butterknife.internal.Utils;

public class ShenlunMkdsActivity_ViewBinding extends EssayExerciseActivity_ViewBinding {
    public ShenlunMkdsActivity target;

    @UiThread
    public ShenlunMkdsActivity_ViewBinding(ShenlunMkdsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.exerciseBar = Utils.findRequiredViewAsType(source, R.id.exercise_bar, "field 'exerciseBar'", ExerciseBar.class);
    }

    @Override
    public void unbind() {
        ShenlunMkdsActivity target = this.target;
        // A second unbind finds the target already cleared and throws instead of clearing the
        // bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.exerciseBar = null;

        super.unbind();
    }
}
