/*
 * Models one study-plan task as read from JSON, together with the nested classes that its
 * type-specific payload is parsed into. The common fields (times, status, titles, teacher) are
 * read directly. The payload stays raw until getTaskInfo picks a nested class from taskCat and
 * taskType, parses it and caches the result in taskInfo. The nested classes supply the ids needed
 * to open each kind of task. Several of them also offer status-label helpers that turn the STATUS_
 * codes into Chinese display text. A task set is marked by its category rather than by a task
 * type.
 */
package com.vallenix.android.module.jingpinban.common;

import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.business.ke.data.UserEpisodeReport;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import unnamed.JsonUtils2;
import unnamed.MaterialHelper;

public class Task extends BaseData {
    //任务类型
    public static final int TYPE_MASTER_LIVE = 1;
    public static final int TYPE_STUDY_ROOM = 2;
    public static final int TYPE_JAM_ANALYSIS = 3;
    public static final int TYPE_SHUATIBAN = 4; //刷题班
    public static final int TYPE_EXERCISE = 5;
    public static final int TYPE_MINI_LECTURE = 6; //微课
    public static final int TYPE_MATERIAL = 7; //资料
    public static final int TYPE_PRIME_MANUAL = 8;
    public static final int TYPE_FUDAOKE = 9;
    public static final int TYPE_PRIME_EVALUATION = 10;
    public static final int TYPE_WEEK_REPORT = 11; //周报
    public static final int TYPE_CHALLENGE = 12; //挑战
    public static final int TYPE_REFINE_TRAINING = 13; //打磨训练
    public static final int TYPE_INTERVIEW_JAM = 14;
    /**
     * Together with TYPE_XUANKE, this code has no case in getTaskInfo, so tasks of either type get
     * a null taskInfo.
     */
    public static final int TYPE_INTERVIEW_TUTORSHIP = 15;
    public static final int TYPE_INTERVIEW_MNMS = 16; //模拟面试系统
    public static final int TYPE_INTERVIEW_SMALL_CLASS = 17; //小班课
    public static final int TYPE_ARTICLE_TRAINING = 18;
    public static final int TYPE_KEYPOINT_RECITE = 19;
    /**
     * The select-course type sits apart at 500, outside the 1 to 19 run of the other task types.
     */
    public static final int TYPE_XUANKE = 500; //选课

    //任务组类型
    public static final int SET_MASTER_LIVE = 101;
    /**
     * Group type codes sit in the 101 to 199 range, kept apart from the TYPE_ codes.
     */
    public static final int SET_JILEI = 102;
    public static final int SET_YUXI = 103;
    public static final int SET_INTERVIEW_PRACTICE = 104;
    public static final int SET_CUSTOM = 199;

    //任务分类
    public static final int CAT_SET = 3;

    //任务状态
    public static final int STATUS_COMING = 1; //未开课
    /**
     * Status codes are spaced 1, 3, 5 and 10, so any other value falls to the default branch of
     * the label switches below, which mostly return an empty string.
     */
    public static final int STATUS_ONGOING = 3; //直播中
    public static final int STATUS_UNFINISHED = 5; //未完成
    public static final int STATUS_FINISHED = 10; //已完成

    /**
     * Defaults to "" and getStatusShowName also maps null to "", so callers always get a non-null
     * label.
     */
    public String statusShowName = "";
    public long endTime;
    public int id;
    public int processStatus;
    public int promotedRate;
    public long publishTime;
    public String specialHint;
    public long startTime;
    /**
     * Holds one of the STATUS_ codes and is passed to the nested getStatusString helpers; it is
     * the only field with a setter.
     */
    public int status;
    public String subTitle;
    public String suggest;
    /**
     * Raw JSON for the type-specific details, kept unparsed because its layout depends on taskCat
     * and taskType and is only known once getTaskInfo reads them.
     */
    public JsonElement payload;
    public int taskType;
    /**
     * When this equals CAT_SET it takes priority over taskType in choosing the payload class.
     */
    public int taskCat;
    public String taskTeacher;
    public Teacher teacher;
    public String title;
    public String typeName;

