/*
 * Models one step of a training task and turns its raw JSON payload into a typed payload object.
 * The payload arrives as a JsonElement; getStepInfo reads its integer type, looks up the matching
 * BasePayload subclass in TYPE_CLASS_MAP and parses the payload text into that class once, caching
 * the result in stepInfo. The status constants drive isLocked, isOngoing and isFinished, while the
 * TYPE constants key the map and match each payload's own type field. Every payload subclass adds
 * its fields on top of the shared type and hint fields.
 */
package com.vallenix.android.module.article_training.home.data;

import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;

import unnamed.JsonUtils2;

public class TrainingStep extends BaseData {

    /**
     * Status values compared against userStatus; the phase and task summary classes reuse
     * STATUS_FINISHED from here.
     */
    public static final int STATUS_LOCKED = 1;
    public static final int STATUS_ONGOING = 5;
    public static final int STATUS_FINISHED = 10;

    /**
     * Each of these eight values has exactly one entry in TYPE_CLASS_MAP, so adding a step type
     * needs a matching put below or getStepInfo will find no class for it.
     */
    public static final int TYPE_INTRODUCTION = 1;
    public static final int TYPE_THEORY = 10;
    public static final int TYPE_EXERCISE = 20;
    public static final int TYPE_AMIDE_GUIDE = 30;
    public static final int TYPE_MATERIAL = 50;
    public static final int TYPE_TEACHER_COMMENT = 60;
    public static final int TYPE_VALLENIX_REWARD = 70;
    public static final int TYPE_STUDY_SUMMARY = 80;

    /**
     * Built as an anonymous HashMap subclass whose instance initializer runs the puts once, when
     * the static field is initialized; the map is public and mutable, so its entries can be
     * changed at run time.
     */
    public static final HashMap<Integer, Class<? extends BasePayload>> TYPE_CLASS_MAP =
            new HashMap<Integer, Class<? extends BasePayload>>() {{
                put(TYPE_INTRODUCTION, IntroductionPayload.class);
                put(TYPE_EXERCISE, ExercisePayload.class);
                put(TYPE_THEORY, TheoryPayload.class);
                put(TYPE_AMIDE_GUIDE, AmideGuidePayload.class);
                put(TYPE_MATERIAL, MaterialPayload.class);
                put(TYPE_TEACHER_COMMENT, TeacherCommentPayload.class);
                put(TYPE_VALLENIX_REWARD, VallenixRewardPayload.class);
                put(TYPE_STUDY_SUMMARY, StudySummaryPayload.class);
            }};

    public long id;
    public int userStatus;
    public JsonElement payload;
    /**
     * Cache of the parsed payload; once it is set, later changes to payload are not reflected.
     */
    public BasePayload stepInfo;
    public int userTaskId;
    public String title;

    public long getId() {
        return id;
    }

    // Lazily parses the payload into the payload class registered for its "type" field.
    public BasePayload getStepInfo() {
        // Parsing is skipped when a result is already cached, or when payload is null, an array, a
        // primitive or a JSON null; in those cases the method returns whatever stepInfo holds,
        // possibly null.
        if (stepInfo == null && payload instanceof JsonObject) {
            // The payload must contain a numeric type key; without one, get returns null and
            // getAsInt throws a NullPointerException.
            int type = ((JsonObject) payload).get("type").getAsInt();
            // For example, a payload with type 20 is parsed as an ExercisePayload; a type that is
            // not in the map passes a null class.
            stepInfo = JsonUtils2.fromJson(payload.toString(), TYPE_CLASS_MAP.get(type));
        }
        return stepInfo;
    }

    public String getTitle() {
        return title;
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
     * Common fields of every payload; the hint getters turn null into an empty string, so callers
     * need no null check.
     */
    public static class BasePayload extends BaseData {

        public int type;
        public String highlightHint;
        public String hint;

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

    /**
     * Parsed for type 20; its ExerciseSummary carries the review type and review status codes
     * defined here.
     */
    public static class ExercisePayload extends BasePayload {

        /**
         * Compared against ExerciseSummary.reviewType by isManual; only 1 counts as manual.
         */
        public static final int REVIEW_TYPE_MANUAL = 1;
        public static final int REVIEW_TYPE_NORMAL = 2;

        /**
         * Compared against ExerciseSummary.reviewStatus by isReviewed; only 5 counts as reviewed,
         * so 4 or any other value reads as not reviewed.
         */
        public static final int REVIEW_STATUS_ONGOING = 4;
        public static final int REVIEW_STATUS_REVIEWED = 5;

        public ExerciseSummary exercise;
        public long suggestTime;
        public long lastFinishTime;

        public ExerciseSummary getExercise() {
            // Creates and stores an empty summary when the payload had no exercise, so callers
            // never get null and repeated calls return the same object; its numeric fields are
            // then all zero, which makes isManual and isReviewed false.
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

        public static class ExerciseSummary extends BaseData {

            public int id;
            public String tikuPrefix;
            public int tikuExerciseId;
            public int questionCount;
            public int reviewType;
            public int reviewStatus;
            public float score;
            public float qualifiedScore;

            public int getId() {
                return id;
            }

            public float getQualifiedScore() {
                return qualifiedScore;
            }

            public int getQuestionCount() {
                return questionCount;
            }

            public int getReviewStatus() {
                return reviewStatus;
            }

            public int getReviewType() {
                return reviewType;
            }

            public float getScore() {
                return score;
            }

            public int getTikuExerciseId() {
                return tikuExerciseId;
            }

            public String getTikuPrefix() {
                return tikuPrefix;
            }

            public boolean isManual() {
                return reviewType == REVIEW_TYPE_MANUAL;
            }

            public boolean isReviewed() {
                return getReviewStatus() == REVIEW_STATUS_REVIEWED;
            }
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

        public String url;
        public String brief;

        public String getBrief() {
            return brief;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class TeacherCommentPayload extends BasePayload {

        public Teacher teacher;
        public String comment;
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

    public static class VallenixRewardPayload extends BasePayload {

        public int amount;
        public String levelName;
        public int level;

        public int getAmount() {
            return amount;
        }

        public int getLevel() {
            return level;
        }

        public String getLevelName() {
            return levelName;
        }
    }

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
