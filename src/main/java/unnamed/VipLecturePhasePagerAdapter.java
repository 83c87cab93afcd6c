/*
 * Pager adapter that makes one VIPLecturePhaseSubjectFragment page per Subject, titled by the
 * subject. setData stores the subjects together with the course key and the lecture, phase and
 * target day plan ids, then refreshes the pager. getItem reads those fields when it is called, so
 * each new fragment gets the shared ids plus its own subject id in its arguments bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.module.vip_lecture.home.data.Subject;
import com.vallenix.android.module.vip_lecture.home.exercise_phase.VIPLecturePhaseSubjectFragment;

import java.util.ArrayList;
import java.util.List;

public class VipLecturePhasePagerAdapter extends CachedFragmentPagerAdapter {

    public List<Subject> subjects = new ArrayList<>();
    public String keCourse;
    public long lectureId;
    public long phaseId;
    public long targetDayPlanId;

    public VipLecturePhasePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Gives 0 pages when the subject list is empty.
        return CollectionUtils.isEmpty(subjects) ? 0 : subjects.size();
    }

    @Override
    public Fragment getItem(int position) {
        Subject subject = subjects.get(position);
        Fragment fragment = new VIPLecturePhaseSubjectFragment();
        Bundle args = new Bundle();
        args.putString("ke_course", keCourse);
        args.putLong("lecture_id", lectureId);
        args.putLong("phase_id", phaseId);
        args.putLong("subject_id", subject.getId());
        args.putLong("target_day_plan_id", targetDayPlanId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public String getPageTitle(int position) {
        return subjects.get(position).getTitle();
    }

    public void setData(List<Subject> subjects, String keCourse, long lectureId, long phaseId, long targetDayPlanId) {
        // Copies the given subjects into the adapter's own list, so later changes to the caller's
        // list do not alter the pages.
        this.subjects.clear();
        this.subjects.addAll(subjects);
        this.keCourse = keCourse;
        this.lectureId = lectureId;
        this.phaseId = phaseId;
        this.targetDayPlanId = targetDayPlanId;
        // Notifies the pager so it asks for the count and the pages again.
        notifyDataSetChanged();
    }
}
