/*
 * Server payload for one diagnosis lesson, grouping the teacher, live reservation, mock-exam info,
 * report, resit, practice task, study-plan episode and comment state. Gson fills the fields, with
 * @SerializedName wherever the JSON key differs from the field name. CommentSummary keeps a
 * per-user "already popped up" flag in SharedPrefs. The two static helper classes turn lessonType
 * and progressStatus codes into booleans and labels.
 */
package com.vallenix.android.gwy.mkjxk.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.SharedPrefs;

/**
 * 模考诊断详情.
 */
public class JamAnalysisLessonDetail extends BaseData {

    public int lessonType;
    public int userJamAnalysisLessonId;
    public int jamType;
    /**
     * Read from the JSON key "tag", not "teacherTag".
     */
    @SerializedName("tag")
    public String teacherTag;

    public Subject subject;
    public Teacher teacher;
    public UserReservation jaUserReservation;
    /**
     * Filled from the JSON key "onlineReportExercise".
     */
    @SerializedName("onlineReportExercise")
    public SubjectiveReportExercise subjectiveReportExercise;

    public int onlineReportType;
    public boolean hasOnlineReport;

    public int progressStatus;
    public JamInfo jamInfo;
    /**
     * Filled from "exerciseTask"; a JSON key spelled like the field name would not be read into
     * it.
     */
    @SerializedName("exerciseTask")
    public ExciseTask exciseTask;
    public boolean imTaskPublished;
    public UserJamReport userJamReport;
    public UserJamResit userJamResit;
    public AnalysisReport analysisReport;
    public EpisodeTask episodeTask;
    public CommentSummary userComment;

    public static class Subject extends BaseData {
        public int id;
        public String title;
    }

    /**
     * 预约直播.
     */
    public static class UserReservation extends BaseData {

        /**
         * 预约的状态.
         */
        public int reservationStatus;

        /**
         * 是否显示预约直播.
         */
        public boolean showReservation;
        public String title;
        public String subTitle;
        public String notReservationReason;
        public String tip;
    }

    /**
     * 主观题答案上传信息.
     */
    public static class SubjectiveReportExercise extends BaseData {
        public int jamId;
        /**
         * Gson reads this boolean from the JSON key "exercise".
         */
        @SerializedName("exercise")
        public boolean isExercise;
        public int tikuExerciseId;
    }

    /**
     * 模考信息.
     */
    public static class JamInfo extends BaseData {
        public int jamStage;
        public int jamId;
        public JamExercise jamExercise;
        public String title;
        public long jamStartTime;
        public long jamEndTime;
        public int duration;
        public String tikuPrefix;
        public int jamType;
        public int jamAnalysisId;
    }

    /**
     * 模考答题信息.
     */
    public static class JamExercise extends BaseData {
        public int tikuExerciseId;
        public int exerciseType;
        public int status;
        public String title;
        public long createdTime;
        public long leftMills;
        public int sheetType;
        public int tikuCourseId;
        public String tikuPrefix;
    }

    /**
     * 模考报告信息.
     */
    public static class UserJamReport extends BaseData {
        /**
         * Maps JSON "scoreRank" to rank; JamResitReport below keeps the name scoreRank directly.
         */
        @SerializedName("scoreRank")
        public double rank;
        public double score;
        public String jamName;
        public int tiKuCourseId;
        public String tikuPrefix;
        public int jamId;
    }

    /**
     * 重考信息.
     */
    public static class UserJamResit extends BaseData {
        public int status;
        public String tip;
        public int exerciseType;
        public List<JamResitReport> reports;
        public JamExercise exercise;
        /**
         * Both resit fields use the longer server keys "jamAnalysisResit" and
         * "jamAnalysisResitPapers".
         */
        @SerializedName("jamAnalysisResit")
        public JamResit jamResit;
        @SerializedName("jamAnalysisResitPapers")
        public List<JamResitPaper> jamResitPapers;

