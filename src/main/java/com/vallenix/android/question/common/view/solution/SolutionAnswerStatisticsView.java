/*
 * Shows up to three answer statistics for a question: the user's answering time, the accuracy rate
 * and the most common wrong answer. The labels sit in a Flow inside a ConstraintLayout. The static
 * has* checks decide from the question type code, QuestionMeta and UserAnswer which statistics
 * apply, so a caller can test hasAnyStatistic before showing the view. bindStatistics uses the
 * same checks to show or hide each label/value pair and fill its text, then passes the three
 * results to updateDividers. init inflates the layout and wraps it in ViewHelper2 before any
 * binding.
 */
package com.vallenix.android.question.common.view.solution;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.question.data.QuestionMeta;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.question.common.R;

import unnamed.AnswerTextFormatter;
import unnamed.QuestionTypes;
import unnamed.Consumer;
import unnamed.SecondsFormatUtils;
import unnamed.ViewHelper2;

public class SolutionAnswerStatisticsView extends ConstraintLayout {

    public ViewHelper2 views;

    public SolutionAnswerStatisticsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SolutionAnswerStatisticsView(Context context) {
        super(context);
        init();
    }

    public SolutionAnswerStatisticsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_solution_answer_statistics, this);
        // Every later lookup goes through ViewHelper2, so each constructor calls init before
        // bindStatistics can run.
        views = new ViewHelper2(this);
    }

    /**
     * Hands the view itself to the consumer, so a caller can configure it inline.
     */
    public void accept(Consumer<View> consumer) {
        consumer.accept(this);
    }

    /**
     * Fallibility exists exactly when getFallibilityText gives non-empty text, which keeps this
     * check in step with the text that is displayed.
     */
    public static boolean hasFallibility(QuestionMeta questionMeta, int questionType) {
        return !TextUtils.isEmpty(getFallibilityText(questionMeta, questionType));
    }

    /**
     * Apart from the excluded codes, accuracy needs metadata with getTotalCount above zero, so a
     * question with no recorded answers shows none.
     */
    public static boolean hasAccuracy(QuestionMeta questionMeta, int questionType) {
        // these question types show no accuracy
        return questionType != 88
                && (questionType < 101 || questionType > 104)
                && questionType != 90
                && questionMeta != null
                && questionMeta.getTotalCount() > 0;
    }

    /**
     * A time of zero still counts and is shown; only a negative time or a missing answer hides it.
     * Codes 21 to 26 and 1042 are excluded here but not from accuracy.
     */
    public static boolean hasTime(UserAnswer userAnswer, int questionType) {
        // these question types show no answering time
        return questionType != 88
                && questionType != 90
                && questionType != 1042
                && (questionType < 101 || questionType > 104)
                && (questionType < 21 || questionType > 26)
                && userAnswer != null && userAnswer.getTime() >= 0;
    }

    /**
     * True when bindStatistics would show at least one label/value pair.
     */
    public static boolean hasAnyStatistic(QuestionMeta questionMeta, int questionType, UserAnswer userAnswer) {
        return hasTime(userAnswer, questionType)
                || hasAccuracy(questionMeta, questionType)
                || hasFallibility(questionMeta, questionType);
    }

    @Nullable
    public static String getFallibilityText(QuestionMeta questionMeta, int questionType) {
        if (questionMeta == null) {
            return null;
        }
        // Codes 76 and 79 never get text. Otherwise text appears only when the most wrong answer
        // is a ChoiceAnswer and QuestionTypes treats the code as a choice type.
        if (questionType == 76
                || questionType == 79) {
            return null;
        }
        Answer mostWrongAnswer = questionMeta.getMostWrongAnswer();
        if (mostWrongAnswer instanceof ChoiceAnswer
                && QuestionTypes.isChoice(questionType)) {
            return AnswerTextFormatter.formatWrongAnswer(questionType,
                    (ChoiceAnswer) mostWrongAnswer, "");
        }
        return null;
    }

    /**
     * Counts the statistics shown and sets the dividers between them. Three show both dividers,
     * two show only divider_1, and one or zero hide both. The same count is given to the Flow as
     * its maximum number of elements per row.
     */
    public void updateDividers(boolean hasTime, boolean hasAccuracy, boolean hasFallibility) {
        int count = 0;
        if (hasTime) {
            count++;
        }
        if (hasAccuracy) {
            count++;
        }
        if (hasFallibility) {
            count++;
        }

        if (count > 2) {
            views.setVisibility(R.id.divider_1, VISIBLE)
                    .setVisibility(R.id.divider_2, VISIBLE);
        } else if (count > 1) {
            views.setVisibility(R.id.divider_1, VISIBLE)
                    .setVisibility(R.id.divider_2, GONE);
        } else {
            views.setVisibility(R.id.divider_1, GONE)
                    .setVisibility(R.id.divider_2, GONE);
        }

        Flow flow = (Flow) views.getView(R.id.answer_statistics_label_group);
        flow.setMaxElementsWrap(count);
    }

    public void bindStatistics(QuestionMeta questionMeta, int questionType,
                               @Nullable UserAnswer userAnswer, String correctRatioLabel) {
        boolean hasTime = hasTime(userAnswer, questionType);
        views.setVisible(R.id.answer_statistics_time_label, hasTime)
                .setVisible(R.id.answer_statistics_time, hasTime);
        if (hasTime && userAnswer != null) {
            SpanUtils builder = new SpanUtils();
            // Element 0 is used as minutes and element 1 as seconds. Minutes appear only when
            // positive, and seconds appear when positive or when minutes are zero. For example, 2
            // and 0 give "2分", and 0 and 0 give "0秒". Each unit character is drawn at 13/24 of the
            // normal size.
            int[] minuteAndSecond = SecondsFormatUtils.toMinutesAndSeconds(userAnswer.getTime());
            if (minuteAndSecond[0] > 0) {
                builder.append(String.valueOf(minuteAndSecond[0]))
                        .setBold().append("分").setFontProportion(13/24f);
            }
            if (minuteAndSecond[1] > 0 || minuteAndSecond[0] <= 0) {
                builder.append(String.valueOf(minuteAndSecond[1]))
                        .setBold().append("秒").setFontProportion(13/24f);
            }
            views.setText(R.id.answer_statistics_time, builder.create());
        }

        boolean hasCorrectRatio = hasAccuracy(questionMeta, questionType);
        views.setVisible(R.id.answer_statistics_accuracy_label, hasCorrectRatio)
                .setVisible(R.id.answer_statistics_accuracy, hasCorrectRatio);
        // The accuracy label and value are filled even when hidden. The ratio is rounded and
        // negatives are raised to 0, so 67.5 shows "68%", and a null questionMeta shows "0%".
        views.setText(R.id.answer_statistics_accuracy_label, correctRatioLabel);
        int correctRatio = questionMeta == null ? 0 :
                Math.max(0, (int) Math.round(questionMeta.getCorrectRatio()));
        views.setText(R.id.answer_statistics_accuracy, new SpanUtils()
                        .append(String.valueOf(correctRatio)).setBold().append("%").setFontProportion(13/24f)
                        .create());

        boolean hasFallibility = hasFallibility(questionMeta, questionType);
        views.setVisible(R.id.answer_statistics_fallibility_label, hasFallibility)
                .setVisible(R.id.answer_statistics_fallibility, hasFallibility);
        // Set even when hidden, in which case the text may be null.
        views.setText(R.id.answer_statistics_fallibility, getFallibilityText(questionMeta, questionType));

        // Runs last because it needs all three visibility results computed above.
        updateDividers(hasTime, hasCorrectRatio, hasFallibility);
    }
}
