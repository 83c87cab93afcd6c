/*
 * Holds the data for one lecture report: top-level totals, the user, optional score figures and
 * per-subject statistics. Every type here extends BaseData and exposes public fields through plain
 * getters. The score panel reads the user, lecture name, score figures, finish ratio and the two
 * second counts. It treats ratios as fractions and the forecast score as out of 100. A null
 * scoreWithDiff tells the panel to hide its score section.
 */
package com.vallenix.android.one_to_one.lecture.report.data;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.one_to_one.home.SubjectSet;
import com.vallenix.android.one_to_one.lecture.detail.SystemLecture;

import java.util.List;

public class O2OLectureReport extends BaseData {

    public long userLectureId;
    public String shareId;
    public String lectureName;
    /**
     * This and the next field are second counts. The panel passes each one to the duration
     * formatter for both its value and its unit.
     */
    public long finishLearningSecond;
    public long finishLiveEpisodeSecond;
    /**
     * A fraction of the lecture finished. The panel multiplies it by 100, so 0.5 is shown as "50".
     */
    public float finishRatio;
    /**
     * The panel dereferences this without a null check to load the avatar and nickname.
     */
    public UserInfo user;
    /**
     * May be null. The panel then hides its whole score section.
     */
    public ScoreWithDiff scoreWithDiff;
    public List<SubjectStatReport> subjectStatReports;
    public List<SystemLecture.PreEvaluation> preEvaluations;

    public long getUserLectureId() {
        return userLectureId;
    }

    public String getShareId() {
        return shareId;
    }

    public String getLectureName() {
        return lectureName;
    }

    public long getFinishLearningSecond() {
        return finishLearningSecond;
    }

    public long getFinishLiveEpisodeSecond() {
        return finishLiveEpisodeSecond;
    }

    public float getFinishRatio() { return finishRatio; }

    public UserInfo getUser() {
        return user;
    }

    public ScoreWithDiff getScoreWithDiff() {
        return scoreWithDiff;
    }

    /**
     * Returns the stored list itself, so a caller's changes alter this report.
     */
    public List<SubjectStatReport> getSubjectStatReports() {
        return subjectStatReports;
    }

    public List<SystemLecture.PreEvaluation> getPreEvaluations() {
        return preEvaluations;
    }

    /**
     * avatarUrl goes through ImageUrlBuilder before the panel loads it into the avatar view.
     */
    public static class UserInfo extends BaseData {

        public String nickName;
        public String avatarUrl;
        public long id;

        public String getNickName() {
            return nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public long getId() {
            return id;
        }
    }

    /**
     * correctRatio and correctRatioChange are fractions that the panel scales by 100, so 0.05 is
     * shown as a change of 5. forecastScore is on a 0 to 100 scale and is divided by 100 for the
     * ring. forecastScoreChange is shown unscaled.
     */
    public static class ScoreWithDiff extends BaseData {

        public float correctRatio;
        public float correctRatioChange;
        public float forecastScore;
        public float forecastScoreChange;

        public float getCorrectRatio() {
            return correctRatio;
        }

        public float getCorrectRatioChange() {
            return correctRatioChange;
        }

        public float getForecastScore() {
            return forecastScore;
        }

        public float getForecastScoreChange() {
            return forecastScoreChange;
        }
    }

    /**
     * Per-subject statistics stored as paired total and finish counters for the same categories,
     * such as finishModuleCount against totalModuleCount. The live-episode seconds are held as int
     * here, while the report's top-level second counts are long.
     */
    public static class SubjectStatReport extends BaseData {

        public SubjectSet.Subject subject;
        public String title;
        public int dataType;
        public int totalExerciseModuleCount;
        public int totalBaseTheoryModuleCount;
        public int totalMaterialModuleCount;
        public int totalModuleCount;
        public int totalExerciseQuestionCount;
        public int totalBaseTheoryCount;
        public int totalPlanCount;
        public int totalLiveEpisodeSecond;
        public int totalMaterialCount;
        public int finishExerciseModuleCount;
        public int finishBaseTheoryModuleCount;
        public int finishMaterialModuleCount;
        public int finishModuleCount;
        public int finishExerciseQuestionCount;
        public int finishBaseTheoryCount;
        public int finishPlanCount;
        public int finishLiveEpisodeSecond;
        public int finishMaterialCount;
        /**
         * The per-subject correct ratio, kept apart from the report-wide figure in ScoreWithDiff.
         */
        public float correctRatio;

        public SubjectSet.Subject getSubject() {
            return subject;
        }

        public String getTitle() {
            return title;
        }

        public int getDataType() {
            return dataType;
        }

        public int getTotalExerciseModuleCount() {
            return totalExerciseModuleCount;
        }

        public int getTotalBaseTheoryModuleCount() {
            return totalBaseTheoryModuleCount;
        }

        public int getTotalMaterialModuleCount() {
            return totalMaterialModuleCount;
        }

        public int getTotalModuleCount() {
            return totalModuleCount;
        }

        public int getTotalExerciseQuestionCount() {
            return totalExerciseQuestionCount;
        }

        public int getTotalBaseTheoryCount() {
            return totalBaseTheoryCount;
        }

        public int getTotalPlanCount() {
            return totalPlanCount;
        }

        public int getTotalLiveEpisodeSecond() {
            return totalLiveEpisodeSecond;
        }

        public int getTotalMaterialCount() {
            return totalMaterialCount;
        }

        public int getFinishExerciseModuleCount() {
            return finishExerciseModuleCount;
        }

        public int getFinishBaseTheoryModuleCount() {
            return finishBaseTheoryModuleCount;
        }

        public int getFinishMaterialModuleCount() {
            return finishMaterialModuleCount;
        }

        public int getFinishModuleCount() {
            return finishModuleCount;
        }

        public int getFinishExerciseQuestionCount() {
            return finishExerciseQuestionCount;
        }

        public int getFinishBaseTheoryCount() {
            return finishBaseTheoryCount;
        }

        public int getFinishPlanCount() {
            return finishPlanCount;
        }

        public int getFinishLiveEpisodeSecond() {
            return finishLiveEpisodeSecond;
        }

        public int getFinishMaterialCount() {
            return finishMaterialCount;
        }

        public float getCorrectRatio() {
            return correctRatio;
        }
    }
}
