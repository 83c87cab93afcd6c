/*
 * Holds a lecture's progress as a tree: an optional evaluation, then phases, each phase holding
 * subjects, each subject holding daily plans. VIPLectureProgressActivity walks the tree in order
 * to flatten it into list rows. While doing so it copies each phase's id onto its subjects and
 * plans, and the subject id onto its plans, so a single row's object carries every id needed to
 * open the home page at it.
 */
package com.vallenix.android.module.vip_lecture.home.progress;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.vip_lecture.home.data.Subject;
import com.vallenix.android.module.vip_lecture.home.exercise_evaluation.VIPLectureEvaluation;

import java.util.List;

/**
 * Top-level response; phases is iterated without a null check, so it must be a non-null list.
 */
public class VIPLectureProgress extends BaseData {

    public long userLectureId;
    public VIPLectureEvaluation evaluation;
    public List<Phase> phases;

    public VIPLectureEvaluation getEvaluation() {
        return evaluation;
    }

    public List<Phase> getPhases() {
        return phases;
    }

    public long getUserLectureId() {
        return userLectureId;
    }

    public static class Phase extends BaseData{
        public long phaseId;
        public String title;
        /**
         * Also iterated without a null check when rows are built.
         */
        public List<PhaseSubject> subjects;

        public long getPhaseId() {
            return phaseId;
        }

        public List<PhaseSubject> getSubjects() {
            return subjects;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class PhaseSubject extends BaseData{
        /**
         * Overwritten with the enclosing phase's id when rows are built, whatever the response
         * carried.
         */
        public long phaseId;
        public Subject subject;
        public List<DailyPlan> dailyPlans;

        public List<DailyPlan> getDailyPlans() {
            return dailyPlans;
        }

        public long getPhaseId() {
            return phaseId;
        }

        public Subject getSubject() {
            return subject;
        }

        public void setPhaseId(long phaseId) {
            this.phaseId = phaseId;
        }
    }

    public static class DailyPlan extends BaseData {
        /**
         * Both ids are overwritten when rows are built; subjectId becomes 0 when the owning entry
         * has no subject.
         */
        public long phaseId;
        public long subjectId;
        public long planId;
        public String title;
        public int status;
        public long startTime;
        public int finishedCount;
        public int totalCount;

        public int getFinishedCount() {
            return finishedCount;
        }

        public long getPhaseId() {
            return phaseId;
        }

        public long getPlanId() {
            return planId;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public long getSubjectId() {
            return subjectId;
        }

        public String getTitle() {
            return title;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setPhaseId(long phaseId) {
            this.phaseId = phaseId;
        }

        public void setSubjectId(long subjectId) {
            this.subjectId = subjectId;
        }
    }
}
