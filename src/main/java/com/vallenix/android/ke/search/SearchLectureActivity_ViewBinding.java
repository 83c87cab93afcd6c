/*
 * Binds SearchLectureActivity's thirteen view fields to views found by id under the given root,
 * and clears them all on unbind. Every lookup is a required one, so a layout missing any of these
 * ids fails right at binding time, with the field named in the message. The constructor has to run
 * before any activity method that touches these fields, and after unbind every one of them is null
 * again.
 */
package com.vallenix.android.ke.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.ke.R;
import com.vallenix.android.ke.ui.container.HotSearchWordsFlowLayout;
import com.vallenix.android.ui.tablayout.TabLayout;

import butterknife.internal.Utils;

public class SearchLectureActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind, which is how a repeated call is detected.
     */
    public SearchLectureActivity target;

    @UiThread
    public SearchLectureActivity_ViewBinding(SearchLectureActivity searchLectureActivity, View view) {
        this.target = searchLectureActivity;
        // The AsType lookups also check the view's class, so for example a non-EditText at
        // search_input fails here rather than at first use.
        searchLectureActivity.province = Utils.findRequiredViewAsType(view, R.id.province, "field 'province'", TextView.class);
        // Plain lookups serve fields declared only as View, so any view type is accepted there.
        searchLectureActivity.provinceExpandIcon = Utils.findRequiredView(view, R.id.province_expand_icon, "field 'provinceExpandIcon'");
        searchLectureActivity.provinceContainer = Utils.findRequiredViewAsType(view, R.id.province_container, "field 'provinceContainer'", LinearLayout.class);
        searchLectureActivity.searchBarSearch = Utils.findRequiredView(view, R.id.search_bar_search, "field 'searchBarSearch'");
        searchLectureActivity.searchInput = Utils.findRequiredViewAsType(view, R.id.search_input, "field 'searchInput'", EditText.class);
        searchLectureActivity.clearSearchInput = Utils.findRequiredView(view, R.id.clear_search_input, "field 'clearSearchInput'");
        searchLectureActivity.cancelSearch = Utils.findRequiredViewAsType(view, R.id.cancel_search, "field 'cancelSearch'", TextView.class);
        searchLectureActivity.courseTabLayout = Utils.findRequiredViewAsType(view, R.id.course_tab_layout, "field 'courseTabLayout'", TabLayout.class);
        searchLectureActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        searchLectureActivity.hotSearchFlowLayout = Utils.findRequiredViewAsType(view, R.id.hot_search_flow_layout, "field 'hotSearchFlowLayout'", HotSearchWordsFlowLayout.class);
        searchLectureActivity.hotSearchContainer = Utils.findRequiredViewAsType(view, R.id.hot_search_container, "field 'hotSearchContainer'", ConstraintLayout.class);
        searchLectureActivity.selectCourseView = Utils.findRequiredView(view, R.id.select_course_view, "field 'selectCourseView'");
        searchLectureActivity.selectCourseViewMask = Utils.findRequiredView(view, R.id.select_course_view_mask, "field 'selectCourseViewMask'");
    }

    @Override
    public void unbind() {
        SearchLectureActivity target = this.target;
        // A second unbind returns early instead of touching fields that are already cleared.
        if (target == null) {
            return;
        }
        // Cleared before the fields, so this binding no longer holds the activity.
        this.target = null;
        // Nulling the fields drops the activity's references to the views; the activity must not
        // use them after this.
        target.province = null;
        target.provinceExpandIcon = null;
        target.provinceContainer = null;
        target.searchBarSearch = null;
        target.searchInput = null;
        target.clearSearchInput = null;
        target.cancelSearch = null;
        target.courseTabLayout = null;
        target.viewPager = null;
        target.hotSearchFlowLayout = null;
        target.hotSearchContainer = null;
        target.selectCourseView = null;
        target.selectCourseViewMask = null;
    }
}
