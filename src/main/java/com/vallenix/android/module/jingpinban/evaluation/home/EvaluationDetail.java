/*
 * Holds the data for one evaluation's detail: a report status, title and brief, per-subject
 * suggestions with a teacher, and per-subject exercise lists with completion counts. The fields
 * are public and filled by Gson. The getters mostly return fields as they are. Status codes become
 * booleans, and subject titles fall back to an empty string when the subject is absent.
 */
package com.vallenix.android.module.jingpinban.evaluation.home;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.jingpinban.common.Task;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EvaluationDetail extends BaseData {

    public long id;
    public int reportStatus;
    public String title;
    public String brief;
    public List<EvaluationSuggest> evaluationSuggests;
    public List<SubjectEvaluation> subjectEvaluations;

    public long getId() {
        return id;
    }

    public boolean isHasReport() {
        // Only status 10 counts as having a report. Any other value, including the default 0 when
        // the field is absent from the response, gives false.
        return reportStatus == 10;
    }

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }

    public List<EvaluationSuggest> getEvaluationSuggests() {
        return evaluationSuggests;
    }

    public List<SubjectEvaluation> getSubjectEvaluations() {
        return subjectEvaluations;
    }

    public static class SubjectEvaluation extends BaseData {

        public Subject subject;
        /**
         * Both counts are taken as sent, and nothing here checks that finishCount is at most
         * totalCount or that either matches the size of the exercise list.
         */
        public int totalCount;
        public int finishCount;
        public List<EvaluationExercise> evaluationExercises;

        public List<EvaluationExercise> getEvaluationExercises() {
            return evaluationExercises;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getFinishCount() {
            return finishCount;
        }

        public String getTitle() {
            // A missing subject yields an empty title rather than null. A subject whose own title
            // is null still returns null.
            return subject == null ? "" : subject.title;
        }
    }

    public static class EvaluationExercise extends Task.TikuExercise {
        public String title;
        public String subTitle;
        public int answerStatus;

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public boolean isFinished() {
            // Only answerStatus 2 counts as finished. The default 0 and every other value mean
            // unfinished.
            return answerStatus == 2;
        }
    }

    public static class EvaluationSuggest extends BaseData {

        public Subject subject;
        public String suggest;
        /**
         * The JSON key teacherDetailVO is read into this field, not a key named teacher.
         */
        @SerializedName("teacherDetailVO")
        public Teacher teacher;

        public String getSuggest() {
            return suggest;
        }

        public Teacher getTeacher() {
            return teacher;
        }

        public String getTitle() {
            return subject == null ? "" : subject.title;
        }
    }

    public static class Subject extends BaseData {
        public int id;
        public String title;
    }
}
