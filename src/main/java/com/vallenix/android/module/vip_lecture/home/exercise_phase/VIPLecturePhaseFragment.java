/*
 * Shows one lecture phase as either a locked message or one tab per subject over a pager of
 * subject pages. loadPhase first looks in the activity-scoped view model's phase map under
 * "lectureId-phaseId" and calls the phase API only on a miss, storing the result for later
 * instances. The target subject and day plan come from the arguments and, on first load, fall back
 * to the phase's selected ones. They choose the first tab, and the day plan id is passed to the
 * pager adapter once and then cleared. A height value from the view model sizes the locked
 * container while it is visible, and tab titles are restyled as the selection changes.
 */
package com.vallenix.android.module.vip_lecture.home.exercise_phase;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.vip_lecture.R;
import com.vallenix.android.module.vip_lecture.home.VIPLectureHomeViewModel;
import com.vallenix.android.module.vip_lecture.home.VIPLectureTabLayout;
import com.vallenix.android.module.vip_lecture.home.data.Subject;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.ui.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.DensityUtils2;
import unnamed.MainThreadScheduler;
import io.reactivex.schedulers.Schedulers;
import unnamed.VIPLectureApi;
import unnamed.ViewModelProviders;
import unnamed.VipLecturePhasePagerAdapter;

public class VIPLecturePhaseFragment extends FbFragment {

    @BindView(R.id.locked_container)
    public ViewGroup lockedContainer;
    @BindView(R.id.locked_text)
    public TextView lockedTextView;
    @BindView(R.id.content_container)
    public ViewGroup contentContainer;
    @BindView(R.id.tab_layout)
    public VIPLectureTabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    /**
     * A new adapter replaces this one on every showPhaseContent, so page fragments are recreated
     * each time phase content is shown.
     */
    public VipLecturePhasePagerAdapter pagerAdapter;

    public long lectureId;
    public long phaseId;

    public String keCourse;

    public long targetSubjectId;
    public long targetDayPlanId;
    /**
     * Lets the phase's default subject and day plan apply only on the first showPhaseContent;
     * later calls keep the ids already chosen.
     */
    public boolean firstLoad = true;

    // 记录当前选择的是哪个tab
    public int selectedTabIndex = 0;

    /**
     * Assigned in observeLockHeight, which onActivityCreated calls before loadPhase; loadPhase's
     * null check covers any other order.
     */
    public VIPLectureHomeViewModel viewModel;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        keCourse = getArguments().getString("ke_course", "gwy");
        lectureId = getArguments().getLong("lecture_id", 0);
        phaseId = getArguments().getLong("phase_id", 0);
        targetSubjectId = getArguments().getLong("target_subject_id", 0);
        targetDayPlanId = getArguments().getLong("target_day_plan_id", 0);

