/*
 * Models one camp exercise parsed from JSON by Gson, including its list of sub-exercises, and
 * derives each sub-exercise's lock state. When the questionnaire flag is set and there are no
 * sub-exercises, the wrapped getter substitutes a single questionnaire placeholder, so callers see
 * one item with the questionnaire sheet type. The static status helper unlocks sub-exercises one
 * at a time: each becomes ongoing only once the previous one is finished. Transient fields are
 * skipped by Gson and must be set by callers after parsing.
 */
package com.vallenix.android.training_camp.home;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

import unnamed.CollectionUtils2;

public class CampExercise extends BaseData {

    public int exerciseId;
    /**
     * Accepts either spelling of the JSON key when parsing.
     */
    @SerializedName(value = "questionnaireStatus", alternate = {"quesionnaireStatus"})
    public int questionnaireStatus;
    @SerializedName("optimizationExtremeExerciseVOS")
    public List<SubExercise> subExercises;
    public String keypointName;
    public int showIndex;
    @SuppressWarnings("unused")
    public int sheetType;
    public int eggStatus;
    public float finishProgress;
    public long extremeId;
    public boolean animate;
    public String teacherPictureUrl;

    // 是否达成
    @SuppressWarnings("unused")
    public transient boolean isTarget;
    // 练习状态
    public transient int status;
    // 产品id
    public transient int productId;

    public int getExerciseId() {
        return exerciseId;
    }

    public List<SubExercise> getSubExercises() {
        return getSubExercises(true);
    }

    /**
     * With wrap false, the raw parsed list is returned, which may be null if the key was absent
     * from the JSON.
     */
    public List<SubExercise> getSubExercises(boolean wrap) {
        if (!wrap) {
            return subExercises;
        }

        if (showQuestionnaire()) {
            return Collections.singletonList(new QuestionnaireExercise(this));
        }

        return subExercises;
    }

    /**
     * True when questionnaireStatus is 1 and the sub-exercise list is empty as judged by
     * CollectionUtils2.
     */
    public boolean showQuestionnaire() {
        return questionnaireStatus == 1 && CollectionUtils2.isEmpty(subExercises);
    }

    public String getKeypointName() {
        return keypointName;
    }

    public int getShowIndex() {
        return showIndex;
    }

    public int getSheetType() {
        return sheetType;
    }

    public int getEggStatus() {
        return eggStatus;
    }

    public void setEggStatus(int eggStatus) {
        this.eggStatus = eggStatus;
    }

    public float getFinishProgress() {
        return finishProgress;
    }

    public long getExtremeId() {
        return extremeId;
    }

    public String getTeacherPictureUrl() {
        return teacherPictureUrl;
    }

    public boolean isTarget() {
        return isTarget;
    }

    public void setTarget(boolean isTarget) {
        this.isTarget = isTarget;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isAnimate() {
        return animate;
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public static final int SHEET_TYPE_BASIC_EXERCISE_WITH_SUB_EXERCISE = -1;
    public static final int SHEET_TYPE_QUESTIONNAIRE_EXERCISE = -2;
    public static final int SHEET_TYPE_BASIC_EXERCISE = 30;
    public static final int SHEET_TYPE_QUALIFICATION_EXERCISE = 35;
    public static final int SHEET_TYPE_TEST_EXERCISE = 36;
    public static final int SHEET_TYPE_ENHANCE_EXERCISE = 39;
    public static final int SHEET_TYPE_BASIC_EXERCISE_HELL = 41;
    public static final int SHEET_TYPE_ENHANCE_EXERCISE_HELL = 42;
    public static final int SHEET_TYPE_TEST_EXERCISE_HELL = 43;
    public static final int SHEET_TYPE_SIMU_EXAM_EXERCISE = 44;
    public static final int SHEET_TYPE_FINAL_EXAM_EXERCISE = 45;
    public static final int SHEET_TYPE_ULTIMATE_EXAM_EXERCISE = 46;
    public static final int SHEET_TYPE_VOCABULARY_EXERCISE = 47;
    public static final int SHEET_TYPE_MNKS_EXERCISE = 48;
    public static final int SHEET_TYPE_XZZF_EXERCISE = 49;
    public static final int SHEET_TYPE_SUB_EXERCISE = 54;
    public static final int SHEET_TYPE_SUB_EXAM_EXERCISE = 55;

    public static final int STATUS_FINISHED = 1;
    public static final int STATUS_LOCKED = 3;
    public static final int STATUS_ONGOING = 2;

    /**
     * Worked example with finished flags [true, false, false]: index 0 is finished, index 1 is
     * ongoing because index 0 is finished, and index 2 is locked because index 1 is not. Index 3,
     * past the end, is locked. An unfinished first item is always ongoing. A negative index
     * reaches list.get and throws.
     */
    public static int getSubExerciseStatus(List<SubExercise> subExercises, int index) {
        if (index >= subExercises.size()) {
            return STATUS_LOCKED;
        }

        SubExercise subExercise = subExercises.get(index);
        if (subExercise.isFinished()) {
            return STATUS_FINISHED;
        }

        if (index > 0) {
            SubExercise preExercise = subExercises.get(index - 1);
            return preExercise.isFinished() ? STATUS_ONGOING : STATUS_LOCKED;
        } else {
            return STATUS_ONGOING;
        }
    }

    public static class SubExercise extends BaseData {

        public int exerciseId;
        public int status;
        public int sheetType;

        public int getExerciseId() {
            return exerciseId;
        }

        /**
         * Finished only when status equals STATUS_FINISHED (1).
         */
        public boolean isFinished() {
            return status == STATUS_FINISHED;
        }

        public int getSheetType() {
            return sheetType;
        }
    }

    @SuppressWarnings("unused")
    public static class QuestionnaireExercise extends SubExercise {

        public final CampExercise campExercise;

        /**
         * Keeps a reference to its parent exercise; the inherited id and status stay 0, so
         * isFinished is false.
         */
        public QuestionnaireExercise(CampExercise exercise) {
            campExercise = exercise;
        }

        @Override
        public int getSheetType() {
            return SHEET_TYPE_QUESTIONNAIRE_EXERCISE;
        }
    }
}
