/*
 * Fills the list and empty-text fields of the exercise page holder by finding each view by id in
 * the page view and casting it to the field type. A missing or wrong-typed view makes ButterKnife
 * throw, and unbind leaves the fields set.
 */
package com.vallenix.android.module.video.mark.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;

import butterknife.internal.Utils;

public class ExerciseListViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public ExerciseListViewHolder_ViewBinding(ExerciseListViewHolder target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
