/*
 * Data model for one evaluation report, filled from the report response and read by the report
 * screen through getters. The top level holds a title, an overview with a level, per-subject
 * correct ratios and conclusions, the subject reports with their correct and target ratios and key
 * points, and the teachers' suggestions. Any of these fields can be null when the response omits
 * them; the report screen checks the overview, subject reports and suggestions before it makes
 * rows. Only KeyPointReport is Parcelable, writing and reading its three fields in one fixed
 * order.
 */
package com.vallenix.android.module.jingpinban.evaluation.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

/**
 * Report of one 精品班 evaluation: the overview, one report per subject with its key points, and the
 * teachers' suggestions.
 */
public class EvaluationReportDetail extends BaseData {
    public String title;
    public Overview overview;
    public List<SubjectReport> subjectReports;
    public List<EvaluationSuggest> suggests;

    public String getTitle() {
        return title;
    }

    public Overview getOverview() {
        return overview;
    }

    public List<SubjectReport> getSubjectReports() {
        return subjectReports;
    }

    public List<EvaluationSuggest> getSuggests() {
        return suggests;
    }

    public static class Overview extends BaseData {
        public String level;
        public List<OverviewSubject> subjectSetEvaluations;
        public List<String> conclusions;

        public String getLevel() {
            return level;
        }

        public List<OverviewSubject> getSubjectSetEvaluations() {
            return subjectSetEvaluations;
        }

        public List<String> getConclusions() {
            return conclusions;
        }
    }

    public static class OverviewSubject extends BaseData {
        public String title;
        public float correctRatio;

        public String getTitle() {
            return title;
        }

        public float getCorrectRatio() {
            return correctRatio;
        }
    }

    public static class SubjectReport extends BaseData {
        public String title;
        public String brief;
        public float correctRatio;
        public float targetRatio;
        /**
         * An ArrayList of a Parcelable type, so the key points can be put into a Bundle as they
         * are.
         */
        public ArrayList<KeyPointReport> keypoints;

        public String getTitle() {
            return title;
        }

        public String getBrief() {
            return brief;
        }

        public float getCorrectRatio() {
            return correctRatio;
        }

        public float getTargetRatio() {
            return targetRatio;
        }

        public ArrayList<KeyPointReport> getKeypoints() {
            return keypoints;
        }
    }

    /**
     * Parcelable, since the subject pages take their key points through fragment arguments.
     */
    public static class KeyPointReport extends BaseData implements Parcelable {
        public String title;
        public int correctCount;
        public int totalCount;

        public KeyPointReport() {
        }

        /**
         * Reads in the same order writeToParcel writes: title, correctCount, totalCount; changing
         * one order without the other mixes up the fields.
         */
        protected KeyPointReport(Parcel in) {
            title = in.readString();
            correctCount = in.readInt();
            totalCount = in.readInt();
        }

        public String getTitle() {
            return title;
        }

        public int getCorrectCount() {
            return correctCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        /** No questions gives 0. */
        public float getRatio() {
            // The product is made a float before dividing, so 3 correct of 4 gives 0.75 instead of
            // integer division's 0.
            return totalCount > 0 ? correctCount * 1f / totalCount : 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeInt(correctCount);
            dest.writeInt(totalCount);
        }

        /**
         * CREATOR is the static field Android looks up to rebuild a KeyPointReport from a Parcel.
         */
        public static final Creator<KeyPointReport> CREATOR = new Creator<KeyPointReport>() {
            @Override
            public KeyPointReport createFromParcel(Parcel in) {
                return new KeyPointReport(in);
            }

            @Override
            public KeyPointReport[] newArray(int size) {
                return new KeyPointReport[size];
            }
        };
    }

    public static class EvaluationSuggest extends BaseData {
        public String title;
        public String suggest;
        public Teacher teacher;

        public String getTitle() {
            return title;
        }

        public String getSuggest() {
            return suggest;
        }

        public Teacher getTeacher() {
            return teacher;
        }
    }
}
