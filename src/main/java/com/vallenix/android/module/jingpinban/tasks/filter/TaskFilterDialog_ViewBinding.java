/*
 * Binds the dialog's list and cover views by id and clears both fields again when unbound.
 */
package com.vallenix.android.module.jingpinban.tasks.filter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;

import butterknife.internal.Utils;

public class TaskFilterDialog_ViewBinding implements Unbinder {
    /**
     * The dialog is kept so unbind can null its fields. It becomes null once unbind has run.
     */
    public TaskFilterDialog target;

    @UiThread
    public TaskFilterDialog_ViewBinding(TaskFilterDialog taskFilterDialog, View view) {
        this.target = taskFilterDialog;
        taskFilterDialog.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        taskFilterDialog.cover = Utils.findRequiredView(view, R.id.cover, "field 'cover'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskFilterDialog taskFilterDialog = this.target;
        // A second unbind throws, because target was cleared by the first call.
        if (taskFilterDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping the view references lets the dialog outlive its views without holding them.
        taskFilterDialog.recyclerView = null;
        taskFilterDialog.cover = null;
    }
}
