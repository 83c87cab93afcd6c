/*
 * Data model for the manual-review home page, filled from JSON by Gson. It nests a comment
 * summary, exercise and episode cards, and the main review card, each with its own integer status
 * codes. The comment summary builds the query map for a comment route and records in SharedPrefs
 * that the comment popup has been shown. The review card returns empty strings or 0 for missing
 * question data.
 */
package com.vallenix.android.module.prime_manual.home;

import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils2;
import unnamed.StringUtils;
import unnamed.SharedPrefs;

public class PrimeManualDetail extends BaseData {
    public static class CommentSummary extends BaseData {
        public long userCommentId;
        public boolean hasComment;
        public long commentEntityId;
        public long commentEntityType;
        public long commentTemplateId;
        public long userServiceId;

        /**
         * Collects the five ids a comment route needs into a new mutable map; the values are boxed
         * longs.
         */
        public Map<String, Object> genCommentRouteQueryMap() {
            Map<String, Object> param = new HashMap<>();
            param.put("commentEntityId", commentEntityId);
            param.put("commentEntityType", commentEntityType);
            param.put("commentTemplateId", commentTemplateId);
            param.put("userServiceId", userServiceId);
            param.put("userCommentId", userCommentId);
            return param;
        }

        /**
         * Joins four ids with underscores. For example 11, 2, 3, 4 becomes "11_2_3_4".
         * userCommentId is not part of the key.
         */
        public String genSpKey() {
            return String.format("%s_%s_%s_%s", commentEntityId, commentEntityType, commentTemplateId, userServiceId);
        }

        /**
         * True when a comment already exists, or when saveAutoPopup has stored the flag under the
         * same key in the named prefs file. Otherwise the default false is returned.
         */
        public boolean hasAutoPopup(String spName) {
            return hasComment
                    || SharedPrefs.get(spName, genSpKey(), false);
        }

        /**
         * After this call, hasAutoPopup with the same prefs name returns true for this combination
         * of ids.
         */
        public void saveAutoPopup(String spName) {
            SharedPrefs.put(spName, genSpKey(), true);
        }
    }

    public static class ExerciseModel extends BaseData {

        /**
         * Status codes of an exercise card: 0 initial, 1 created, 2 published, 3 finished.
         */
        public static final int STATUS_INITIAL = 0;

        public static final int STATUS_CREATED = 1;

        public static final int STATUS_PUBLISHED = 2;

        public static final int STATUS_FINISHED = 3;

        public String modelTitle;
        public int modelStatus;
        public boolean timed;
        public long time;
        public String exerciseTitle;
        public String tip;
        public TikuExercise tikuExercise;

        public String getModelTitle() {
            return modelTitle;
        }

        public int getModelStatus() {
            return modelStatus;
        }

        public boolean isTimed() {
            return timed;
        }

        public long getTime() {
            return time;
        }

        public String getExerciseTitle() {
            return exerciseTitle;
        }

        public String getTip() {
            return tip;
        }

        /**
         * Reads the id straight from the nested tikuExercise object.
         */
        public long getExerciseId() {
            return tikuExercise.tikuExerciseId;
        }
    }

    public static class TikuExercise extends BaseData {
        public long tikuExerciseId;
        public boolean supportSmartPen;

        public long getTikuExerciseId() {
            return tikuExerciseId;
        }
    }

    public static class EpisodeModel extends BaseData {

        /**
         * Episode statuses use the same 0 to 3 numbering as ExerciseModel.
         */
        public static final int STATUS_INITIAL = 0;

        public static final int STATUS_CREATED = 1;

        public static final int STATUS_PUBLISHED = 2;

        public static final int STATUS_FINISHED = 3;

        public String modelTitle;
        public int modelStatus;
        public PrefixEpisode episode;
        public String tip;

        public String getModelTitle() {
            return modelTitle;
        }

        public int getModelStatus() {
            return modelStatus;
        }

        public PrefixEpisode getEpisode() {
            return episode;
        }

        public String getTip() {
            return tip;
        }
    }

    public static class ManualReviewModel extends BaseData {

