/*
 * Shows the lecture home screen: it loads the course list once, gives each course a GoodsFragment
 * page in a ViewPager with tabs, and wires the search, my-courses, location, member and
 * course-reorder controls. loadCourses hands data to showCourseList, which filters it, stores it
 * in the courses field and calls setupCoursePager and bindOpenCourseButton. Most handlers find the
 * selected course through getCurrentCourse, using the pager's current item as an index into
 * courses. Child GoodsFragments call back through onNavSelected, which updates the location label
 * and member button for that course, and through canPullRefresh, which is answered from the sticky
 * header's position in the window.
 */
package com.vallenix.android.ke.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.CourseNav;
import com.vallenix.android.ke.data.LectureCourse;
import com.vallenix.android.ke.data.TopBar;
import com.vallenix.android.ke.fragment.BaseFragment;
import com.vallenix.android.ke.fragment.BaseListFragment;
import com.vallenix.android.ke.fragment.dialog.AllCoursesFragment;
import com.vallenix.android.ke.home.location.LocationViewUtils;
import com.vallenix.android.ke.util.MaterialViewUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.AppContextHolder;
import unnamed.CoursePagerAdapter;
import unnamed.CourseSetManager;
import unnamed.ViewExposureTracker;
import unnamed.GuideController;
import unnamed.JsonUtils2;
import unnamed.LectureTracker;
import unnamed.LogContext;
import unnamed.LoginHelper;
import unnamed.Analytics;
import unnamed.ApiFactory;
import unnamed.RouteLauncher;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SaveCourseOrderApi;
import unnamed.SharedPrefs;
import unnamed.StatisticsLogger;
import unnamed.AliStatisticsLogger;
import unnamed.UserManager;
import unnamed.ViewStateHelper;

/**
 * 讲义
 */

public class LectureHomeFragment extends BaseFragment implements BaseListFragment.PullRefreshHost, GoodsFragment.NavSelectionListener {

    @BindView(R.id.course_tabs)
    public TabLayout courseTabs;
    @BindView(R.id.course_lecture_container)
    public ViewPager courseLectureContainer;
    @BindView(R.id.content_container)
    public ViewGroup contentContainer;
    @BindView(R.id.member_lecture_btn)
    public ImageView memberLectureBtn;
    @BindView(R.id.location)
    public TextView locationView;
    @BindView(R.id.open_course_container)
    public ViewGroup openCourseContainer;
    @BindView(R.id.search_btn)
    public ImageView searchBtn;
    @BindView(R.id.my_lecture_entry)
    public View myLectureEntryView;
    @BindView(R.id.sticky_header)
    public ConstraintLayout stickyHeader;
    @BindView(R.id.tab_container)
    public ViewGroup tabContainer;

    /**
     * Set each time the reorder dialog opens from the open-course button; its listener removes it
     * again through lifecycleManager.
     */
    public AllCoursesFragment allCoursesFragment;
    /**
     * Rebuilt by every setupCoursePager call; refreshGoods walks its pages, and the app bar
     * listener tells it whether the bar is fully expanded.
     */
    public CoursePagerAdapter pagerAdapter;
    /**
     * Holds the filtered list that showCourseList assigns, in the same order as the pager pages,
     * so a pager position can be used as an index into it.
     */
    public List<LectureCourse> courses;
    /**
     * Reused buffer for getLocationInWindow; index 1 holds the header's y coordinate in the
     * window.
     */
    public int[] stickyHeaderLocation = new int[2];
    /**
     * The header's window y recorded when the listeners were bound; canPullRefresh compares later
     * readings against it.
     */
    public int stickyHeaderTop;
    public LocationViewUtils locationViewUtils;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_lecture_all, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with the "30002" event sent from onDestroy, so the page's start and end are both
        // logged.
        trackPageEvent("30001");
        bindViewListeners(getView());
        loadCourses();
        locationViewUtils = new LocationViewUtils(new GuideController(getActivity()), locationView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        trackPageEvent("30002");
    }

