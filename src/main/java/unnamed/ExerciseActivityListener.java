/*
 * Forwards a permission state change to the exercise activity, and passes the three tag lists to
 * PermissionDispatcher together with this listener.
 */
package unnamed;

import com.vallenix.android.module.interview_qa.student.exercise.ExerciseActivity;

import java.util.List;

public final class ExerciseActivityListener implements BestSignListener {
    public final ExerciseActivity activity;

    public ExerciseActivityListener(ExerciseActivity exerciseActivity) {
        this.activity = exerciseActivity;
    }

    @Override
    public final void onStateChanged(boolean granted) {
        this.activity.onPermissionResult(granted);
    }

    @Override
    public void onTagsSelected(List<String> list, List<String> list2, List<String> list3) {
        PermissionDispatcher.onPermissionsResult(this, list, list2, list3);
    }
}
