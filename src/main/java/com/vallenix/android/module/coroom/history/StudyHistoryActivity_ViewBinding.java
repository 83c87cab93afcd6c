/*
 * Butter Knife binding for StudyHistoryActivity. The constructor finds each view by id under the
 * given root view and stores it in the activity's public fields. unbind clears those fields and
 * the target, and it may run only once.
 */
package com.vallenix.android.module.coroom.history;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.coroom.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class StudyHistoryActivity_ViewBinding implements Unbinder {
    public StudyHistoryActivity target;

    @UiThread
    public StudyHistoryActivity_ViewBinding(StudyHistoryActivity studyHistoryActivity, View view) {
        this.target = studyHistoryActivity;
        // findRequiredViewAsType throws if the id is missing or the view has a different type, so
        // a layout change fails here and not later.
        studyHistoryActivity.titleBar = Utils.findRequiredViewAsType(view, R.id.study_history_titlebar, "field 'titleBar'", TitleBar.class);
        studyHistoryActivity.loading = Utils.findRequiredView(view, R.id.loading, "field 'loading'");
        studyHistoryActivity.hint = Utils.findRequiredViewAsType(view, R.id.hint, "field 'hint'", TextView.class);
        studyHistoryActivity.ptrFrameLayout = Utils.findRequiredViewAsType(view, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        studyHistoryActivity.recycler = Utils.findRequiredViewAsType(view, R.id.list_view, "field 'recycler'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        StudyHistoryActivity studyHistoryActivity = this.target;
        if (studyHistoryActivity != null) {
            // target is cleared before the fields are, so a second unbind finds null and throws.
            this.target = null;
            studyHistoryActivity.titleBar = null;
            studyHistoryActivity.loading = null;
            studyHistoryActivity.hint = null;
            studyHistoryActivity.ptrFrameLayout = null;
            studyHistoryActivity.recycler = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
