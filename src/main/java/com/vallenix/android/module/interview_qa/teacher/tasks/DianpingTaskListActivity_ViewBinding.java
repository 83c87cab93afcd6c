/*
 * Binds the activity's main container and title bar by id, and clears both fields again on unbind.
 */
package com.vallenix.android.module.interview_qa.teacher.tasks;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.interview_qa.R;
import butterknife.internal.Utils;

public class DianpingTaskListActivity_ViewBinding implements Unbinder {

    /**
     * Kept only so that unbind can clear the fields. It is set to null first, so a second unbind
     * returns immediately.
     */
    public DianpingTaskListActivity target;

    @UiThread
    public DianpingTaskListActivity_ViewBinding(DianpingTaskListActivity target, View source) {
        this.target = target;

        target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", ViewGroup.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        DianpingTaskListActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        target.mainContainer = null;
        target.titleBar = null;
    }
}
