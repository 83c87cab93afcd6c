/*
 * Looks up the course ListView by id in the source view and assigns it to the fragment's
 * courseListView; ButterKnife's required lookup throws if that view is missing or of another type.
 */
package com.vallenix.android.home.ti;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ti.R;
import butterknife.internal.Utils;

public class CourseSelectFragment_ViewBinding implements Unbinder {
    @UiThread
    public CourseSelectFragment_ViewBinding(CourseSelectFragment target, View source) {
        target.courseListView = Utils.findRequiredViewAsType(source, R.id.course_list, "field 'courseListView'", ListView.class);
    }

    @Override
    public void unbind() {

    }
}
