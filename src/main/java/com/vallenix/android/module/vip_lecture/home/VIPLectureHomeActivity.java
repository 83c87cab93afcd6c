/*
 * Home screen for a VIP lecture course. It loads a lecture through a view model, either by id or
 * by course prefix, then fills the header with user, progress, forecast and extra-lecture figures.
 * It also builds a tab pager whose first page is the evaluation and whose other pages are the
 * phases. A null lecture from the view model opens the buy page and closes this screen. App-bar
 * scroll listeners report the space below the tab strip to the view model, and they swap the tab
 * padding and shadows when the header collapses.
 */
package com.vallenix.android.module.vip_lecture.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.vip_lecture.R;
import com.vallenix.android.module.vip_lecture.home.data.User;
import com.vallenix.android.module.vip_lecture.home.data.UserStudyInfo;
import com.vallenix.android.module.vip_lecture.home.data.VIPLecture;
import com.vallenix.android.module.vip_lecture.home.exercise_evaluation.VIPLectureEvaluationFragment;
import com.vallenix.android.module.vip_lecture.home.exercise_phase.VIPLecturePhase;
import com.vallenix.android.module.vip_lecture.home.exercise_phase.VIPLecturePhaseDayPlanFragment;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.DensityUtils2;
import unnamed.ExerciseInfoFormatter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatusBarUtils;
import unnamed.ViewModelProviders;
import unnamed.ViewStateHelper;
import unnamed.VIPLecturePagerAdapter;
import unnamed.VIPLectureSelectCallback;
import unnamed.VIPLectureSelectDialog;

@Route("/{tiCourse}/vip_lecture/home")
public class VIPLectureHomeActivity extends VIPLectureFragmentActivity {
    /**
     * The tab to show. Page changes and selectPhasePage update it, and styleTabItems reads it to
     * choose the bold style.
     */
    public int selectedTabIndex = 0;
    /**
     * True only until the first lecture is bound, so the latest active phase is auto-picked on the
     * first bind only.
     */
    public boolean needsAutoSelect = true;

    @PathVariable
    public String tiCourse;

    @BindView(R.id.appbar_layout)
    public AppBarLayout appBarLayout;

