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

import unnamed.ViewFinder;

/**
 * Fills each bound field of LectureHomeFragment from the inflated layout by its view id. Every
 * field listed here must exist in the layout.
 */
public class LectureHomeFragment_ViewBinding implements Unbinder {
    @UiThread
    public LectureHomeFragment_ViewBinding(LectureHomeFragment target, View source) {
        target.stickyHeader = ViewFinder.findViewAsType(source, R.id.sticky_header, "field 'stickyHeader'", ConstraintLayout.class);
        target.tabContainer = ViewFinder.findViewAsType(source, R.id.tab_container, "field 'tabContainer'", ViewGroup.class);
        target.courseTabs = ViewFinder.findViewAsType(source, R.id.course_tabs, "field 'courseTabs'", TabLayout.class);
        target.openCourseContainer = ViewFinder.findViewAsType(source, R.id.open_course_container, "field 'openCourseContainer'", ViewGroup.class);
        target.memberLectureBtn = ViewFinder.findViewAsType(source, R.id.member_lecture_btn, "field 'memberLectureBtn'", ImageView.class);
        target.searchBtn = ViewFinder.findViewAsType(source, R.id.search_btn, "field 'searchBtn'", ImageView.class);
        target.myLectureEntryView = ViewFinder.findView(source, R.id.my_lecture_entry, "field 'myLectureEntryView'");
        target.contentContainer = ViewFinder.findViewAsType(source, R.id.content_container, "field 'contentContainer'", ViewGroup.class);
        target.courseLectureContainer = ViewFinder.findViewAsType(source, R.id.course_lecture_container, "field 'courseLectureContainer'", ViewPager.class);
        target.locationView = ViewFinder.findViewAsType(source, R.id.location, "field 'locationView'", TextView.class);
    }
}
