/*
 * Holds a training as parsed from a response: its header, a suggestion, a teacher and its ordered
 * steps. Each step carries a status, a detail with a numeric type, and raw JSON payloads that
 * become typed objects only when asked for. The detail payload feeds getInfo and the step's own
 * payload feeds getStatistic, both keyed by the TYPE_ constants. The Training header decides from
 * questionRule and wordGroupType which word study features apply.
 */
package com.vallenix.android.module.jingpinban.training.home.data;

import androidx.annotation.Nullable;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.module.jingpinban.training.record.data.ExerciseRecord;
import com.google.gson.JsonElement;

import java.util.ArrayList;

import unnamed.JsonUtils2;

public class TrainingData extends com.vallenix.android.common.data.BaseData {
    /**
     * These are the values of TrainingStepDetail.type, and they choose the class a step payload is
     * parsed into.
     */
    public static final int TYPE_EXPLANATION = 1;
    public static final int TYPE_EXERCISE = 2;
    public static final int TYPE_SUMMARY = 3;

    public long id;
    public Training training;
    public String suggest;
    public ArrayList<TrainingStep> steps;
    public Teacher teacher;

    public long getId() {
        return id;
    }

    public ArrayList<TrainingStep> getSteps() {
        return steps;
    }

    public String getSuggest() {
        return suggest;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public Training getTraining() {
        return training;
    }

    public static class TrainingStep extends com.vallenix.android.common.data.BaseData {
        public static final int STATUS_LOCKED = 1;
        public static final int STATUS_PROCESSING = 5;
        public static final int STATUS_FINISHED = 10;

        public long id;
        public int status;
        public String statusTitle;
        public TrainingStepDetail trainingStep;
        /**
         * Raw JSON left unparsed. getStatistic reads this field, while getInfo reads
         * trainingStep.payload instead.
         */
        public JsonElement payload;
        /**
         * transient keeps these caches out of Java serialization and, under Gson's default
         * exclusion, out of JSON. The getters below fill them lazily.
         */
        public transient Object info;
        public transient Object statistic;


        public long getId() {
            return id;
        }

        /**
         * Parses trainingStep.payload once and caches the result: type 1 gives a
         * TrainingTypeExplain and type 2 a TrainingTypeExercise. Type 3, any other type, a missing
         * detail or a null payload leaves info null. Only a non-null cache short-circuits, so
         * those calls repeat the checks every time. Callers must cast by type.
         */
        @Nullable
        public Object getInfo() {
            if (this.info != null) {
                return this.info;
            }

            if (trainingStep != null && trainingStep.getPayload() != null) {
                switch (trainingStep.getType()) {
                    case TYPE_EXPLANATION:
                        this.info = JsonUtils2.fromJson(trainingStep.getPayload().toString(), TrainingTypeExplain.class);
                        break;
                    case TYPE_EXERCISE:
                        this.info = JsonUtils2.fromJson(trainingStep.getPayload().toString(), TrainingTypeExercise.class);
                        break;
                }
            }

            return this.info;
        }

        /**
         * Same lazy caching, but over this step's own payload and with a different mapping: type 2
         * gives ExerciseData, type 3 gives SummaryData, and type 1 gives null. An exercise step
         * can therefore have both info and statistic, parsed from two separate payloads.
         */
        public Object getStatistic() {
            if (this.statistic != null || this.payload == null || trainingStep == null) {
                return this.statistic;
            }

            switch (trainingStep.getType()) {
                case TYPE_EXERCISE:
                    this.statistic = JsonUtils2.fromJson(payload.toString(), ExerciseData.class);
                    break;
                case TYPE_SUMMARY:
                    this.statistic = JsonUtils2.fromJson(payload.toString(), SummaryData.class);
                    break;
            }

            return this.statistic;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusTitle() {
            return statusTitle;
        }

        public TrainingStepDetail getTrainingStep() {
            return trainingStep;
        }
    }

    /**
     * The step detail whose type chooses how both the detail payload and the step payload are
     * parsed.
     */
    public static class TrainingStepDetail extends com.vallenix.android.common.data.BaseData {
        public long id;
        public String title;
        public int type;
        public JsonElement payload;

        public long getId() {
            return id;
        }

        public JsonElement getPayload() {
            return payload;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }

    public static class TrainingTypeExercise extends com.vallenix.android.common.data.BaseData {
        public String standardRequire;

        public String getStandardRequire() {
            return standardRequire;
        }
    }

    public static class TrainingTypeExplain extends com.vallenix.android.common.data.BaseData {
        public String textExplanation;
        public String videoExplanation;

        public String getTextExplanation() {
            return textExplanation;
        }

        public String getVideoExplanation() {
            return videoExplanation;
        }
    }

    public static class Training extends com.vallenix.android.common.data.BaseData {
        /**
         * Only QUESTION_RULE_YANYU_WORD turns on word study. The *_WORD_TYPE constants are the
         * values of wordGroupType.
         */
        public static final int QUESTION_RULE_NORMAL = 1;          // 普通题目
        public static final int QUESTION_RULE_YANYU_WORD = 2;      // 词汇
        public static final int EXPRESSION_WORD_TYPE = 1;
        public static final int WEIGHT_WORD_TYPE     = 5;
        public static final int MATCH_WORD_TYPE      = 7;
        public static final int NOTIONAL_WORD_TYPE   = 8;
        public static final int IDIOM_WORD_TYPE      = 9;

        public long id;
        public String title;
        public int questionRule;
        public int wordGroupType;          // 词汇类型，对应上面的词汇类型

        public long getId() {
            return id;
        }

        public int getQuestionRule() {
            return questionRule;
        }

        public String getTitle() {
            return title;
        }

        public int getWordGroupType() {
            return wordGroupType;
        }

        /**
         * True only when word study is on and the group type is 1 or 5. For example, questionRule
         * 2 with wordGroupType 5 gives true, while questionRule 1 gives false whatever the group
         * type.
         */
        public boolean hasNewWordsBook() {
            if (!hasWordStudy()) {
                return false;
            }

            if (wordGroupType == EXPRESSION_WORD_TYPE ||
                    wordGroupType == WEIGHT_WORD_TYPE) {
                return true;
            }

            return false;
        }

        /**
         * Same gate as hasNewWordsBook, but for group types 8 and 9. Type 7 passes neither check,
         * so such a training has word study with neither feature.
         */
        public boolean hasAllWords() {
            if (!hasWordStudy()) {
                return false;
            }

            if (wordGroupType == NOTIONAL_WORD_TYPE ||
                    wordGroupType == IDIOM_WORD_TYPE) {
                return true;
            }

            return false;
        }

        public boolean hasWordStudy() {
            return questionRule == QUESTION_RULE_YANYU_WORD;
        }
    }

    public static class ExerciseData extends com.vallenix.android.common.data.BaseData {
        public int answerStatus;
        public ExerciseRecord.Exercise latestExercise;

        /**
         * True only when answerStatus is 2; every other value gives false.
         */
        public boolean createExercise() {
            return answerStatus == 2;
        }

        public ExerciseRecord.Exercise getData() {
            return latestExercise;
        }
    }

    /**
     * Built from a summary step's payload by getStatistic.
     */
    public static class SummaryData extends com.vallenix.android.common.data.BaseData {
        public float highestCorrectRatio;
        public long exerciseTime;
        public int totalQuestionCount;
        public String shareId;

        public long getExerciseTime() {
            return exerciseTime;
        }

        public float getHighestCorrectRatio() {
            return highestCorrectRatio;
        }

        public String getShareId() {
            return shareId;
        }

        public int getTotalQuestionCount() {
            return totalQuestionCount;
        }
    }
}
