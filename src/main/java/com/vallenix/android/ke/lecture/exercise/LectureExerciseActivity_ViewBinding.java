/*
 * Binds LectureExerciseActivity's back icon and exercise RecyclerView from a root view by id, and
 * clears both fields on unbind. A missing view makes binding fail with the field name in the
 * error.
 */
package com.vallenix.android.ke.lecture.exercise;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.ke.R;
import butterknife.internal.Utils;

public class LectureExerciseActivity_ViewBinding
implements Unbinder {
    public LectureExerciseActivity target;

    @UiThread
    public LectureExerciseActivity_ViewBinding(LectureExerciseActivity lectureExerciseActivity, View view) {
        this.target = lectureExerciseActivity;
        // findRequiredView fails when the id is absent, and the quoted field name appears in that
        // error.
        lectureExerciseActivity.backIcon = Utils.findRequiredView(view, R.id.back_icon, "field 'backIcon'");
        lectureExerciseActivity.lectureExerciseList = Utils.findRequiredViewAsType(view, R.id.list_view, "field 'lectureExerciseList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LectureExerciseActivity lectureExerciseActivity = this.target;
        // A second unbind throws, because the first one cleared target.
        if (lectureExerciseActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so the activity keeps no references to views after
        // unbinding.
        this.target = null;
        lectureExerciseActivity.backIcon = null;
        lectureExerciseActivity.lectureExerciseList = null;
    }
}
