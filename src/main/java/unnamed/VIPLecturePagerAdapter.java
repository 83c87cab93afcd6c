/*
 * Feeds the lecture home pager from a list of phase and evaluation items, plus the course, lecture
 * and target ids shared by every page. setData replaces all of this at once and then notifies.
 * getItem reads the current fields each time a page is built, so pages built after a later setData
 * see the new ids. As a state adapter, it destroys pages out of view and rebuilds them through
 * getItem.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.vip_lecture.home.exercise_evaluation.VIPLectureEvaluation;
import com.vallenix.android.module.vip_lecture.home.exercise_evaluation.VIPLectureEvaluationFragment;
import com.vallenix.android.module.vip_lecture.home.exercise_phase.VIPLecturePhase;
import com.vallenix.android.module.vip_lecture.home.exercise_phase.VIPLecturePhaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The lecture home tabs: the entrance evaluation first, then one page per phase.
 */
public class VIPLecturePagerAdapter extends FragmentStatePagerAdapter {
    public final List<BaseData> items = new ArrayList<>();
    public String keCourse;
    public long lectureId;
    public long targetSubjectId;
    public long targetDayPlanId;

    public VIPLecturePagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setData(List<BaseData> items, String keCourse, long lectureId, long targetSubjectId, long targetDayPlanId) {
        this.items.clear();
        if (items != null) {
            // Null items are dropped, so positions count only real pages.
            for (BaseData item : items) {
                if (item != null) {
                    this.items.add(item);
                }
            }
        }
        this.keCourse = keCourse;
        this.lectureId = lectureId;
        this.targetSubjectId = targetSubjectId;
        this.targetDayPlanId = targetDayPlanId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        BaseData item = items.get(position);
        // Phase pages receive their arguments in a Bundle; the target subject and day plan are the
        // same for every phase.
        if (item instanceof VIPLecturePhase) {
            Bundle args = new Bundle();
            args.putString("ke_course", keCourse);
            args.putLong("lecture_id", lectureId);
            args.putLong("phase_id", ((VIPLecturePhase) item).getPhaseId());
            args.putLong("target_subject_id", targetSubjectId);
            args.putLong("target_day_plan_id", targetDayPlanId);
            VIPLecturePhaseFragment fragment = new VIPLecturePhaseFragment();
            fragment.setArguments(args);
            return fragment;
        }
        // Any item that is not a phase, including the evaluation, gets an evaluation page with no
        // arguments.
        return new VIPLectureEvaluationFragment();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        BaseData item = items.get(position);
        if (item instanceof VIPLecturePhase) {
            return ((VIPLecturePhase) item).getTitle();
        }
        if (item instanceof VIPLectureEvaluation) {
            return ((VIPLectureEvaluation) item).getTitle();
        }
        // Items of neither type get an empty title.
        return "";
    }
}
