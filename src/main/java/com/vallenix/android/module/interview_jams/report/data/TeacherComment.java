/*
 * Teacher grading section of a report, parsed from a payload element of type 6 (EXAM_GRADE). It
 * holds the teacher, a hint, a showGrade flag and an optional Grade. Grade carries a status, a
 * text recommendation, image recommendations and a list of Factor scores. Each Factor has its own
 * score, a qualifiedScore to compare against, and text and image comments.
 */
package com.vallenix.android.module.interview_jams.report.data;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class TeacherComment extends ReportItem {
    public Teacher teacher;
    public String hint;
    public Grade grade;
    /**
     * Read through isShowGrade(). Its value comes straight from the JSON, and nothing here ties it
     * to whether grade is null.
     */
    public boolean showGrade;

    public Grade getGrade() {
        return grade;
    }

    public String getHint() {
        return hint;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public boolean isShowGrade() {
        return showGrade;
    }

    /**
     * Grade records its own userJamId, which can be matched against InterviewReport.userJamId.
     */
    public static class Grade extends BaseData {
        public long userJamId;
        public int status;
        public String textRecommend;
        public String[] imageRecommends;
        public List<Factor> factors;

        public List<Factor> getFactors() {
            return factors;
        }

        public String[] getImageRecommends() {
            return imageRecommends;
        }

        public int getStatus() {
            return status;
        }

        public String getTextRecommend() {
            return textRecommend;
        }

        public long getUserJamId() {
            return userJamId;
        }
    }

    /**
     * Each Factor is a single graded dimension. Its getters return the parsed arrays and values as
     * they are, so the arrays are null when absent from the JSON.
     */
    public static class Factor extends BaseData {
        public long id;
        public String name;
        public float score;
        public float qualifiedScore;
        public String textComment;
        public String[] imageComments;

        public long getId() {
            return id;
        }

        public String[] getImageComments() {
            return imageComments;
        }

        public String getName() {
            return name;
        }

        public float getQualifiedScore() {
            return qualifiedScore;
        }

        public float getScore() {
            return score;
        }

        public String getTextComment() {
            return textComment;
        }
    }
}
