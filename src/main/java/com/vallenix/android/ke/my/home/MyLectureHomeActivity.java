package com.vallenix.android.ke.my.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.LectureCourse;
import com.vallenix.android.ke.hidden.HiddenLectureListActivity;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.LectureEventTracker;
import unnamed.StatisticsLogger;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.DimenUtils;
import unnamed.GuideItemFactory;
import unnamed.GuideController;
import unnamed.GuideItem;

@Route("/{kePrefix}/lecture/mine")
public class MyLectureHomeActivity extends BaseLectureListActivity {

    /**
     * Filled from the {kePrefix} segment of the route path. It is passed to the hidden-lecture
     * screen and to the page tracking event.
     */
    @PathVariable
    public String kePrefix;
    public ImageView searchIcon;
    public GuideController menuAdapter;

    @Override
    public void showEmptyView() {
        // Sets this screen's failure text before the base method makes the view visible.
        binding.empty.setText("我的课程加载失败");
        super.showEmptyView();
    }

    /**
     * Synchronized, so concurrent callers on this activity append and show one at a time. The
     * search entry is added only when the factory returns one, the caller's list is changed in
     * place, and nothing is shown if the list ends up empty.
     */
    public synchronized void appendSearchEntry(@NonNull List<GuideItem> items) {
        GuideItem searchEntry = GuideItemFactory.create(searchIcon);
        if (searchEntry != null) {
            items.add(searchEntry);
        }
        if (items.isEmpty()) {
            return;
        }
        menuAdapter.show(items);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        binding.titleBar.setTitleResId(R.string.user_center_lecture_mine);
        binding.titleBar.setRightImageResId(R.drawable.lecture_my_hidden);
        binding.titleBar.setListener(new TitleBar.NoOpTitleBarListener() {
            @Override
            public boolean onBackClick() {
                LectureEventTracker.track(MyLectureHomeActivity.this, LectureEventTracker.EVENT_BACK);
                return super.onBackClick();
            }

            @Override
            public void onRightClick() {
                Intent hiddenLectureListIntent = new Intent(getSelf(), HiddenLectureListActivity.class);
                hiddenLectureListIntent.putExtra("kePrefix", kePrefix);
                // Started for a result, so the hidden-lecture screen can report back under request
                // code 100.
                startActivityForResult(hiddenLectureListIntent, 100);
                LectureEventTracker.track(MyLectureHomeActivity.this, LectureEventTracker.EVENT_HIDDEN);
            }
        });
        binding.divider.setVisibility(View.VISIBLE);
        // appendSearchEntry relies on menuAdapter and searchIcon, both set here. searchIcon stays
        // null when the root container is not a RelativeLayout.
        menuAdapter = new GuideController(this);
        View rootView = findViewById(R.id.root_container);
        if (rootView instanceof RelativeLayout) {
            RelativeLayout relativeLayout = (RelativeLayout)rootView;
            searchIcon = new ImageView(this);
            searchIcon.setImageResource(R.drawable.icon_lecture_search_my);
            searchIcon.setScaleType(ImageView.ScaleType.CENTER);
            // Gives the icon a touch area of at least 44 dp on each side; the end margin below
            // places it 44 dp in from the end edge.
            searchIcon.setMinimumWidth(DimenUtils.dpToPx(44));
            searchIcon.setMinimumHeight(DimenUtils.dpToPx(44));
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            p.setMarginEnd(DimenUtils.dpToPx(44));
            p.addRule(21);
            p.addRule(10);
            searchIcon.setLayoutParams(p);
            relativeLayout.addView(searchIcon);
            // A tap logs a statistics event, routes to the mine search path with searchType 2,
            // records the search event and reports the click to Sensors tracking.
            searchIcon.setOnClickListener(v -> {
                StatisticsLogger.trackWithId(40011001L);
                Router.getInstance().route(getSelf(), new RouteRequest.RouteRequestBuilder()
                        .path("/lecture/search/mine")
                        .addParam("searchType", 2)
                        .build());
                LectureEventTracker.track(this, LectureEventTracker.EVENT_SEARCH);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        LectureEventTracker.trackWithPrefix(this, LectureEventTracker.EVENT_COURSE_PAGE, kePrefix);
    }

    @Override
    public String getPageName() {
        return "mycourse.page";
    }

    @Override
    public void onPageSelected(int position) {
        LectureEventTracker.track(this, LectureEventTracker.EVENT_COURSE_PAGE);
    }

    @Override
    public FragmentPagerItems.Creator createPagerItems() {
        FragmentPagerItems.Creator createItems = FragmentPagerItems.with(this);
        // Only courses kept by filterDisplayedCourses get a tab, in the order that method returns
        // them. Each tab is titled by the course's short name, and its fragment receives the
        // course prefix and short name, so three kept courses give three tabs.
        for (LectureCourse cours : LectureCourse.filterDisplayedCourses(courses)) {
            createItems.add(cours.getShortName(),
                    MyLectureHomeFragment.class, MyLectureHomeFragment.createArguments(cours.getPrefix(), cours.getShortName()));
        }
        return createItems;
    }
}
