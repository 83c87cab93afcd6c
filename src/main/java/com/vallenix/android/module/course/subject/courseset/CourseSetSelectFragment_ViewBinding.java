/*
 * Assigns the three views of the course-set screen to the fragment's fields, doing one lookup by
 * resource id for each field.
 */
package com.vallenix.android.module.course.subject.courseset;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.course.R;

import butterknife.internal.Utils;

public class CourseSetSelectFragment_ViewBinding implements Unbinder {
    /**
     * Each lookup fails with an error naming the field if the id is missing from the source view
     * or the view has another type, so the layout must contain all three.
     */
    @UiThread
    public CourseSetSelectFragment_ViewBinding(CourseSetSelectFragment target, View source) {
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field \'titleBar\'", TitleBar.class);
        target.subjectName = Utils.findRequiredViewAsType(source, R.id.subject_name, "field \'subjectName\'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field \'listView\'", RecyclerView.class);
    }

    public void unbind() {
    }
}