    /**
     * Shows a loading dialog and fetches the courses; both the error path and the data path
     * dismiss the dialog, and the error path, a null response and an empty list all show the
     * failure view.
     */
    public final void loadCourses() {
        getDialogManager().showDialog(getActivity(), getString(R.string.loading));
        ApiFactory.getService().getCourses().subscribe(new ApiObserver<BaseRsp<List<LectureCourse>>>(this) {

            @Override
            public void onApiException(ApiException apiExcepiton) {
                super.onApiException(apiExcepiton);
                LectureHomeFragment.this.getDialogManager().dismissDialog();
                LectureHomeFragment.this.showLoadFailed();
            }

            @Override
            public void onData(BaseRsp<List<LectureCourse>> response) {
                LectureHomeFragment.this.getDialogManager().dismissDialog();
                if (response == null || !CollectionUtils2.isNotEmpty(response.getData())) {
                    LectureHomeFragment.this.showLoadFailed();
                    return;
                }
                LectureHomeFragment.this.showCourseList(response.getData());
            }
        });
    }

    /**
     * Returns an empty string instead of null when no course is selected, so analytics callers
     * always get a non-null prefix.
     */
    public final String getCurrentCoursePrefix() {
        LectureCourse currentCourse = getCurrentCourse(courses);
        return currentCourse == null ? "" : currentCourse.getPrefix();
    }

    public final LectureCourse getCurrentCourse(List<LectureCourse> courses) {
        // Returns null while the pager is unbound, when the list is null or empty, or when the
        // pager index has run past the list; for example, with 3 courses and current item 3 this
        // returns null instead of throwing.
        if (courseLectureContainer == null || CollectionUtils2.isEmpty(courses) || courseLectureContainer.getCurrentItem() > courses.size() - 1) {
            return null;
        }
        return courses.get(courseLectureContainer.getCurrentItem());
    }

