/*
 * Butter Knife binder that fills SubmitExerciseActivity's list and submit button fields from the
 * given root view and clears them again on unbind.
 */
package com.vallenix.android.gwy.question.scan;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.gwy.question.R;

import butterknife.internal.Utils;

public class SubmitExerciseActivity_ViewBinding implements Unbinder {
    public SubmitExerciseActivity target;

    @UiThread
    public SubmitExerciseActivity_ViewBinding(SubmitExerciseActivity target, View source) {
        this.target = target;
        // findRequiredView throws when the id is missing from the layout.
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
        target.submitBtn = Utils.findRequiredView(source, R.id.btn_commit, "field 'submitBtn'");
    }

    @Override
    public void unbind() {
        SubmitExerciseActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.submitBtn = null;
    }
}
