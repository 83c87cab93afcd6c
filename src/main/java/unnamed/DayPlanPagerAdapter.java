/*
 * Pages through a phase's day plans, one VIPLecturePhaseDayPlanFragment per plan. setData replaces
 * the plan list and the course, lecture, phase and subject values shared by every page, then
 * notifies the pager. getItem packs those shared values plus the plan's own id into a new
 * fragment's arguments. The title and date helpers read the same list by position.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.module.vip_lecture.home.exercise_phase.VIPLecturePhase;
import com.vallenix.android.module.vip_lecture.home.exercise_phase.VIPLecturePhaseDayPlanFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DayPlanPagerAdapter extends CachedFragmentPagerAdapter {
    public String keCourse;
    public long lectureId;
    public long phaseId;
    public long subjectId;
    public List<VIPLecturePhase.DayPlan> dayPlans = new ArrayList();

    public DayPlanPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<VIPLecturePhase.DayPlan> dayPlans, String keCourse, long lectureId, long phaseId, long subjectId) {
        // Elements are copied into the adapter's own list, so the caller's list can change
        // afterwards without affecting paging; a null argument throws.
        this.dayPlans.clear();
        this.dayPlans.addAll(dayPlans);
        this.keCourse = keCourse;
        this.lectureId = lectureId;
        this.phaseId = phaseId;
        this.subjectId = subjectId;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (CollectionUtils.isEmpty(this.dayPlans)) {
            return 0;
        }
        return this.dayPlans.size();
    }

    @Override
    public Fragment getItem(int position) {
        // position must be below getCount(); a new fragment is created on every call.
        VIPLecturePhase.DayPlan dayPlan = this.dayPlans.get(position);
        VIPLecturePhaseDayPlanFragment fragment = new VIPLecturePhaseDayPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ke_course", this.keCourse);
        bundle.putLong("lecture_id", this.lectureId);
        bundle.putLong("phase_id", this.phaseId);
        bundle.putLong("subject_id", this.subjectId);
        bundle.putLong("day_plan_id", dayPlan.getDayPlanId());
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The value goes to SimpleDateFormat as milliseconds in the default time zone; for example 0
     * formats as 1970.01.01 under UTC.
     */
    public final String formatDate(long sec) {
        return new SimpleDateFormat("yyyy.MM.dd").format(Long.valueOf(sec));
    }

    public String getDayTimeTextAt(int position) {
        // Formats the plan's getDayTime value as yyyy.MM.dd.
        return formatDate(this.dayPlans.get(position).getDayTime());
    }

    public String getTitleAt(int position) {
        return this.dayPlans.get(position).getTitle();
    }
}
