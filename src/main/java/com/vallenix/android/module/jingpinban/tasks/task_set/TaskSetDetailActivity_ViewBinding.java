/*
 * Binds TaskSetDetailActivity's two views from a source view and later releases them. The
 * constructor looks up the back icon and the recycler view by id and casts them, and fails if
 * either view is missing or has another type. unbind nulls those fields and the stored target, so
 * a second unbind throws.
 */
package com.vallenix.android.module.jingpinban.tasks.task_set;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;

import butterknife.internal.Utils;

public class TaskSetDetailActivity_ViewBinding implements Unbinder {
    public TaskSetDetailActivity target;

    @UiThread
    public TaskSetDetailActivity_ViewBinding(TaskSetDetailActivity target, View source) {
        this.target = target;

        target.backIcon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
        target.taskSetList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'taskSetList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TaskSetDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIcon = null;
        target.taskSetList = null;
    }
}