        setupViewPager();
        // Must come before loadPhase, because it assigns viewModel, which both the cache lookup
        // and the response handler read.
        observeLockHeight();
        loadPhase();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vip_lecture_phase_fragment, container, false);
    }

    private void setupViewPager() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tracks swipes as well as tab taps. selectInitialTab reuses this index when no
                // target subject matches, so a rebuilt pager stays on the page last shown.
                selectedTabIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void observeLockHeight() {
        viewModel = ViewModelProviders.ofActivity(getFbActivity()).get(VIPLectureHomeViewModel.class);
        // The observed value becomes the locked container's height in pixels, with full width.
        viewModel.getCountData().observe(this, can -> {
            // Values that arrive while the locked view is hidden are skipped, so its height
            // changes only while it is shown.
            if (lockedContainer.getVisibility() == View.GONE) {
                return;
            }

            LinearLayout.LayoutParams lockContainerLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    can
            );
            lockedContainer.setLayoutParams(lockContainerLayoutParams);
        });
    }

    private void loadPhase() {
        // 优先使用已缓存的阶段数据
        if (viewModel != null && viewModel.getPhaseMapData().getValue() != null) {
            // Key example: lecture 12, phase 3 gives "12-3". A hit skips the network and goes
            // through the same showPhaseContent path as a fresh response.
            VIPLecturePhase phase = viewModel.getPhaseMapData().getValue().get(lectureId + "-" + phaseId);
            if (phase != null) {
                showPhaseContent(phase);
                return;
            }
        }

        // Passes 0 for subject and day plan and relies on the response's selected fields, whereas
        // the day plan fragment sends its own ids.
        VIPLectureApi.getInstance().getPhase(lectureId, phaseId, 0, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new RspObserver<VIPLecturePhase>() {
                    @Override
                    public void onFailure(BaseRsp<VIPLecturePhase> rsp) {
                        super.onFailure(rsp);
                        // The server's message is shown as the locked text, whatever it contains.
                        showLockedMessage(rsp.getMsg());
                    }

                    @Override
                    public void onRspData(@NonNull VIPLecturePhase data) {
                        // Stores the phase under the same key the cache lookup uses, so later
                        // instances for this lecture and phase skip the request.
                        Map<String, VIPLecturePhase> map = viewModel.getPhaseMapData().getValue();
                        map.put(lectureId + "-" + phaseId, data);
                        viewModel.getPhaseMapData().postValue(map);

                        showPhaseContent(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors change no view, so both containers keep their previous
                        // state.
                        super.onError(e);
                    }
                });
    }

    private void showLockedMessage(final String message) {
        lockedContainer.setVisibility(View.VISIBLE);
        lockedTextView.setText(message);
        contentContainer.setVisibility(View.GONE);
    }

    private void showPhaseContent(VIPLecturePhase phase) {
        // Status 1 shows the fixed locked text and leaves tabs and pager untouched.
        if (phase.getStatus() == 1) {
            showLockedMessage("当前学习任务暂未解锁");
            return;
        }

        lockedContainer.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);

        List<Subject> subjects = new ArrayList<>();
        boolean hasSubject = false;
        // Subjects with a null subject are skipped, so the subject list, pages and tabs all line
        // up by index. getSubjectDayPlans must be non-null.
        for (VIPLecturePhase.SubjectDayPlan subjectDayPlan : phase.getSubjectDayPlans()) {
            if (subjectDayPlan.getSubject() == null) {
                continue;
            }
            subjects.add(subjectDayPlan.getSubject());
            // The tab strip shows only if some subject has a positive id; for example, a single
            // subject with id 0 hides the strip while its page still shows.
            if (subjectDayPlan.getSubject().getId() > 0) {
                hasSubject = true;
            }
        }

        // Applies the server's default only when no target came in the arguments, and only on
        // first load.
        if (firstLoad && targetSubjectId == 0 && phase.getSelectedSubject() != null) {
            targetSubjectId = phase.getSelectedSubject().getId();
        }

        if (firstLoad && targetDayPlanId == 0 && phase.getSelectedDayPlan() != null) {
            targetDayPlanId = phase.getSelectedDayPlan().getDayPlanId();
        }

        tabLayout.setVisibility(hasSubject ? View.VISIBLE : View.GONE);

        // setData receives targetDayPlanId before selectInitialTab clears it, so only the first
        // build passes a day plan to the pages.
        pagerAdapter = new VipLecturePhasePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.setData(subjects, keCourse, lectureId, phaseId, targetDayPlanId);

        // Must follow setAdapter and setData, because setupTabStyles walks the tabs that exist at
        // that point.
        tabLayout.setupWithViewPager(viewPager);
        
        // Runs before setupTabStyles so the highlighted tab matches selectedTabIndex.
        selectInitialTab(targetSubjectId, subjects);
        setupTabStyles();

        firstLoad = false;
    }
    
    private void selectInitialTab(long subjectId, List<Subject> subjects) {
        // For example, target 7 with subject ids [3, 7] gives index 1. With id 0 or no match, the
        // previous index stays: 0 at first, later the last page shown.
        if (subjectId > 0) {
            for (int i = 0; i < subjects.size(); i++) {
                if (subjects.get(i).getId() == subjectId) {
                    selectedTabIndex = i;
                    break;
                }
            }
        }
        viewPager.setCurrentItem(selectedTabIndex >= 0 ? selectedTabIndex : 0);

        // 清空默认选中的学习计划
        targetDayPlanId = 0;
    }

    /**
     * tab样式
     */
    public class TabViewHolder {
        public TextView titleView;

        public TabViewHolder(View view) {
            titleView = view.findViewById(R.id.text_view);
        }
    }

    private void setupTabStyles() {
        // The strip gets 7.5dp horizontal padding on both sides only when the layout exposes one.
        if (tabLayout.getSlidingTabStrip() != null) {
            tabLayout.getSlidingTabStrip().setPadding(
                    DensityUtils2.dpToPx(7.5f),
                    0,
                    DensityUtils2.dpToPx(7.5f),
                    0
            );
        }
        // Each tab gets the custom item layout and the adapter's title; the selected tab is bold
        // in the highlight colour, the others regular in a muted colour, all at 15sp.
        for (int i = 0; i < tabLayout.getTabCount(); ++i) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.vip_lecture_home_tab_item);
            TabViewHolder holder = new TabViewHolder(tab.getCustomView());
            holder.titleView.setText(pagerAdapter.getPageTitle(i));
            if (i == selectedTabIndex) {
                holder.titleView.setTypeface(Typeface.DEFAULT_BOLD);
                holder.titleView.setTextColor(Color.parseColor("#FE7C04"));
                holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            } else {
                holder.titleView.setTypeface(Typeface.DEFAULT);
                holder.titleView.setTextColor(Color.parseColor("#C7C9CB"));
                holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            }
        }
        // Keeps the same two styles in step as the selection changes later. The single-argument
        // setTextSize below uses sp, matching the 15sp set above.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a custom view are left as they are, since there is no title view to
                // restyle.
                if (tab.getCustomView() == null) {
                    return;
                }
                TabViewHolder holder = new TabViewHolder(tab.getCustomView());
                holder.titleView.setTypeface(Typeface.DEFAULT_BOLD);
                holder.titleView.setTextColor(Color.parseColor("#FE7C04"));
                holder.titleView.setTextSize(15);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    return;
                }
                TabViewHolder holder = new TabViewHolder(tab.getCustomView());
                holder.titleView.setTypeface(Typeface.DEFAULT);
                holder.titleView.setTextColor(Color.parseColor("#C7C9CB"));
                holder.titleView.setTextSize(15);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
