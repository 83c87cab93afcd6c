/*
 * Builds its layout in code, a scrollable tab bar over a pager, and fills the pager with the day
 * plans of one subject, taken from the phase cached in the activity's home view model. The ids
 * come from the arguments in onCreate. createView collects the matching day plans, and the adapter
 * creates one VIPLecturePhaseDayPlanFragment per plan on demand, passing the same ids plus the
 * plan's id. Finally the pager jumps to the target day plan if it is present. If the phase is not
 * cached yet, the pager stays empty.
 */
package com.vallenix.android.module.vip_lecture.home.exercise_phase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.vip_lecture.home.VIPLectureHomeViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ViewModelProviders;

/**
 * One subject of a phase: a tab per day plan, each page a VIPLecturePhaseDayPlanFragment. The phase
 * comes from the home view model's cache under "lectureId-phaseId".
 */
public class VIPLecturePhaseSubjectFragment extends FbFragment {
    public String keCourse;
    public long lectureId;
    public long phaseId;
    public long subjectId;
    public long targetDayPlanId;

    public final List<VIPLecturePhase.DayPlan> dayPlans = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set by whoever creates the fragment, otherwise getArguments() is null
        // here; each value falls back to a default, "gwy" for the course and 0 for the ids.
        keCourse = getArguments().getString("ke_course", "gwy");
        lectureId = getArguments().getLong("lecture_id", 0);
        phaseId = getArguments().getLong("phase_id", 0);
        subjectId = getArguments().getLong("subject_id", 0);
        targetDayPlanId = getArguments().getLong("target_day_plan_id", 0);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TabLayout tabLayout = new TabLayout(inflater.getContext());
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        root.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewPager viewPager = new ViewPager(inflater.getContext());
        // A generated id is needed because FragmentStatePagerAdapter places its pages in the pager
        // by container id.
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        VIPLectureHomeViewModel viewModel = ViewModelProviders.ofActivity(requireActivity()).get(VIPLectureHomeViewModel.class);
        Map<String, VIPLecturePhase> phases = viewModel.getPhaseMapData().getValue();
        // The cache key joins the two ids with a dash; for example, lecture 12 and phase 3 give
        // "12-3".
        VIPLecturePhase phase = phases != null ? phases.get(lectureId + "-" + phaseId) : null;
        // The list is cleared first because createView can run again for the same fragment, for
        // example when it returns from the back stack.
        dayPlans.clear();
        if (phase != null && phase.getSubjectDayPlans() != null) {
            for (VIPLecturePhase.SubjectDayPlan subjectDayPlan : phase.getSubjectDayPlans()) {
                // Every subject entry whose id matches adds its plans, so several entries for one
                // subject are joined in order.
                if (subjectDayPlan.getSubject() != null && subjectDayPlan.getSubject().getId() == subjectId
                        && subjectDayPlan.getDayPlans() != null) {
                    dayPlans.addAll(subjectDayPlan.getDayPlans());
                }
            }
        }

        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                args.putString("ke_course", keCourse);
                args.putLong("lecture_id", lectureId);
                args.putLong("phase_id", phaseId);
                args.putLong("subject_id", subjectId);
                args.putLong("day_plan_id", dayPlans.get(position).getDayPlanId());
                VIPLecturePhaseDayPlanFragment fragment = new VIPLecturePhaseDayPlanFragment();
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return dayPlans.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return dayPlans.get(position).getTitle();
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // The first plan with the target id wins; if none matches, including a target of 0 that no
        // plan has, the pager stays on the first tab.
        for (int i = 0; i < dayPlans.size(); i++) {
            if (dayPlans.get(i).getDayPlanId() == targetDayPlanId) {
                viewPager.setCurrentItem(i, false);
                break;
            }
        }
        return root;
    }
}
