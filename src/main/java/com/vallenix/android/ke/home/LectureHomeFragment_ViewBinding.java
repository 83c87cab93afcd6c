/*
 * Finds each view of the lecture home layout in the given root view and assigns it to the matching
 * public field of the fragment. findRequiredViewAsType is used for every field except
 * myLectureEntryView, which uses findRequiredView with no type cast. unbind is empty, so the
 * fields keep their views after it is called.
 */
package com.vallenix.android.ke.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.ke.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import butterknife.internal.Utils;

public class LectureHomeFragment_ViewBinding implements Unbinder {
    @UiThread
    public LectureHomeFragment_ViewBinding(LectureHomeFragment target, View source) {
        // Each lookup names its field, so a missing view or a view of the wrong type can be
        // reported by field.
        target.stickyHeader = Utils.findRequiredViewAsType(source, R.id.sticky_header, "field 'stickyHeader'", ConstraintLayout.class);
        target.tabContainer = Utils.findRequiredViewAsType(source, R.id.tab_container, "field 'tabContainer'", ViewGroup.class);
        target.courseTabs = Utils.findRequiredViewAsType(source, R.id.course_tabs, "field 'courseTabs'", TabLayout.class);
        target.openCourseContainer = Utils.findRequiredViewAsType(source, R.id.open_course_container, "field 'openCourseContainer'", ViewGroup.class);
        target.memberLectureBtn = Utils.findRequiredViewAsType(source, R.id.member_lecture_btn, "field 'memberLectureBtn'", ImageView.class);
        target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", ImageView.class);
        target.myLectureEntryView = Utils.findRequiredView(source, R.id.my_lecture_entry, "field 'myLectureEntryView'");
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", ViewGroup.class);
        target.courseLectureContainer = Utils.findRequiredViewAsType(source, R.id.course_lecture_container, "field 'courseLectureContainer'", ViewPager.class);
        target.locationView = Utils.findRequiredViewAsType(source, R.id.location, "field 'locationView'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