    @BindView(R.id.root_container)
    public ViewGroup rootContainer;

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.tab_layout)
    public VIPLectureTabLayout tabLayout;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @BindView(R.id.avatar)
    public ImageView avatarView;

    @BindView(R.id.name)
    public TextView nameView;

    @BindView(R.id.hint)
    public TextView hintView;

    @BindView(R.id.progress)
    public TextView progressView;

    @BindView(R.id.progress_total)
    public TextView progressTotalView;

    @BindView(R.id.forecast_point)
    public TextView forecastPointView;

    @BindView(R.id.forecast_delta_text)
    public TextView forecastDeltaTextView;

    @BindView(R.id.forecast_delta_icon)
    public ImageView forecastDetailIconView;

    @BindView(R.id.extra_lecture_watched)
    public TextView extraLectureWatchedView;

    @BindView(R.id.extra_lecture_total)
    public TextView extraLectureTotalView;

    @BindView(R.id.title_bg)
    public ImageView titleBgView;

    @BindView(R.id.shadow_back)
    public ImageView shadowBackView;

    @BindView(R.id.shadow_left)
    public ImageView leftShadowView;

    @BindView(R.id.shadow_right)
    public ImageView rightShadowView;

    /**
     * A positive value at start loads the lecture by id; otherwise the lecture is loaded by
     * course. Each bound lecture overwrites it with its own id.
     */
    @RequestParam
    public long lectureId;

    /**
     * targetSubjectId and targetDayPlanId go to the pager adapter on bind. selectPhasePage resets
     * them to 0, so they affect only the first bind.
     */
    @RequestParam
    public long targetSubjectId;

    /**
     * The phase tab to open. A value of 0 lets the first bind pick a phase, and Long.MAX_VALUE
     * forces the first tab.
     */
    @RequestParam
    public long targetPhaseId;

    @RequestParam
    public long targetDayPlanId;

    public VIPLecturePagerAdapter pagerAdapter;

    public VIPLectureHomeViewModel viewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.vip_lecture_home_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // observeViewModel must run before loadInitialLecture because the load methods do nothing
        // while viewModel is null. initListeners can come first because its callbacks read
        // viewModel only when they fire.
        initListeners();
        observeViewModel();
        loadInitialLecture();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
    }

    @OnClick
    public void toExtraLecture() {
        VIPLecture lecture = viewModel.getLectureData().getValue();
        // Does nothing until a lecture with extra-lecture info is loaded. For example, prefix abc
        // and extra id 12 open /abc/lecture/12/extra/episodeset/list.
        if (lecture != null
                && lecture.getUserStudyInfo() != null
                && lecture.getUserStudyInfo().getExtraLecture() != null) {
            RouteRequest.RouteRequestBuilder routeRequestBuilder = new RouteRequest.RouteRequestBuilder();
            routeRequestBuilder.setPath(String.format(
                    "/%s/lecture/%s/extra/episodeset/list",
                    lecture.getKePrefix(),
                    lecture.getUserStudyInfo().getExtraLecture().getExtraLectureId()));
            Router.getInstance().open(getSelf(), routeRequestBuilder.build());
        }
    }

    @OnClick
    public void toForecast() {
        VIPLecture lecture = viewModel.getLectureData().getValue();
        if (lecture == null) {
            return;
        }

        RouteRequest.RouteRequestBuilder routeRequestBuilder = new RouteRequest.RouteRequestBuilder();
        // This path has no course segment. For example, lecture 42 opens /vip_lecture/forecast/42.
        routeRequestBuilder.setPath(String.format("/vip_lecture/forecast/%s", lecture.getId()));
        RouteRequest forecastRequest = routeRequestBuilder.build();
        Router.getInstance().open(getSelf(), forecastRequest);
    }

    @OnClick
    public void toProgress() {
        VIPLecture lecture = viewModel.getLectureData().getValue();
        if (lecture == null) {
            return;
        }

        RouteRequest.RouteRequestBuilder routeRequestBuilder = new RouteRequest.RouteRequestBuilder();
        // Uses the tiCourse path variable rather than the lecture prefix. For example, course abc
        // and lecture 42 open /abc/vip_lecture/progress/42.
        routeRequestBuilder.setPath(String.format("/%s/vip_lecture/progress/%s", tiCourse, lecture.getId()));
        RouteRequest routeRequest = routeRequestBuilder.build();
        Router.getInstance().open(getSelf(), routeRequest);
    }

    public final void styleTabItems() {
        // Sets the padding used while the header is expanded. The collapse listener in
        // initListeners replaces it with centring padding.
        if (tabLayout.getSlidingTabStrip() != null) {
            tabLayout.getSlidingTabStrip().setPadding(DensityUtils2.dp2px(7.5f), 0, DensityUtils2.dp2px(7.5f), 0);
        }

        for (int i = 0; i < tabLayout.getTabCount(); ++i) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Every call replaces the tab's custom view and copies in the adapter's page title for
            // the same index.
            tab.setCustomView(R.layout.vip_lecture_home_tab_item);

            TabItemHolder tabItemHolder = new TabItemHolder(tab.getCustomView());
            tabItemHolder.textView.setText(pagerAdapter.getPageTitle(i));

            // The initial style comes from selectedTabIndex: bold dark 19sp for the selected tab
            // and plain grey 15sp for the others. The listener below keeps these in step as the
            // selection changes.
            if (i == selectedTabIndex) {
                tabItemHolder.textView.setTypeface(Typeface.DEFAULT_BOLD);
                tabItemHolder.textView.setTextColor(Color.parseColor("#1B2126"));
                tabItemHolder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            } else {
                tabItemHolder.textView.setTypeface(Typeface.DEFAULT);
                tabItemHolder.textView.setTextColor(Color.parseColor("#C7C9CB"));
                tabItemHolder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // leave blank
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    return;
                }

                TabItemHolder tabItemHolder = new TabItemHolder(tab.getCustomView());
                tabItemHolder.textView.setTypeface(Typeface.DEFAULT);
                tabItemHolder.textView.setTextColor(Color.parseColor("#C7C9CB"));
                // setTextSize(float) is in scaled pixels, so it matches the explicit sp sizes used
                // above.
                tabItemHolder.textView.setTextSize(15);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    return;
                }

                TabItemHolder tabItemHolder = new TabItemHolder(tab.getCustomView());
                tabItemHolder.textView.setTypeface(Typeface.DEFAULT_BOLD);
                tabItemHolder.textView.setTextColor(Color.parseColor("#1B2126"));
                tabItemHolder.textView.setTextSize(19);
            }
        });
    }

    public final void observeViewModel() {
        viewModel = ViewModelProviders.ofActivity(this).get(VIPLectureHomeViewModel.class);
        viewModel.getLectureData().observe(getSelf(), lecture -> {
            // A null lecture is treated as nothing to show, so the buy page opens and this screen
            // finishes.
            if (lecture == null) {
                openBuyPage();
                finish();
                return;
            }

            lectureId = lecture.getId();
            bindLecture(lecture);
        });
        viewModel.getLectureListData().observe(getSelf(), lectures -> {
            // The list arrives after a title tap. A non-empty list opens the picker with the
            // current lecture marked, and an empty list only shows a toast.
            if (!CollectionUtils.isEmpty(lectures)) {
                VIPLecture lecture = viewModel.getLectureData().getValue();
                // With no current lecture there is nothing to mark as selected, so the list is
                // dropped.
                if (lecture == null) {
                    return;
                }

                new VIPLectureSelectDialog(
                        getSelf(),
                        getDialogManager(),
                        lectures,
                        lecture.getId(),
                        true,
                        new VIPLectureSelectCallback(getSelf(), lecture)).show();
            } else {
                ViewStateHelper.toast("你暂未购买精训班课程");
            }
        });
    }

    public final void loadInitialLecture() {
        // A lectureId of 0 or less falls back to loading by the tiCourse path variable.
        if (lectureId > 0) {
            loadLectureById(lectureId);
        } else {
            loadLectureByCourse();
        }
    }

    public final void loadLectureByCourse() {
        if (viewModel != null) {
            viewModel.loadLectureByPrefix(tiCourse);
        }
    }

    public final void loadLectureById(long id) {
        if (viewModel != null) {
            viewModel.loadLectureById(id);
        }
    }

    public final void bindLecture(VIPLecture lecture) {
        // bind user info
        hintView.setText(lecture.getProgressHint());
        bindUser(lecture.getUser());
        bindStudyInfo(lecture.getUserStudyInfo());

        // bind tab items
        List<BaseData> baseDataList = new ArrayList<>();
        // Pages are ordered evaluation first, then phases in lecture order, so a phase's tab index
        // is its list index plus one. selectPhasePage searches this same list.
        baseDataList.add(lecture.getEvaluation());
        baseDataList.addAll(lecture.getPhases());

        // A new adapter is created on every bind and replaces the pages of any earlier lecture.
        pagerAdapter = new VIPLecturePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.setData(
                baseDataList,
                lecture.getKePrefix(),
                lecture.getId(),
                targetSubjectId,
                targetDayPlanId);
        tabLayout.setupWithViewPager(viewPager);

        if (needsAutoSelect && targetPhaseId == 0) {
            // Scans from the last phase to the first, so the latest phase with status 5 or 10
            // wins. For example, statuses [10, 5, 0] pick the second phase, at tab index 2. If
            // none match, targetPhaseId stays 0 and selectedTabIndex is left as it was.
            for (int i = lecture.getPhases().size() - 1; i >= 0; --i) {
                VIPLecturePhase phase = lecture.getPhases().get(i);
                if (phase.getStatus() == 5
                        || phase.getStatus() == 10) {
                    targetPhaseId = phase.getPhaseId();
                    break;
                }
            }
        }
        selectPhasePage(targetPhaseId, baseDataList);

        // Styling runs after selection so that selectedTabIndex already names the tab to bold.
        styleTabItems();
        needsAutoSelect = false;
    }

    public final void bindUser(User user) {
        // user is dereferenced with no check, so every lecture passed here must carry a user. The
        // avatar loads circle-cropped, with the default avatar as placeholder.
        nameView.setText(String.format("%s，欢迎", user.getNickName()));
        Glide.with(avatarView)
                .load(user.getAvatarUrl())
                .apply(new RequestOptions().circleCrop()
                        .placeholder(R.drawable.user_avatar_default))
                .into(avatarView);
    }

    public final void bindStudyInfo(UserStudyInfo userStudyInfo) {
        // Each block below runs only when its part is present; a missing part leaves its views
        // showing their previous text.
        if (userStudyInfo == null) {
            return;
        }

        if (userStudyInfo.getTaskProgress() != null) {
            progressView.setText(String.valueOf(userStudyInfo.getTaskProgress().getCompletedCount()));
            // The total is shown with a leading slash beside the completed count. For example, 3
            // of 10 renders as 3 and /10.
            progressTotalView.setText(String.format("/%s", userStudyInfo.getTaskProgress().getTotalCount()));
        }

        if (userStudyInfo.getUserForecast() != null) {
            forecastPointView.setText(ExerciseInfoFormatter.formatScore(userStudyInfo.getUserForecast().getForecastPoint()));
            // The icon shows direction and the text shows size. For example, a delta of -2.5 picks
            // the down icon and passes 2.5 to formatScore, while a delta of zero counts as up.
            forecastDetailIconView.setImageResource(
                    userStudyInfo.getUserForecast().getDeltaPoint() >= 0 ?
                            R.drawable.vip_lecture_forecast_up_small :
                            R.drawable.vip_lecture_forecast_down_small);
            forecastDeltaTextView.setText(ExerciseInfoFormatter.formatScore(Math.abs(userStudyInfo.getUserForecast().getDeltaPoint())));
        }

        if (userStudyInfo.getExtraLecture() != null) {
            extraLectureWatchedView.setText(String.valueOf(userStudyInfo.getExtraLecture().getWatchedCount()));
            extraLectureTotalView.setText(String.format("/%s", userStudyInfo.getExtraLecture().getTotalCount()));
        }
    }

    public final void selectPhasePage(long phaseId, List<BaseData> dataList) {
        // A phaseId of 0 or less leaves selectedTabIndex unchanged. An id found in no entry also
        // leaves it unchanged, since only a match assigns it.
        if (phaseId > 0) {
            // Long.MAX_VALUE selects the first page
            if (phaseId == Long.MAX_VALUE) {
                selectedTabIndex = 0;
            } else {
                for (int i = 0; i < dataList.size(); ++i) {
                    BaseData data = dataList.get(i);
                    // Only phase entries are compared, so the evaluation page at index 0 never
                    // matches.
                    if (data instanceof VIPLecturePhase
                            && ((VIPLecturePhase) data).getPhaseId() == phaseId) {
                        selectedTabIndex = i;
                        break;
                    }
                }
            }
        }
        viewPager.setCurrentItem(selectedTabIndex >= 0 ? selectedTabIndex : 0);

        // Clears the subject and day-plan targets so that later binds do not pass them to a new
        // adapter. targetPhaseId is kept.
        targetSubjectId = targetDayPlanId = 0;
    }

    public final void openBuyPage() {
        Router router = Router.getInstance();
        RouteRequest.RouteRequestBuilder routeRequestBuilder = new RouteRequest.RouteRequestBuilder();
        routeRequestBuilder.setPath(String.format("/%s/vip_lecture/buy", tiCourse));
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing buy page in the task
        // instead of stacking another one.
        routeRequestBuilder.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        router.open(getSelf(), routeRequestBuilder.build());
    }

    public final void initListeners() {
        titleBar.setListener(new TitleBar.NoOpTitleBarListener() {
            @Override
            public void onTitleClick() {
                // A title tap fetches the lecture list, and observeViewModel turns the result into
                // the picker or a toast.
                viewModel.loadLectureList(tiCourse);
            }
        });

        shadowBackView.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Every offset callback shares one array, which getLocationOnScreen overwrites each time.
        int[] locationArray = new int[2];
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            tabLayout.getLocationOnScreen(locationArray);
            int totalHeight = rootContainer.getRootView().getHeight();
            // Computes the space below the tab strip as root height minus the strip's bottom edge
            // on screen. For example, a 2000px root with the strip at 600px and 100px tall gives
            // 1300, which is published to the view model's count data.
            int height = totalHeight - (locationArray[1] + tabLayout.getHeight());
            viewModel.getCountData().setValue(height);
        });

        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // The header counts as collapsed once less than 45dp of the title background remains
            // visible. verticalOffset is zero or negative, so a 300px background at offset -260
            // leaves 40px to compare with 45dp in pixels.
            if (titleBgView.getHeight() + verticalOffset < DensityUtils2.dp2px(45f)) {
                // The left shadow's visibility records the current state, so each branch does its
                // work once per transition and not on every offset.
                if (leftShadowView.getVisibility() == View.VISIBLE) {
                    return;
                }

                leftShadowView.setVisibility(View.VISIBLE);
                rightShadowView.setVisibility(View.VISIBLE);
                shadowBackView.setVisibility(View.VISIBLE);

                int width = getResources().getDisplayMetrics().widthPixels;

                // The shadows are still shown when there are no tabs; only the padding step is
                // skipped.
                if (tabLayout.getTabCount() <= 0 || tabLayout.getSlidingTabStrip() == null) {
                    return;
                }
                TabLayout.Tab firstTab, lastTab;
                firstTab = tabLayout.getTabAt(0);
                lastTab = tabLayout.getTabAt(tabLayout.getTabCount() - 1);
                View firstView = firstTab.getCustomView();
                View lastView = lastTab.getCustomView();
                // Half the spare screen width on each side lets the first and last tabs sit at the
                // centre. For example, a 1080px screen and a 200px first tab give 440px of left
                // padding.
                int paddingLeft = firstView != null ? (width - firstView.getWidth()) / 2 : 0;
                int paddingRight = lastView != null ? (width - lastView.getWidth()) / 2 : 0;
                tabLayout.getSlidingTabStrip().setPadding(paddingLeft, 0, paddingRight, 0);
                // Posted so the scroll reset runs after this callback returns, when the padding
                // change has been applied, to bring the selected tab back into line.
                tabLayout.post(() -> tabLayout.setScrollPosition(
                        tabLayout.getSelectedTabPosition(),
                        0f,
                        true));
            } else {
                if (leftShadowView.getVisibility() == View.GONE) {
                    return;
                }

                leftShadowView.setVisibility(View.GONE);
                rightShadowView.setVisibility(View.GONE);
                shadowBackView.setVisibility(View.GONE);

                // Expanding restores the same 7.5dp padding that styleTabItems sets.
                if (tabLayout.getSlidingTabStrip() != null) {
                    tabLayout.getSlidingTabStrip()
                            .setPadding(DensityUtils2.dp2px(7.5f), 0, DensityUtils2.dp2px(7.5f), 0);
                }
                tabLayout.post(() -> tabLayout.setScrollPosition(
                        tabLayout.getSelectedTabPosition(),
                        0f,
                        true));
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps selectedTabIndex on the visible page, so a later bind and restyle start
                // from that tab.
                selectedTabIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void handleFragmentResult(
            Fragment fragment,
            int requestCode,
            int resultCode,
            @Nullable Intent data) {
        // The base class calls this for every fragment in the tree. Only added, non-detached
        // evaluation and day-plan fragments receive the result.
        if (fragment.isAdded()
                && !fragment.isDetached()
                && (fragment instanceof VIPLectureEvaluationFragment
                || fragment instanceof VIPLecturePhaseDayPlanFragment)) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Finds the text view inside a tab's custom view. A new holder is created for each lookup
     * rather than being cached.
     */
    public class TabItemHolder {
        public TextView textView;

        public TabItemHolder(View view) {
            textView = view.findViewById(R.id.text_view);
        }
    }
}