    /**
     * Cache for the parsed payload; being transient, Gson neither reads nor writes it, so it is
     * filled only by getTaskInfo or by direct assignment.
     */
    public transient Object taskInfo;

    public long getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public int getProcessStatus() {
        return processStatus;
    }

    public int getPromotedRate() {
        return promotedRate;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public String getSpecialHint() {
        return specialHint;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusShowName() {
        return statusShowName == null ? "" : statusShowName;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSuggest() {
        return suggest;
    }

    /**
     * Parses payload lazily and caches the result; later calls return the cached object without
     * checking whether payload, taskCat or taskType changed since. The result is typed Object, so
     * the caller must cast it to the class that matches the type.
     */
    public Object getTaskInfo() {
        if (taskInfo != null) {
            return taskInfo;
        }
        // The set check runs first, so a task with taskCat 3 and taskType 1 becomes a TaskSet, not
        // an EpisodeTask.
        if (isTaskSet()) {
            return taskInfo = JsonUtils2.fromJson(payload.toString(), TaskSet.class);
        }
        // A type with no case, such as 15 or 500, leaves taskInfo null; the method returns null
        // and, because nothing was cached, runs the switch again on every later call.
        switch (taskType) {
            // These four types share the EpisodeTask layout, although isEpisodeTask counts only
            // three of them.
            case TYPE_MASTER_LIVE:
            case TYPE_MINI_LECTURE:
            case TYPE_FUDAOKE:
            case TYPE_INTERVIEW_SMALL_CLASS:
                // Each case turns the JsonElement back into JSON text and parses it into a new
                // object of the chosen class.
                taskInfo = JsonUtils2.fromJson(payload.toString(), EpisodeTask.class);
                break;
            case TYPE_STUDY_ROOM:
                taskInfo = JsonUtils2.fromJson(payload.toString(), StudyRoom.class);
                break;
            case TYPE_JAM_ANALYSIS:
                taskInfo = JsonUtils2.fromJson(payload.toString(), JamAnalysis.class);
                break;
            case TYPE_SHUATIBAN:
                taskInfo = JsonUtils2.fromJson(payload.toString(), ShuatibanTask.class);
                break;
            case TYPE_EXERCISE:
                taskInfo = JsonUtils2.fromJson(payload.toString(), Exercise.class);
                break;
            case TYPE_MATERIAL:
                taskInfo = JsonUtils2.fromJson(payload.toString(), Material.class);
                break;
            case TYPE_PRIME_MANUAL:
                taskInfo = JsonUtils2.fromJson(payload.toString(), PrimeManual.class);
                break;
            case TYPE_PRIME_EVALUATION:
                taskInfo = JsonUtils2.fromJson(payload.toString(), EvaluationTask.class);
                break;
            case TYPE_WEEK_REPORT:
                taskInfo = JsonUtils2.fromJson(payload.toString(), WeekReport.class);
                break;
            case TYPE_CHALLENGE:
                taskInfo = JsonUtils2.fromJson(payload.toString(), ChallengeTask.class);
                break;
            case TYPE_REFINE_TRAINING:
                taskInfo = JsonUtils2.fromJson(payload.toString(), RefineTraining.class);
                break;
            case TYPE_INTERVIEW_JAM:
                taskInfo = JsonUtils2.fromJson(payload.toString(), InterviewJam.class);
                break;
            case TYPE_INTERVIEW_MNMS:
                taskInfo = JsonUtils2.fromJson(payload.toString(), InterviewMnms.class);
                break;
            case TYPE_ARTICLE_TRAINING:
                taskInfo = JsonUtils2.fromJson(payload.toString(), ArticleTraining.class);
                break;
            case TYPE_KEYPOINT_RECITE:
                taskInfo = JsonUtils2.fromJson(payload.toString(), KeypointRecite.class);
                break;
        }
        return taskInfo;
    }

    public String getTaskTeacher() {
        return taskTeacher;
    }

    public int getTaskType() {
        return taskType;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * True only for master-live, mini-lecture and type-9 tasks; small-class tasks parse into
     * EpisodeTask yet return false here. taskCat is not checked, so a set whose taskType is one of
     * these also returns true.
     */
    public boolean isEpisodeTask() {
        return taskType == TYPE_MASTER_LIVE || taskType == TYPE_MINI_LECTURE || taskType == TYPE_FUDAOKE;
    }

    /**
     * Sets are identified by category alone, whatever their taskType.
     */
    public boolean isTaskSet() {
        return taskCat == CAT_SET;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Payload for the episode-based types: the episode to play plus the user's report for it.
     */
    public static class EpisodeTask extends BaseData {
        public PrefixEpisode episode;
        public int taskType;
        public UserEpisodeReport userEpisodeReport;

        public PrefixEpisode getEpisode() {
            return episode;
        }

        /**
         * Builds the label from the status and taskType arguments; the argument shadows the field
         * of the same name. Only the watch-progress branch reads episode, which is why this helper
         * is an instance method while most others are static.
         */
        public String getStatusString(int status, int taskType) {
            switch (status) {
                case STATUS_FINISHED:
                    return "已完成";
                case STATUS_ONGOING:
                    // No break follows this if, so a mini-lecture in STATUS_ONGOING drops into the
                    // progress branch below.
                    if (taskType != Task.TYPE_MINI_LECTURE) {
                        return "直播中";
                    }
                    // 微课在直播状态下按观看进度显示
                case STATUS_UNFINISHED:
                    // The watched fraction times 100 is truncated by the int cast, and it counts
                    // as 0 when there is no watch record; episode itself must be non-null here.
                    // For example, 0.5 gives "已看50%", 0.999 gives 99 and "已看99%", and 0.004 gives
                    // 0 and "去听课", so only a full 1.0 reaches "已看完".
                    int percent = episode.getEpisodeWatch() != null ? (int) (episode.getEpisodeWatch().getWatchedPercent() * 100.0) : 0;
                    if (percent == 100) {
                        return "已看完";
                    } else if (percent == 0) {
                        return "去听课";
                    } else {
                        // %% prints a literal percent sign, and the digits follow the default
                        // locale.
                        return String.format(Locale.getDefault(), "已看%d%%", percent);
                    }
                case STATUS_COMING:
                    return "未开课";
                default:
                    return "";
            }
        }

        public int getTaskType() {
            return taskType;
        }

        public UserEpisodeReport getUserEpisodeReport() {
            return userEpisodeReport;
        }
    }

    /**
     * Payload for study-room tasks; the JSON key userStudyRoomId is read into studyRoomId.
     */
    public static class StudyRoom extends BaseData {
        @SerializedName("userStudyRoomId")
        public int studyRoomId;
        public int taskType;

        public int getStudyRoomId() {
            return studyRoomId;
        }

        public int getTaskType() {
            return taskType;
        }

        /**
         * Maps finished to "已结束" and unfinished to "未完成", unlike the jam-analysis labels; unknown
         * codes give "".
         */
        public static String getStatusString(int status) {
            switch (status) {
                case STATUS_FINISHED:
                    return "已结束";
                case STATUS_ONGOING:
                    return "直播中";
                case STATUS_UNFINISHED:
                    return "未完成";
                case STATUS_COMING:
                    return "未开课";
                default:
                    return "";
            }
        }
    }

    /**
     * Payload for jam-analysis tasks, with the id read from the key userJamAnalysisId.
     */
    public static class JamAnalysis extends BaseData {
        @SerializedName("userJamAnalysisId")
        public int jamAnalysisId;
        public int taskType;

        public int getJamAnalysisId() {
            return jamAnalysisId;
        }

        public int getTaskType() {
            return taskType;
        }

        /**
         * Uses the same codes as StudyRoom, but unfinished reads as a prompt ("去完成") and finished
         * as "已完成".
         */
        public static String getStatusString(int status) {
            switch (status) {
                case STATUS_FINISHED:
                    return "已完成";
                case STATUS_ONGOING:
                    return "直播中";
                case STATUS_UNFINISHED:
                    return "去完成";
                case STATUS_COMING:
                    return "未开课";
                default:
                    return "";
            }
        }
    }

    /**
     * Payload carrying the user's shuati id and module id.
     */
    public static class ShuatibanTask extends BaseData {
        public int taskType;
        public int userPrimeShuatiId;
        public int userPrimeShuatiModuleId;

        public int getTaskType() {
            return taskType;
        }

        public int getUserPrimeShuatiId() {
            return userPrimeShuatiId;
        }

        public int getUserPrimeShuatiModuleId() {
            return userPrimeShuatiModuleId;
        }
    }

    /**
     * Material payload: format, length and the user's material id.
     */
    public static class Material extends BaseData {
        public String format;
        public int length;
        public int taskType;
        public int userStudyMaterialId;

        public String getFormat() {
            return format;
        }

        public int getLength() {
            return length;
        }

        /**
         * The label depends only on MaterialHelper.isBrowsable: "查看" when it returns true,
         * otherwise "下载".
         */
        public String getStatusString() {
            return MaterialHelper.isBrowsable(this) ? "查看" : "下载";
        }

        public int getTaskType() {
            return taskType;
        }

        public int getUserStudyMaterialId() {
            return userStudyMaterialId;
        }
    }

    /**
     * Exercise payload that wraps a TikuExercise reference.
     */
    public static class Exercise extends BaseData {
        public int taskType;
        public TikuExercise tikuExercise;

        public int getTaskType() {
            return taskType;
        }

        public TikuExercise getTikuExercise() {
            return tikuExercise;
        }

        /**
         * Every status other than STATUS_FINISHED, including unknown codes, reads "去完成", so this
         * label is never empty.
         */
        public static String getStatusString(int status) {
            return status == STATUS_FINISHED ? "已完成" : "去完成";
        }
    }

    public static class PrimeManual extends BaseData {
        public int taskType;
        public int userPrimeManualReviewId;

        public int getTaskType() {
            return taskType;
        }

        public int getUserPrimeManualReviewId() {
            return userPrimeManualReviewId;
        }

        /**
         * A two-way label like Exercise's: only STATUS_FINISHED gives "已结束", and every other code
         * gives "进行中"; it reads no fields.
         */
        public String getStatusString(int status) {
            return status == Task.STATUS_FINISHED ? "已结束" : "进行中";
        }
    }

    /**
     * Payload for any task whose taskCat is CAT_SET, holding its progress counts.
     */
    public static class TaskSet extends BaseData {
        public int finishCount;
        public int taskCount;
        public int taskSetId;
        public int taskType;

        public int getFinishCount() {
            return finishCount;
        }

        /**
         * Prints the counts through %s with the default locale; for example, finishCount 2 and
         * taskCount 5 give "已完成2/5".
         */
        public String getStatusString() {
            return String.format("已完成%s/%s", finishCount, taskCount);
        }

        public int getTaskCount() {
            return taskCount;
        }

        public int getTaskSetId() {
            return taskSetId;
        }

        public int getTaskType() {
            return taskType;
        }
    }

    /**
     * Question-bank exercise reference, with an optional smart-pen binding that places the
     * exercise on a page of a bound book.
     */
    public static class TikuExercise extends BaseData {
        /**
         * 只能浏览的题目类型。
         */
        public static final int TYPE_ONLY_BROWSE = 1;

        public long id;
        public int tikuCourseId;
        public long tikuExerciseId;
        public String tikuPrefix;
        public int exerciseType;

        //智能笔题目支持
        public boolean supportSmartPen;
        @SerializedName("bindBook")
        public String smartpenBookName;
        @SerializedName("bindBookStartIndex")
        public int smartpenBookIndex;

        /**
         * Returns "" when smart pen is unsupported. The page expression adds 1 before
         * concatenating the empty string, so a stored index of 4 prints as "第5页": the stored index
         * is zero-based and the shown page one-based.
         */
        public String getBookDesc() {
            if (!supportSmartPen) {
                return "";
            }
            return String.format("题目在《%s》第%s页", smartpenBookName, smartpenBookIndex + 1 + "");
        }

        public int getExerciseType() {
            return exerciseType;
        }

        public long getId() {
            return id;
        }

        public int getTikuCourseId() {
            return tikuCourseId;
        }

        public long getTikuExerciseId() {
            return tikuExerciseId;
        }

        public String getTikuPrefix() {
            return tikuPrefix;
        }
    }

    /**
     * Payload for weekly reports, holding the report's URL.
     */
    public static class WeekReport extends BaseData {
        public String reportUrl;
        public int taskType;

        public String getReportUrl() {
            return reportUrl;
        }

        public int getTaskType() {
            return taskType;
        }
    }

    /**
     * Payload for challenge tasks, keyed by the user's challenge id.
     */
    public static class ChallengeTask extends BaseData {
        public int taskType;
        public int userChallengeId;

        public int getTaskType() {
            return taskType;
        }

        public int getUserChallengeId() {
            return userChallengeId;
        }
    }

    /**
     * Payload for refine-training tasks, keyed by the user's training id.
     */
    public static class RefineTraining extends BaseData {
        public int taskType;
        public int userTrainingId;

        public int getTaskType() {
            return taskType;
        }

        public int getUserTrainingId() {
            return userTrainingId;
        }
    }

    /**
     * Interview-jam payload; its id is a long, unlike the int ids of the earlier payloads.
     */
    public static class InterviewJam extends BaseData {
        public int taskType;
        public long userInterviewJamId;

        public int getTaskType() {
            return taskType;
        }

        public long getUserInterviewJamId() {
            return userInterviewJamId;
        }
    }

    /**
     * Mock-interview payload: kePrefix plus the user's interview exercise id as a long.
     */
    public static class InterviewMnms extends BaseData {//模拟面试系统
        public String kePrefix;
        public int taskType;
        public long userInterviewExerciseId;

        public String getKePrefix() {
            return kePrefix;
        }

        public int getTaskType() {
            return taskType;
        }

        public long getUserInterviewExerciseId() {
            return userInterviewExerciseId;
        }
    }

    /**
     * Unlike the other payloads, this one reads its type code from the JSON key "type" rather than
     * "taskType".
     */
    public static class ArticleTraining extends BaseData {
        public int type;
        public long userArticleTrainingTaskId;

        public int getType() {
            return type;
        }

        public long getUserArticleTrainingTaskId() {
            return userArticleTrainingTaskId;
        }
    }

    /**
     * Evaluation payload with finished and total counts and no taskType field; unlike TaskSet, it
     * has no label helper.
     */
    public static class EvaluationTask extends BaseData {
        public int finishCount;
        public int totalCount;
        public long userEvaluationId;

        public int getFinishCount() {
            return finishCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public long getUserEvaluationId() {
            return userEvaluationId;
        }
    }

    /**
     * Keypoint-recite payload, keyed by the recite exercise id as a long.
     */
    public static class KeypointRecite extends BaseData {
        public int taskType;
        public long reciteExerciseId;

        public long getReciteExerciseId() {
            return reciteExerciseId;
        }

        public int getTaskType() {
            return taskType;
        }
    }

}
