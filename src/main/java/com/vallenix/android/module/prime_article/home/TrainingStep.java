/*
 * Models one step of a training task, whose raw JSON payload is kept as a JsonObject and turned
 * into a typed payload object the first time getStepInfo is called. The integer "type" member of
 * that payload picks which nested payload class is built. The STATUS_ constants are compared with
 * userStatus by isLocked, isOngoing and isFinished. Each nested payload class holds the fields for
 * one kind of step, and all of them inherit the hint fields from BasePayload.
 */
package com.vallenix.android.module.prime_article.home;

import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.JsonObject;

import unnamed.JsonUtils2;

public class TrainingStep extends BaseData {

    /**
     * Step kinds, compared with the payload's "type" member in getStepInfo; getType returns that
     * same number.
     */
    public static final int TYPE_INTRODUCTION = 1;
    public static final int TYPE_THEORY = 10;
    public static final int TYPE_EXERCISE = 20;
    public static final int TYPE_AMIDE_GUIDE = 30;
    public static final int TYPE_MATERIAL = 50;
    public static final int TYPE_TEACHER_COMMENT = 60;
    public static final int TYPE_STUDY_SUMMARY = 80;

    /**
     * Values of userStatus; a value outside these three makes isLocked, isOngoing and isFinished
     * all return false.
     */
    public static final int STATUS_LOCKED = 1;
    public static final int STATUS_ONGOING = 5;
    public static final int STATUS_FINISHED = 10;

    public long id;
    public String title;

    public int userTaskId;
    public int userStatus;

    /**
     * Raw JSON of the step; its "type" member decides which class stepInfo is parsed into.
     */
    public JsonObject payload;
    /**
     * Cache for the parsed payload; it stays null until getStepInfo first succeeds.
     */
    public BasePayload stepInfo;

    public long getId() {
        return id;
    }

    /**
     * Parses once and then returns the cached object. payload must be non-null and hold a "type"
     * member, or get("type") yields null and getAsInt throws a NullPointerException. A type with
     * no matching case leaves stepInfo null, so null is returned and the switch runs again on the
     * next call. For example, type 20 gives an ExercisePayload.
     */
    public BasePayload getStepInfo() {
        if (stepInfo == null) {
            switch (payload.get("type").getAsInt()) {
                case TYPE_INTRODUCTION: {
                    // The JsonObject is written back to text so JsonUtils2 can map it onto the
                    // chosen payload class.
                    stepInfo = JsonUtils2.fromJson(payload.toString(), IntroductionPayload.class);
                    break;
                }
                case TYPE_THEORY: {
                    stepInfo = JsonUtils2.fromJson(payload.toString(), TheoryPayload.class);
                    break;
                }
                case TYPE_EXERCISE: {
                    stepInfo = JsonUtils2.fromJson(payload.toString(), ExercisePayload.class);
                    break;
                }
                case TYPE_AMIDE_GUIDE: {
                    stepInfo = JsonUtils2.fromJson(payload.toString(), AmideGuidePayload.class);
                    break;
                }
                case TYPE_MATERIAL: {
                    stepInfo = JsonUtils2.fromJson(payload.toString(), MaterialPayload.class);
                    break;
                }
                case TYPE_TEACHER_COMMENT: {
                    stepInfo = JsonUtils2.fromJson(payload.toString(), TeacherCommentPayload.class);
                    break;
                }
                case TYPE_STUDY_SUMMARY: {
                    stepInfo = JsonUtils2.fromJson(payload.toString(), StudySummaryPayload.class);
                    break;
                }
            }
        }
        return stepInfo;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Unlike getStepInfo, a missing payload returns 0 here instead of throwing; 0 matches no TYPE_
     * constant.
     */
    public int getType() {
        if (payload == null) {
            return 0;
        }
        return payload.get("type").getAsInt();
    }

    public int getUserStatus() {
        return userStatus;
    }

    public int getUserTaskId() {
        return userTaskId;
    }

    public boolean isFinished() {
        return userStatus == STATUS_FINISHED;
    }

    public boolean isLocked() {
        return userStatus == STATUS_LOCKED;
    }

    public boolean isOngoing() {
        return userStatus == STATUS_ONGOING;
    }


    /**
     * Fields shared by every kind of step; type holds the same number as the payload's "type"
     * member.
     */
    public static class BasePayload extends BaseData {
        public int type;
        public String hint;
        public String highlightHint;

        /**
         * Null becomes "" so callers can show the hint text without checking for null.
         */
        public String getHighlightHint() {
            return highlightHint == null ? "" : highlightHint;
        }

        public String getHint() {
            return hint == null ? "" : hint;
        }

        public int getType() {
            return type;
        }
    }

    public static class IntroductionPayload extends BasePayload {
        public String textIntroduction;
        public String videoIntroduction;

        public String getTextIntroduction() {
            return textIntroduction;
        }

        public String getVideoIntroduction() {
            return videoIntroduction;
        }
    }

    public static class TheoryPayload extends BasePayload {
        public PrefixEpisode episode;
        public String textExplanation;

        public PrefixEpisode getEpisode() {
            return episode;
        }

        public String getTextExplanation() {
            return textExplanation;
        }
    }

    public static class ExercisePayload extends BasePayload {
        public static final int REVIEW_TYPE_MANUAL = 1;
        public static final int REVIEW_TYPE_NORMAL = 2;

        public static final int REVIEW_STATUS_ONGOING = 4;
        public static final int REVIEW_STATUS_REVIEWED = 5;

        public ExerciseSummary exercise;
        public long suggestTime;
        public long lastFinishTime;

        /**
         * Creates an empty summary when the JSON had none and stores it, so callers never get null
         * and later calls return that same instance.
         */
        public ExerciseSummary getExercise() {
            if (exercise == null) {
                exercise = new ExerciseSummary();
            }
            return exercise;
        }

        public long getLastFinishTime() {
            return lastFinishTime;
        }

        public long getSuggestTime() {
            return suggestTime;
        }

        /**
         * Result and review state of the exercise behind an exercise step, as returned with the
         * payload.
         */
        public static class ExerciseSummary extends BaseData {
            public int id;
            public int reviewType;
            public int reviewStatus;
            public int questionCount;
            public float score;
            public float qualifiedScore;

            public int tikuExerciseId;
            public String tikuPrefix;
        }
    }

    public static class AmideGuidePayload extends BasePayload {
        public PrefixEpisode episode;
        public String userHint;

        public PrefixEpisode getEpisode() {
            return episode;
        }

        public String getUserHint() {
            return userHint;
        }
    }

    public static class MaterialPayload extends BasePayload {
        public String brief;
        public String url;

        public String getBrief() {
            return brief;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class TeacherCommentPayload extends BasePayload {
        public String comment;
        public Teacher teacher;
        public long commentTime;

        public String getComment() {
            return comment;
        }

        public long getCommentTime() {
            return commentTime;
        }

        public Teacher getTeacher() {
            return teacher;
        }
    }

    /**
     * Carries a brief together with the same text and video introduction fields as
     * IntroductionPayload.
     */
    public static class StudySummaryPayload extends BasePayload {
        public String brief;
        public String textIntroduction;
        public String videoIntroduction;

        public String getBrief() {
            return brief;
        }

        public String getTextIntroduction() {
            return textIntroduction;
        }

        public String getVideoIntroduction() {
            return videoIntroduction;
        }
    }
}