        /**
         * In the review statuses the numbers do not follow their declaration order: FINISHED is 3,
         * REVIEWED is 4 and PUBLISHED is 5.
         */
        public static final int STATUS_INITIAL = 0;

        public static final int STATUS_SELECTED = 1;

        public static final int STATUS_READY = 2;

        public static final int STATUS_PUBLISHED = 5;

        public static final int STATUS_REVIEWED = 4;

        public static final int STATUS_FINISHED = 3;

        public static class Question extends BaseData {
            public long questionId;
            public String content;
            public String source;
            public int bindBookStartIndex;
            @SerializedName("bindBook")
            public String smartpenBookName;
            public String typeName;

            /**
             * Converts the zero-based start index to a one-based page. Book "B" with index 0 gives
             * "《B》第1页".
             */
            public String getSmartpenBookDesc() {
                return String.format("《%s》第%s页", smartpenBookName, bindBookStartIndex + 1);
            }
        }

        public String modelTitle;
        public int modelStatus;
        public String tip;
        public Question question;
        public TikuExercise tikuExercise;
        public long progressUpdatedTime;

        public String getModelTitle() {
            return modelTitle;
        }

        public int getModelStatus() {
            return modelStatus;
        }

        public String getTip() {
            return tip;
        }

        public String getTypeName() {
            // Returns "" when the question or its type name is absent.
            return question != null && question.typeName != null ? question.typeName : "";
        }

        public String getQuestionSource() {
            // Returns "" when there is no question. Otherwise the plain source is returned, and it
            // can itself be null.
            if (question == null) {
                return "";
            }
            String questionSource = question.source;
            // 支持书笔 添加书笔来源
            if (tikuExercise != null && tikuExercise.supportSmartPen) {
                // When the exercise supports a smart pen, the book and page text replaces the
                // plain source.
                questionSource = !StringUtils.isEmpty(question.getSmartpenBookDesc()) ? (question.getSmartpenBookDesc()) : question.source;
            }
            return questionSource;
        }

        public String getQuestionContent() {
            return question != null && question.content != null ? question.content : "";
        }

        public boolean isQuestionSelected() {
            // Any status other than STATUS_INITIAL counts as a selected question.
            return modelStatus != STATUS_INITIAL;
        }

        public long getExerciseId() {
            return tikuExercise.tikuExerciseId;
        }

        public void setExerciseId(long exerciseId) {
            // The nested object is created on first use, so setting an id works even when the JSON
            // had no tikuExercise.
            if (tikuExercise == null) {
                tikuExercise = new TikuExercise();
            }
            tikuExercise.tikuExerciseId = exerciseId;
        }

        public long getProgressUpdatedTime() {
            return progressUpdatedTime;
        }

        public long getQuestionId() {
            // Returns 0 when no question is attached.
            return question != null ? question.questionId : 0;
        }
    }

    public long id;
    public String tikuPrefix;
    public String welcomeSlogan;
    public Teacher teacherSummary;
    public boolean supportIM;
    public ManualReviewModel manualReviewModel;
    public EpisodeModel episodeModel;
    public List<ExerciseModel> exerciseModels;
    public int serviceStatus;
    public CommentSummary userComment;
    public int manualReviewExerciseType;
    public int rootKeypointId;

    public long getId() {
        return id;
    }

    public String getTikuPrefix() {
        return tikuPrefix;
    }

    public String getWelcomeSlogan() {
        return welcomeSlogan;
    }

    public Teacher getTeacherSummary() {
        return teacherSummary;
    }

    public boolean isSupportIM() {
        return supportIM;
    }

    public ManualReviewModel getManualReviewModel() {
        return manualReviewModel;
    }

    public EpisodeModel getEpisodeModel() {
        return episodeModel;
    }

    public List<ExerciseModel> getExerciseModels() {
        return exerciseModels;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public CommentSummary getUserComment() {
        return userComment;
    }

    public int getManualReviewExerciseType() {
        return manualReviewExerciseType;
    }

    public int getRootKeypointId() {
        return rootKeypointId;
    }
}
