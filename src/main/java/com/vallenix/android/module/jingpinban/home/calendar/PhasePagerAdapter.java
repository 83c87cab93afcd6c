/*
 * Supplies a ViewPager with one CalendarListFragment per syllabus phase of a user lecture, and
 * uses each phase's title as its tab title. Page positions map straight to indices in the phases
 * list.
 */
package com.vallenix.android.module.jingpinban.home.calendar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.vallenix.android.module.jingpinban.home.data.Syllabus;

import java.util.List;

/**
 * One calendar list page per syllabus phase, titled by the phase.
 */
public class PhasePagerAdapter extends FragmentPagerAdapter {
    public final long userLectureId;
    public final List<Syllabus.Phase> phases;

    public PhasePagerAdapter(@NonNull FragmentManager fragmentManager, long userLectureId, List<Syllabus.Phase> phases) {
        // With this behavior only the page on screen reaches the RESUMED state, and its neighbours
        // stay STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.userLectureId = userLectureId;
        this.phases = phases;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return CalendarListFragment.newInstance(userLectureId, phases.get(position));
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager never asks getItem or getPageTitle for a
        // position.
        return phases == null ? 0 : phases.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return phases.get(position).getTitle();
    }
}