        /**
         * 重考信息.
         */
        public static class JamResit extends BaseData {
            public int jamAnalysisId;
            public long resitStartTime;
            public long resitEndTime;
            public int duration;
            public boolean hasExpired;
        }

        /**
         * 重考报告.
         */
        public static class JamResitReport extends BaseData {
            public double scoreRank;
            public double score;
            public long tikuExerciseId;
            public int tikuCourseId;
            public String tikuPrefix;
        }
    }

    /**
     * 练习主观题.
     */
    public static class Exercise extends BaseData {
        public int id;
        public String tikuPrefix;
        public int tikuExerciseId;
        public int tikuCourseId;
    }

    /**
     * 模考诊断培训营的任务.
     */
    public static class ExciseTask extends BaseData {
        public int questionCount;
        public int status;
        public String tip;
        public Exercise exercise;
    }

    /**
     * 备考计划.
     */
    public static class EpisodeTask extends BaseData {
        public int status;
        public String tip;

        /**
         * 备考计划信息.
         */
        public static class Episode extends BaseData {
            public long endTime;
            public int playStatus;
            public long startTime;
            public int status;
            public String title;
            public int type;
            public int duration;
            public int id;
            public long bizId;
            public String kePrefix;
            public int courseId;
            public String bizType;
        }

        public Episode episode;
    }

    /**
     * 报告信息.
     */
    public static class AnalysisReport extends BaseData {
        public int status;
        public String tip;
        public String resourceUrl;
        public int version;
    }

    /**
     * 点评信息摘要.
     */
    public static class CommentSummary extends BaseData {
        public long userServiceId;
        public long userCommentId;
        public long commentEntityId;
        public long commentEntityType;
        public long commentTemplateId;
        public boolean hasComment;

        /**
         * 构建提交点评的URL请求参数.
         */
        public Map<String, Object> genCommentRouteQueryMap() {
            // Builds route query arguments from all five ids as autoboxed Longs. A HashMap gives
            // no fixed order when the map is iterated.
            Map<String, Object> arg = new HashMap<>();
            arg.put("commentEntityId", commentEntityId);
            arg.put("commentEntityType", commentEntityType);
            arg.put("commentTemplateId", commentTemplateId);
            arg.put("userServiceId", userServiceId);
            arg.put("userCommentId", userCommentId);
            return arg;
        }

        public String genSpKey() {
            // Joins four of the ids with underscores; for example 12, 3, 45, 6 gives "12_3_45_6".
            // userCommentId is not part of the key, so records that differ only in userCommentId
            // share one stored flag.
            return String.format("%s_%s_%s_%s", commentEntityId, commentEntityType, commentTemplateId, userServiceId);
        }

        public boolean hasAutoPopup(String userId) {
            // True when the server already reports a comment. Otherwise it falls back to the
            // boolean stored for this user and key, which defaults to false until saveAutoPopup
            // has run.
            return hasComment || SharedPrefs.getBoolean(userId, genSpKey(), false);
        }

        public void saveAutoPopup(String userId) {
            // Stores true under the same user and key that hasAutoPopup reads, so later checks for
            // these ids return true even while hasComment is false.
            SharedPrefs.putBoolean(userId, genSpKey(), true);
        }

    }

    public static class LessonTypeCheck {
        public static boolean isAnalysisOpen(int lessonType) {
            // Only codes 1 and 2 count as open; every other value, 0 included, returns false.
            return lessonType == 1 || lessonType == 2;
        }
    }

    public static class ProgressStatusUtil {
        public static boolean isFinished(int status) {
            return status == 5 || status == 10;
        }

        public static String getStatusText(int status) {
            // Only 10 maps to "已完成". Every other value, including 5, which isFinished accepts,
            // maps to "待完成".
            return status == 10 ? "已完成" : "待完成";
        }

        // 0 is a task not opened to the user yet; it is not shown.
        public static boolean isVisibleStatus(int status) {
            // Negative values are hidden too, since only strictly positive codes pass.
            return status > 0;
        }
    }
}
