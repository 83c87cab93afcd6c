/*
 * Holds one lecture as read from JSON, along with its nested groups, evaluations, message and
 * statistics, all extending BaseData. Gson fills it, and the SerializedName annotations map the
 * JSON keys "subjectReservations" and "lectureReservations" onto planGroups and planItems.
 * One2OneLectureAdapter reads progressStatus to choose which rows to show, and it takes the
 * initial selection from the first PlanGroup's items. The message helpers check for a null
 * message, so callers get false, "" or a no-op when the server sends no message object.
 */
package com.vallenix.android.one_to_one.lecture.detail;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.one_to_one.detail.reservation.ModuleModel;
import com.vallenix.android.one_to_one.home.SubjectSet;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Fields stay at Java defaults (0, false, null) for any key absent from the JSON, so callers must
 * treat every list and nested object as nullable.
 */
public class SystemLecture extends BaseData {

    /**
     * 1 - distributing
     */
    public static final int PROGRESS_DISTRIBUTING = 1,
    /**
     * 10 - evaluation form
     */
    PROGRESS_EVALUATION_ENACTING = 10,
    /**
     * 20 - evaluating
     */
    PROGRESS_EVALUATING = 20,
    /**
     * 40 - reservation arranging
     */
    PROGRESS_PLANNING = 40,
    /**
     * 50 - learning
     */
    PROGRESS_LEARNING = 50,
    /**
     * 60 - finished
     */
    PROGRESS_FINISHED = 60;

    public static final int STATUS_CANCEL = -1, STATUS_NORMAL = 1;

    public static final int TYPE_MULTIPULE_SUBJECT = 10;

    /**
     * progressStatus is expected to hold one of the PROGRESS_* codes;
     * One2OneLectureAdapter.buildViewTypes switches on it and shows only the wait row for any
     * other value, including the default 0.
     */
    public int id, progressStatus;

    public long startTime, endTime;

    public int type;

    public String title, planHint;

    /**
     * The adapter uses only the first group's items for its initial selection, and it treats a
     * null or empty list as having no plan.
     */
    @SerializedName("subjectReservations")
    public List<PlanGroup> planGroups;

    /**
     * This top-level list uses the same JSON key name as PlanGroup.planItems but is read from the
     * lecture object itself.
     */
    @SerializedName("lectureReservations")
    public List<PlanItem> planItems;

    public boolean showAccumulationLecture;
    public boolean needAgreement;
    public String agreementUrl;

    public Teacher teacher;
    /**
     * This field is null when the JSON has no message object, and every message helper below
     * checks for that before reading it.
     */
    public Message message;
    public List<PreEvaluation> preEvaluations;

    public AccumulationLecture accumulationLecture;
    public LectureStat lectureStat;

    /**
     * A subject together with the plan items booked under it; its item list comes from the same
     * "lectureReservations" key used at lecture level.
     */
    public static class PlanGroup extends BaseData {

        public SubjectSet.Subject subject;
        @SerializedName("lectureReservations")
        public List<PlanItem> planItems;

        public PlanGroup() {
        }

        public SubjectSet.Subject getSubject() {
            return subject;
        }

        public List<PlanItem> getPlanItems() {
            return planItems;
        }
    }

    /**
     * One pre-test entry; the adapter gives each entry its own row and identifies it by its
     * position in preEvaluations.
     */
    public static class PreEvaluation extends BaseData {

        /**
         * type
         * 0-单科
         * 1-行测
         * 2-申论
         * 3-面试
         */
        public static final int TYPE_SINGLE = 0;
        public static final int TYPE_XINGCE = 1;
        public static final int TYPE_SHENLUN = 2;
        public static final int TYPE_MIANSHI = 3;

        public String title;
        /**
         * Holds one of the TYPE_* constants above.
         */
        public int type;
        /**
         * 1 - pass evaluation
         * 2 - not pass evaluation
         */
        public int status;
        /**
         * preExercise and interviewExercise are separate fields and can each be null, depending on
         * what the JSON supplies.
         */
        public ModuleModel.TikuExercise preExercise;
        public InterviewExercise interviewExercise;

        public PreEvaluation() {
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public ModuleModel.TikuExercise getPreExercise() {
            return preExercise;
        }

        public InterviewExercise getInterviewExercise() {
            return interviewExercise;
        }
    }

    /**
     * imTargetId and lastMessage may be null even when this object exists, because only the
     * enclosing null check is done by the getters.
     */
    public static class Message extends BaseData {
        public String lastMessage;
        public String imTargetId;
        public boolean group;
        public boolean hasNew;

        public Message() {
        }
    }

