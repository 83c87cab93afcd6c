/*
 * Fills the time label, title label and icon fields of one exercise row holder. Each view is found
 * by id inside the row view and cast to the field's type. The unbind method clears nothing, so the
 * fields keep their views.
 */
package com.vallenix.android.module.video.mark.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;

import butterknife.internal.Utils;

public class ExerciseListViewHolder$ExerciseViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public ExerciseListViewHolder$ExerciseViewHolder_ViewBinding(ExerciseListViewHolder.ExerciseViewHolder target, View source) {
        // The quoted field name only appears in the exception ButterKnife throws when the id is
        // missing or the view has another type.
        target.timeView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeView'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.exerciseIcon = Utils.findRequiredViewAsType(source, R.id.exercise_icon, "field 'exerciseIcon'", ImageView.class);
    }

    @Override
    public void unbind() {

    }
}
