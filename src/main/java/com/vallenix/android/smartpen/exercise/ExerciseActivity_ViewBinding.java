/*
 * Binds the five @BindView fields of ExerciseActivity to views looked up by id in a source view,
 * and nulls them again on unbind.
 */
package com.vallenix.android.smartpen.exercise;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ExerciseActivity_ViewBinding implements Unbinder {
    public ExerciseActivity target;

    @UiThread
    public ExerciseActivity_ViewBinding(ExerciseActivity target, View source) {
        this.target = target;

        // findRequiredView fails with the given field description when the id is absent, so a
        // missing view shows up at bind time instead of as a later null.
        target.closeView = Utils.findRequiredView(source, R.id.bar_close, "field 'closeView'");
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.bar_time_text, "field 'timeTextView'", TextView.class);
        target.answerCardView = Utils.findRequiredView(source, R.id.bar_answercard, "field 'answerCardView'");
        target.moreView = Utils.findRequiredView(source, R.id.bar_more, "field 'moreView'");
        target.pageContentView = Utils.findRequiredViewAsType(source, R.id.smartpen_content, "field 'pageContentView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExerciseActivity target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.closeView = null;
        target.timeTextView = null;
        target.answerCardView = null;
        target.moreView = null;
        target.pageContentView = null;
    }
}
