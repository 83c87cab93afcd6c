/*
 * Carries the server's summary of one level of a camp, plus the summaryType that the page sets
 * after loading. Plain getters expose the fields, getStepByType finds a step by its type, and
 * getCampSummarySpec wraps summaryType for the adapter. Before a summary is bound,
 * CampSummaryActivity passes it to every step item's complete method, so steps can read its
 * fields.
 */
package com.vallenix.android.training_camp.summary;

import android.text.TextUtils;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.CampSummarySpec;

/**
 * The summary (总结) of one level of a camp: the user's result in the exercise, the forecast score
 * and its change, and the steps of the summary page (warm-up, video, report, teacher, ...).
 */
public class CampSummary extends BaseData {
    public String coursePrefix;
    public int courseId;
    public int productId;
    public int exerciseId;
    public int extremeId;
    public int sheetType;
    public String name;
    public String userName;
    public String userHeadUrl;
    public String welcomeMsg;
    public String welcomeMsgUbb;
    public String welVideo;
    public boolean exerciseFinished;
    public boolean subjectSummary;
    public long exerciseTime;
    /** Seconds. */
    public long elapsedTime;
    /** Seconds per question. */
    public long averageAnswerTime;
    public int answerCount;
    public int correctCount;
    public int finishQuestionCount;
    public float finishRatio;
    public float score;
    public float fullScore;
    public float scoreRatio;
    public float forecast;
    public float lastforecast;
    public double refund;
    public int trampType;
    public CampForecastChangedReason forecastChangedReason;
    /**
     * Steps in the order the server sent them; the list may be null, and getStepByType handles
     * that case.
     */
    public List<CampReportStep> steps;
    /** The summary page type the summary is shown in (CampSummaryHelper). */
    public transient int summaryType;

    /**
     * A new spec is built on each call from summaryType, so it reflects the page's type only after
     * CampSummaryActivity has set that field.
     */
    public CampSummarySpec getCampSummarySpec() {
        return new CampSummarySpec(summaryType);
    }

    public String getCoursePrefix() {
        return coursePrefix;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getProductId() {
        return productId;
    }

    public int getExerciseId() {
        return exerciseId;
    }

    public int getExtremeId() {
        return extremeId;
    }

    public int getSheetType() {
        return sheetType;
    }

    public String getName() {
        return name;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public String getWelcomeMsg() {
        return welcomeMsg;
    }

    public String getWelcomeMsgUbb() {
        return welcomeMsgUbb;
    }

    public String getWelVideo() {
        return welVideo;
    }

    public boolean isExerciseFinished() {
        return exerciseFinished;
    }

    public boolean isSubjectSummary() {
        return subjectSummary;
    }

    public long getExerciseTime() {
        return exerciseTime;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public long getAverageAnswerTime() {
        return averageAnswerTime;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public int getFinishQuestionCount() {
        return finishQuestionCount;
    }

    public float getFinishRatio() {
        return finishRatio;
    }

    public float getScore() {
        return score;
    }

    public float getFullScore() {
        return fullScore;
    }

    public float getForecast() {
        return forecast;
    }

    public float getLastforecast() {
        return lastforecast;
    }

    public double getRefund() {
        return refund;
    }

    public CampForecastChangedReason getForecastChangedReason() {
        return forecastChangedReason;
    }

    public List<CampReportStep> getSteps() {
        return steps;
    }

    /**
     * The first step of the given type (CampReportStep.TYPE_*), or null.
     */
    public CampReportStep getStepByType(String type) {
        // A summary without steps has no step of any type.
        if (steps == null) {
            return null;
        }
        for (CampReportStep step : steps) {
            // The first match wins, so for steps of types A, B, A a search for A returns the first
            // one. TextUtils.equals also matches two nulls, so a null type finds the first step
            // whose type is null.
            if (TextUtils.equals(step.getType(), type)) {
                return step;
            }
        }
        return null;
    }
}
