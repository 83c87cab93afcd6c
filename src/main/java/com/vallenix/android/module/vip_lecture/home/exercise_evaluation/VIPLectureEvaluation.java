/*
 * Holds one lecture evaluation as a three-level tree: the evaluation has a list of subject
 * evaluations, and each subject evaluation has a list of modules. The fragment renders one card
 * per subject evaluation, and each card shows its modules as tiles. Each module's status picks the
 * tile style and decides whether a click is ignored. For a finished module, the attached user
 * exercise is formatted into the tile's rate text.
 */
package com.vallenix.android.module.vip_lecture.home.exercise_evaluation;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.vip_lecture.home.data.UserExercise;

import java.util.List;

public class VIPLectureEvaluation extends BaseData {

    public String welcomeWords;
    public String title;
    public long evaluationId;
    public int status;
    public int finishedCount;
    public int totalCount;
    /**
     * renderEvaluation calls size() on this list without a null check, so it must be non-null by
     * the time it is rendered. An empty list yields no cards.
     */
    public List<SubjectEvaluation> subjectEvaluations;

    public long getEvaluationId() {
        return evaluationId;
    }

    public int getStatus() {
        return status;
    }

    public int getFinishedCount() {
        return finishedCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getTitle() {
        return title;
    }

    public List<SubjectEvaluation> getSubjectEvaluations() {
        return subjectEvaluations;
    }

    public String getWelcomeWords() {
        return welcomeWords;
    }

    public static class SubjectEvaluation extends BaseData {

        public long subjectEvaluationId;
        public String title;
        /**
         * Together with totalCount this is shown in the card header as "finished/total", for
         * example 3 and 8 give "3/8".
         */
        public int finishedCount;
        public int totalCount;
        public String desc;

        /**
         * May be null or empty. The module adapter then reports zero tiles.
         */
        public List<Module> modules;

        public long getSubjectEvaluationId() {
            return subjectEvaluationId;
        }

        public String getTitle() {
            return title;
        }

        public int getFinishedCount() {
            return finishedCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public String getDesc() {
            return desc;
        }

        public List<Module> getModules() {
            return modules;
        }
    }

    public static class Module extends BaseData {

        public String title;
        /**
         * The module view styles statuses 1 (locked), 5 (can start) and 10 (finished). The
         * fragment ignores clicks on status 1.
         */
        public int status;
        public String desc;
        /**
         * Only read for status 10, where it is formatted into the tile's rate text.
         */
        public UserExercise userExercise;


        public String getDesc() {
            return desc;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public UserExercise getUserExercise() {
            return userExercise;
        }
    }
}