    /**
     * Data for the accumulation lecture that is linked when showAccumulationLecture is set;
     * lectureId is a long, while the ids elsewhere in this class are int.
     */
    public static class AccumulationLecture extends BaseData {
        public String kePrefix;
        /**
         * course id
         */
        public long lectureId;

        public AccumulationLecture() {
        }

        public String getKePrefix() {
            return kePrefix;
        }

        public long getLectureId() {
            return lectureId;
        }
    }

    /**
     * Summary figures for the lecture period; check dataType before showing the ratios and scores,
     * since the field comment says the data may not be ready yet.
     */
    public static class LectureStat extends BaseData {
        /**
         * mock exam accuracy ratio
         */
        public float correctRatio;
        /**
         * mock exam progress ratio, [0, 1]
         */
        public float finishRatio;
        /**
         * mock exam estimated score
         */
        public float forecastScore;
        /**
         * learning duration (in seconds) in the time between begin to end
         */
        public int finishLearningSecond;
        /**
         * live play duration (in seconds) in the time between begin to end
         */
        public int finishLiveEpisodeSecond;
        /**
         * mock exam estimated score compare with the average score, [0, 1]
         */
        public float avgScoreRatio;
        /**
         * 1 - data ready
         * 2 - data not ready, show waiting
         */
        public int dataType;

        public LectureStat() {
        }

        public float getCorrectRatio() {
            return correctRatio;
        }

        public float getFinishRatio() {
            return finishRatio;
        }

        public float getForecastScore() {
            return forecastScore;
        }

        public int getFinishLearningSecond() {
            return finishLearningSecond;
        }

        public int getFinishLiveEpisodeSecond() {
            return finishLiveEpisodeSecond;
        }

        public float getAvgScoreRatio() {
            return avgScoreRatio;
        }

        public int getDataType() {
            return dataType;
        }
    }

    /**
     * Result level attached to an interview exercise, identified by its own id and its subjectId.
     */
    public static class EvaluationLevel extends BaseData {
        public long id;
        public long subjectId;
        public String desc;
        public String title;
        public int level;

        public EvaluationLevel() {
        }

        public long getId() {
            return id;
        }

        public long getSubjectId() {
            return subjectId;
        }

        public String getDesc() {
            return desc;
        }

        public String getTitle() {
            return title;
        }

        public int getLevel() {
            return level;
        }
    }

    /**
     * Interview-style exercise that can be attached to a PreEvaluation as an alternative to
     * preExercise.
     */
    public static class InterviewExercise extends BaseData {
        public int userJamId;
        /**
         * tiku prefix
         */
        public String tikuPrefix;
        public String subTitle;
        public String desc;
        public EvaluationLevel evaluationLevel;

        public InterviewExercise() {
        }

        public int getUserJamId() {
            return userJamId;
        }

        public String getTikuPrefix() {
            return tikuPrefix;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getDesc() {
            return desc;
        }

        public EvaluationLevel getEvaluationLevel() {
            return evaluationLevel;
        }
    }

    /**
     * No-arg constructors here and in the nested classes let Gson create instances without
     * invoking other constructors.
     */
    public SystemLecture() {
    }

    /**
     * Returns false when no message object was sent, so a missing message counts as "no new
     * message".
     */
    public boolean hasNewMessage() {
        return message != null && message.hasNew;
    }

    public boolean isGroupMessage() {
        return message != null && message.group;
    }

    /**
     * Does nothing when message is null, so the unread flag cannot be set until the server has
     * supplied a message object.
     */
    public void setNewMessage(boolean hasNew) {
        if (null != message) {
            message.hasNew = hasNew;
        }
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getProgressStatus() {
        return progressStatus;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    /**
     * Returns "" only when the whole message is missing; if the message exists but has no target
     * id, the result is null.
     */
    public String getImId() {
        return message != null ? message.imTargetId : "";
    }

    /**
     * Same null rule as getImId: "" when message is absent, but possibly null when
     * message.lastMessage is unset.
     */
    public String getLastMessage() {
        return message != null ? message.lastMessage : "";
    }

    public String getTitle() {
        return title;
    }

    /**
     * May return null; the adapter checks this with isNotEmpty/isEmpty before indexing into it.
     */
    public List<PlanGroup> getPlanGroups() {
        return planGroups;
    }

    public String getPlanHint() {
        return planHint;
    }

    public List<PreEvaluation> getPreEvaluations() {
        return preEvaluations;
    }

    public boolean isShowAccumulationLecture() {
        return showAccumulationLecture;
    }

    public boolean isNeedAgreement() {
        return needAgreement;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public AccumulationLecture getAccumulationLecture() {
        return accumulationLecture;
    }

    public LectureStat getLectureStat() {
        return lectureStat;
    }

    public Message getMessage() {
        return message;
    }
}
