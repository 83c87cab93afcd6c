/*
 * Fills a subject row holder's title text and its clickable container from the row's inflated
 * view.
 */
package com.vallenix.android.module.jingpinban.tasks.filter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;

import butterknife.internal.Utils;

public class TaskFilterAdapter$SelectSubjectViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public TaskFilterAdapter$SelectSubjectViewHolder_ViewBinding(TaskFilterAdapter.SelectSubjectViewHolder selectSubjectViewHolder, View view) {
        // The title is typed as TextView because the adapter sets its text, selection state and
        // bold paint.
        selectSubjectViewHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        // The container is only clicked and selected, so the plain View lookup is enough.
        selectSubjectViewHolder.titleContainer = Utils.findRequiredView(view, R.id.title_container, "field 'titleContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
