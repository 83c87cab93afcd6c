/*
 * Connects ExerciseActivity's view fields to views in its layout by id. Each lookup is required,
 * and the type is checked where the field is a TextView or an FbViewPager. unbind sets those
 * fields and the stored target back to null.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.gwy.question.R;

import butterknife.internal.Utils;

public class ExerciseActivity_ViewBinding implements Unbinder {
    public ExerciseActivity target;

    @UiThread
    public ExerciseActivity_ViewBinding(ExerciseActivity target, View source) {
        // The target is kept so that unbind can clear the same fields later.
        this.target = target;

        target.backView = Utils.findRequiredView(source, R.id.title_bar_back, "field 'backView'");
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleView'", TextView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.question_bar_time_text, "field 'timeView'", TextView.class);
        target.indexView = Utils.findRequiredViewAsType(source, R.id.question_index, "field 'indexView'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", FbViewPager.class);
    }

    @Override
    public void unbind() {
        ExerciseActivity target = this.target;
        // The target reference doubles as a state flag: null means the binding was already
        // released, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Binding already cleared.");
        this.target = null;

        target.backView = null;
        target.titleView = null;
        target.timeView = null;
        target.indexView = null;
        target.viewPager = null;
    }
}
