/*
 * Plain JUnit test of the timed math report. Wrong questions are those with no user answer or
 * whose choice or input differs from the correct one, and questionIdToIndex maps an id to its list
 * position.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * A timed math report counts a question right only when the user's choice or input equals the answer.
 */
public class ReportTest {

    /**
     * A null mine leaves userAnswer null, meaning the question was not answered.
     */
    static Report.QuestionsBean question(long id, int type, Answer correct, Answer mine) {
        Report.QuestionsBean question = new Report.QuestionsBean();
        question.id = id;
        question.questionType = type;
        question.correctAnswer = correct;
        question.userAnswer = mine == null ? null : new UserAnswer(1, id, 3, mine);
        return question;
    }

    static Answer choice(int index) {
        Answer answer = new Answer();
        answer.choiceAnswer = index;
        return answer;
    }

    static Answer input(String value) {
        Answer answer = new Answer();
        answer.inputAnswer = value;
        return answer;
    }

    @Test
    public void wrongQuestionsAreTheUnansweredAndMismatched() {
        Report report = new Report();
        // Question 1 matches; 2 picks 1 against 2; 3 matches "12,5"; 4 enters "" against "12,5"; 5
        // has no answer. The wrong ones are 2, 4 and 5, in list order.
        report.questions = Arrays.asList(
                question(1, Report.QuestionsBean.QUESTION_TYPE_OPTION, choice(2), choice(2)),
                question(2, Report.QuestionsBean.QUESTION_TYPE_OPTION, choice(2), choice(1)),
                question(3, Report.QuestionsBean.QUESTION_TYPE_INPUT, input("12,5"), input("12,5")),
                question(4, Report.QuestionsBean.QUESTION_TYPE_INPUT, input("12,5"), input("")),
                question(5, Report.QuestionsBean.QUESTION_TYPE_OPTION, choice(0), null));
        assertEquals(Arrays.asList(report.questions.get(1), report.questions.get(3), report.questions.get(4)),
                report.getAnswerWrongQuestions());
        // Id 3 sits at index 2 of the list.
        assertEquals(2, report.questionIdToIndex(3));
    }
}
