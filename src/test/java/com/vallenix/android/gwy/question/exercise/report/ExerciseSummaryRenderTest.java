/*
 * Renders the summary rows of made-up exercise reports into a LinearLayout and compares their
 * texts. Each report has question ids 1 to n, a question count equal to its number of statuses,
 * and the given elapsed seconds.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.report.AnswerReport;
import com.vallenix.android.business.question.data.report.ExerciseReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * An exercise report's summary counts the questions answered right, wrong, unanswered and not answerable, and
 * the time spent in seconds under a minute, else in minutes; an all-subjective report shows only count, answered
 * and time.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseSummaryRenderTest {

    static ExerciseReport report(int elapsedSeconds, int... statuses) {
        ExerciseReport report = new ExerciseReport();
        AnswerReport[] answers = new AnswerReport[statuses.length];
        for (int i = 0; i < statuses.length; i++) {
            answers[i] = new AnswerReport();
            answers[i].setQuestionId(i + 1);
            answers[i].setStatus(statuses[i]);
        }
        report.setAnswers(answers);
        report.setQuestionCount(statuses.length);
        report.setElapsedTime(elapsedSeconds);
        return report;
    }

    static List<String> summary(ExerciseReport report) {
        LinearLayout container = new LinearLayout(RuntimeEnvironment.getApplication());
        ExerciseSummaryRender.addStatusViews(report, container);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            // Strips every character that is not a letter or a digit, so the comparison ignores
            // spaces, colons and other separators.
            texts.add(((TextView) container.getChildAt(i)).getText().toString().replaceAll("[^\\p{L}\\p{N}]", ""));
        }
        return texts;
    }

    @Test
    public void countsByAnswerStatus() {
        List<String> texts = summary(report(125, Answer.STATUS_CORRECT, Answer.STATUS_CORRECT, Answer.STATUS_WRONG,
                Answer.STATUS_NO_ANSWER, Answer.STATUS_CANNOT_ANSWER, Answer.STATUS_CORRECT_SUBJECT));
        // The right count is the two objective correct answers plus the subjective correct one, 3.
        // 125 seconds is shown as 2 minutes.
        assertEquals(Arrays.asList("一共6题", "答对3题", "答错1题", "未答1题", "不可做1题", "总用时2分钟"), texts);

        texts = summary(report(59, Answer.STATUS_CORRECT, Answer.STATUS_WRONG_SUBJECT));
        // With no unanswered or unanswerable questions, those rows are left out, and 59 seconds
        // stays in seconds.
        assertEquals(Arrays.asList("一共2题", "答对1题", "答错1题", "总用时59秒"), texts);
    }

    @Test
    public void subjectiveOnlyReportShowsAnsweredCount() {
        List<String> texts = summary(report(30, Answer.STATUS_NO_ANSWER_SUBJECT, Answer.STATUS_ANSWERABLE_SUBJECT,
                Answer.STATUS_CORRECT_SUBJECT));
        // With only subjective statuses, the answered count covers everything except the
        // unanswered one, 2 of 3.
        assertEquals(Arrays.asList("一共3题", "做答2题", "总用时30秒"), texts);
    }

    @Test
    public void reportWithoutAnswerListShowsAnsweredCount() {
        ExerciseReport report = report(30);
        report.setAnswers(null);
        report.setQuestionCount(4);
        // With no answer list, the answered count falls back to the question count, 4.
        assertEquals(Arrays.asList("一共4题", "做答4题", "总用时30秒"), summary(report));
    }
}
