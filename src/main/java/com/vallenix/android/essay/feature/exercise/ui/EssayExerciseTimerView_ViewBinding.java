/*
 * Binds timer_text_view from the source view to EssayExerciseTimerView.timerTextView and clears it
 * again on unbind.
 */
package com.vallenix.android.essay.feature.exercise.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.essay.module.R;

public class EssayExerciseTimerView_ViewBinding implements Unbinder {
    public EssayExerciseTimerView target;

    @UiThread
    public EssayExerciseTimerView_ViewBinding(EssayExerciseTimerView target, View source) {
        this.target = target;

        target.timerTextView = Utils.findRequiredViewAsType(source, R.id.timer_text_view, "field 'timerTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EssayExerciseTimerView target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timerTextView = null;
    }
}
