/*
 * Connects an ExerciseSolutionActivity to its layout. The constructor looks up the required
 * ViewPager with id solution_view_pager in source and stores it in the activity's viewPager field,
 * and unbind clears that field and the target. A second unbind throws IllegalStateException
 * because target is already null.
 */
package com.vallenix.android.gwy.question.exercise.solution;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.gwy.question.R;

import butterknife.internal.Utils;

public class ExerciseSolutionActivity_ViewBinding implements Unbinder {
    public ExerciseSolutionActivity target;

    @UiThread
    public ExerciseSolutionActivity_ViewBinding(ExerciseSolutionActivity target, View source) {
        this.target = target;


        target.viewPager = Utils.findRequiredViewAsType(source, R.id.solution_view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExerciseSolutionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewPager = null;
    }
}