    /**
     * Records the sticky header's starting y, then adds the my-courses and search click handlers
     * and an app bar offset listener; it does nothing if the fragment has no view.
     */
    public final void bindViewListeners(View root) {
        if (root == null) {
            return;
        }
        // 记录吸顶头部的初始位置
        stickyHeader.getLocationInWindow(stickyHeaderLocation);
        stickyHeaderTop = stickyHeaderLocation[1];
        myLectureEntryView.setOnClickListener(v -> {
            StatisticsLogger.trackWithId(20010003L);
            Analytics.getInstance().reportClick(myLectureEntryView, "lecture.mycourse");
            RouteLauncher.openMineLecture(getActivity(), CourseSetManager.getInstance().getPrefix());
            LectureTracker.logClick("我的课程", getCurrentCoursePrefix(), null);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        searchBtn.setOnClickListener(v -> {
            StatisticsLogger.trackWithId(20010002L);
            RouteRequest.RouteRequestBuilder routeRequestBuilder = new RouteRequest.RouteRequestBuilder();
            routeRequestBuilder.setPath("/lecture/search");
            // Passes the selected course's prefix to the search page only when the pager index is
            // inside the list; otherwise the search opens without an initial course.
            if (CollectionUtils2.isNotEmpty(courses) && courseLectureContainer.getCurrentItem() < courses.size()) {
                routeRequestBuilder.addParam("initCoursePrefix", courses.get(courseLectureContainer.getCurrentItem()).getPrefix());
            }
            Router.getInstance().route(getActivity(), routeRequestBuilder.build());
            Analytics.getInstance().reportClick(searchBtn, "lecture.coursesearch");
            LectureTracker.logClick("搜索", getCurrentCoursePrefix(), null);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        AppBarLayout appBarLayout = (AppBarLayout) root.findViewById(R.id.appbar_layout);
        // An offset of 0 means the app bar is fully expanded and negative values mean it has
        // scrolled up, so the adapter receives true only at 0.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) -> {
            if (pagerAdapter != null) {
                pagerAdapter.setAppBarExpanded(verticalOffset >= 0);
            }
        });
    }

    @Override
    public boolean canPullRefresh() {
        // Reads the header position again: if it is still at or below the recorded y,
        // pull-to-refresh is allowed. For example, with a recorded y of 300 and a current y of
        // 120, the header has scrolled up and this returns false.
        stickyHeader.getLocationInWindow(stickyHeaderLocation);
        return stickyHeaderLocation[1] >= stickyHeaderTop;
    }

    /**
     * Makes the course-order entry visible. The list passed in is the same object as the courses
     * field, so the reorder callback below can rewrite it in place.
     */
    public final void bindOpenCourseButton(List<LectureCourse> courses) {
        openCourseContainer.setVisibility(View.VISIBLE);
        openCourseContainer.setOnClickListener(v -> {
            if (UserManager.getInstance().isDataLoaded()) {
                LoginHelper.toLogin(getFbActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            LectureCourse currentCourse = getCurrentCourse(courses);
            // The current course is highlighted in the dialog, and the third argument is the
            // inverse of canPullRefresh, which is true once the sticky header has scrolled above
            // its first position.
            allCoursesFragment = lifecycleManager.addFragment(AllCoursesFragment.class, AllCoursesFragment.newInstance(courses, currentCourse, !canPullRefresh()));
            AppContextHolder.getInstance().broadcast("home.tab.mask.on");
            allCoursesFragment.setListener((list, course, orderChanged) -> {
                lifecycleManager.removeFragment(AllCoursesFragment.class);
                AppContextHolder.getInstance().broadcast("home.tab.mask.remove");
                if (orderChanged) {
                    // Copies the new order into the shared list only when the dialog returned a
                    // different list object, so courses keeps matching the rebuilt pager; a
                    // same-object result is already up to date.
                    if (courses != list) {
                        courses.clear();
                        courses.addAll(list);
                    }
                    setupCoursePager(list);
                    saveCourseOrder(list);
                    LectureTracker.logClick("调整course顺序", course.getPrefix(), null);
                }
                // Finds the position of the course picked in the dialog by id and moves the pager
                // there, falling back to 0 if the id is not found.
                int selectedIndex = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId() == course.getId()) {
                        selectedIndex = i;
                        break;
                    }
                }
                courseLectureContainer.setCurrentItem(selectedIndex);
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Sends the course ids to the server as one comma-joined string in display order; an empty or
     * null list sends nothing.
     */
    public final void saveCourseOrder(List<LectureCourse> courses) {
        if (CollectionUtils.isEmpty(courses)) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        for (LectureCourse courseSet : courses) {
            sb.append(courseSet.getId()).append(",");
        }
        // Removes the trailing comma; the empty check above ensures at least one was added. For
        // example, ids 3 and 7 produce "3,7,", which becomes "3,7".
        sb.deleteCharAt(sb.length() - 1);
        new SaveCourseOrderApi(sb.toString()).enqueue(getFbActivity());
    }

    public final void showCourseList(List<LectureCourse> courses) {
        // Only courses kept by filterDisplayedCourses reach the pager; if none remain, the failure
        // view is shown and the courses field is left as it was.
        courses = LectureCourse.filterDisplayedCourses(courses);
        if (CollectionUtils.isEmpty(courses)) {
            showLoadFailed();
        } else {
            this.courses = courses;
            setupCoursePager(courses);
            bindOpenCourseButton(courses);
        }
    }

    /**
     * Creates one GoodsFragment page per course, titled by its short name and tagged with
     * "lecture.card", installs a new adapter and connects the tabs. It then selects page 0 and
     * logs a course switch for the first course.
     */
    public final void setupCoursePager(List<LectureCourse> courses) {
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getContext());
        for (LectureCourse course : courses) {
            creator.add(course.getShortName(), GoodsFragment.class, GoodsFragment.newArguments(course, "lecture.card"));
        }
        pagerAdapter = new CoursePagerAdapter(getChildFragmentManager(), creator.create());
        courseLectureContainer.setAdapter(pagerAdapter);
        MaterialViewUtils.applyMaterialStyle(getContext(), courseTabs);
        courseTabs.setupWithViewPager(courseLectureContainer);
        pagerAdapter.notifyDataSetChanged();

        courseLectureContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // A pixel offset of 0 means the page has come to rest, and only then is an
                // exposure check scheduled for the content area.
                if (positionOffsetPixels == 0) {
                    ViewExposureTracker.forView(contentContainer).scheduleCheck();
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Uses the list this pager was built from, whose order matches the pages, to
                // report the selection with the course id and to log the view and switch.
                LectureCourse course = courses.get(position);
                Map<String, Object> params = new HashMap<>();
                params.put("course_id", course.getId());
                Analytics.getInstance().sendClickEvent(courseTabs, "lecture.courseselect", params);
                LectureTracker.logCourseView(course, null);
                LectureTracker.logCourseSwitch(LectureHomeFragment.this.getActivity(), course.getPrefix());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        courseLectureContainer.setCurrentItem(0);

        // setCurrentItem(0) may not fire onPageSelected when the pager is already on page 0, so
        // the first course's switch is logged here directly.
        if (CollectionUtils2.isNotEmpty(courses)){
            LectureCourse course = courses.get(0);
            LectureTracker.logCourseSwitch(LectureHomeFragment.this.getActivity(), course.getPrefix());
        }
    }

    /**
     * Hides the tab row and puts an empty-state message ("course loading failed") into the content
     * container.
     */
    public final void showLoadFailed() {
        tabContainer.setVisibility(View.GONE);
        ViewStateHelper.showEmpty(contentContainer, "课程加载失败");
    }

    /**
     * Without a selected province or with a blank province name, the location label is cleared and
     * hidden. Otherwise it shows the province, and clicking it opens a picker whose result updates
     * the course and reloads the pages.
     */
    public final void bindLocation(LectureCourse course) {
        if (course.getSelectProvince() == null || TextUtils.isEmpty(course.getSelectProvince().getShortName())) {
            locationView.setText(null);
            locationView.setVisibility(View.GONE);
            return;
        }

        locationView.setText(course.getSelectProvince().getShortName());
        StatisticsLogger.trackWithId(20010007L, "course", course.getShortName());
        locationView.setVisibility(View.VISIBLE);
        View.OnClickListener listener = v -> {
            // The picker callback saves the chosen province on the course object itself, and then
            // refreshGoods lets every page reload with it.
            locationViewUtils.switchLocation(getActivity(), courses, course, location -> {
                locationView.setText(location.getShortName());
                course.setSelectProvince(location);
                refreshGoods();
                StatisticsLogger.trackWithId(20010009L, "course", course.getShortName());
                Map<String, Object> params = new HashMap<>();
                params.put("province_selected", location.getShortName());
                Analytics.getInstance().sendClickEvent(locationView, "lecture.areaselected", params);
                LectureTracker.logClick("地区切换", course.getPrefix(), null);
            });
            StatisticsLogger.trackWithId(20010008L, "course", course.getShortName());
            Analytics.getInstance().reportClick(locationView, "lecture.areaselect");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        locationView.setOnClickListener(listener);
        // The guide's click is routed to the same listener, so tapping the guide acts like tapping
        // the label.
        locationViewUtils.setGuideClickListener(listener);
        // Stores the course prefix and province in the shared log context for later logs.
        LogContext.putString("course", course.getPrefix());
        LogContext.putString("province", course.getSelectProvince().getShortName());
    }

    /**
     * Asks every GoodsFragment page to update its province, then logs a view of the selected
     * course if the pager index is inside the list.
     */
    public final void refreshGoods() {
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Fragment fragment = pagerAdapter.getPage(i);
            if (fragment instanceof GoodsFragment) {
                ((GoodsFragment) fragment).updateProvince();
            }
        }

        if (CollectionUtils2.isNotEmpty(courses) && courseLectureContainer.getCurrentItem() < courses.size()) {
            LectureTracker.logCourseView(courses.get(courseLectureContainer.getCurrentItem()), null);
        }
    }

    @Override
    public void onNavSelected(CourseNav nav, int courseId) {
        LectureCourse course = getCurrentCourse(courses);
        // Pages can report their nav after the user has switched courses, so a callback whose
        // courseId no longer matches the selected course is dropped.
        if(course == null || course.getId() != courseId){// 回调的科目已不是当前科目时忽略
            return;
        }
        bindLocation(course);
        // With no nav, an empty top bar list or a null first entry, the member button is hidden.
        // Only the first top bar is used.
        if (nav == null || CollectionUtils2.isEmpty(nav.getTopBars())) {
            memberLectureBtn.setVisibility(View.GONE);
        } else {

            List<TopBar> topBars = nav.getTopBars();
            TopBar topBar = topBars.get(0);
            if (topBar == null) {
                memberLectureBtn.setVisibility(View.GONE);
                return;
            }
            memberLectureBtn.setVisibility(View.VISIBLE);

            // The stored version defaults to -1, so on first use any top bar version of 0 or more
            // counts as new. For example, a stored 3 and a current 5 show the new-content icon and
            // store 5.
            int version = SharedPrefs.get("host.common.pref", "member.lecture.content.version", -1);
            boolean isNewContent = topBar.getCurrentVersion() > version;
            memberLectureBtn.setImageResource(isNewContent ? R.drawable.icon_member_lecture_new_content : R.drawable.icon_member_lecture);
            if (isNewContent) {
                // Storing the version right away means the new-content icon appears only on the
                // first nav callback that sees that version; later callbacks show the plain icon.
                SharedPrefs.put("host.common.pref", "member.lecture.content.version", topBar.getCurrentVersion());
            }

            memberLectureBtn.setOnClickListener(v -> {
                StatisticsLogger.trackWithId(20010004L);
                Analytics.getInstance().reportClick(memberLectureBtn, "lecture.vip");
                LectureTracker.logClick("会员", course.getPrefix(), null);
                if (isNewContent) {
                    memberLectureBtn.setImageResource(R.drawable.icon_member_lecture);
                }
                SharedPrefs.put("host.common.pref", "member.lecture.tip.showed", true);

                // 先尝试 jumpPath，失败时跳转会员讲义页
                RouteRequest.RouteRequestBuilder jumpRequestBuilder = new RouteRequest.RouteRequestBuilder();
                jumpRequestBuilder.setPath(topBar.getJumpPath());
                // When the router reports it could not handle the top bar's path, this falls back
                // to a member lecture path built from the prefix and the top bar's course id. For
                // example, prefix "math" and course id 12 give "/math/member/lecture/12".
                if (!Router.getInstance().route(getActivity(), jumpRequestBuilder.build())) {
                    String prefix = course.getPrefix();
                    RouteRequest.RouteRequestBuilder memberRequestBuilder = new RouteRequest.RouteRequestBuilder();
                    memberRequestBuilder.setPath(String.format("/%s/member/lecture/%s", prefix, topBar.getCourseId()));
                    Router.getInstance().route(getActivity(), memberRequestBuilder.build());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Sends a page event with fixed placeholder ids. The first map is serialized to JSON as the
     * extra payload; the same map is then cleared and reused for the timestamp, page id and event
     * id.
     */
    public final void trackPageEvent(String eventid) {
        Map<String, String> extraInfo = new HashMap<>();
        extraInfo.put("fb_source", "bottom_nav_lectures");
        extraInfo.put("lecture_id", "-1");
        extraInfo.put("lecture_set_id", "-1");
        extraInfo.put("course_id", "-1");
        String ext = JsonUtils2.toJson(extraInfo);

        // Clearing is done only after toJson has produced the string, so the payload already holds
        // the first set of values and is not changed by this.
        extraInfo.clear();
        extraInfo.put("ts", System.currentTimeMillis() + "");
        extraInfo.put("page_id", "lecture_list");
        extraInfo.put("event_id", eventid);
        AliStatisticsLogger.getInstance();
        AliStatisticsLogger.sendLog("", extraInfo, ext);
    }

    @Override
    public String getPageId() {
        return "lecture";
    }
}
