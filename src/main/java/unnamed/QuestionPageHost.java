/*
 * Lets a math exercise host be written with the names getReportHolder, onAnswerChanged, getCount
 * and goToNextQuestion. Default methods forward MathExerciseHost's getReportData, submitAnswer,
 * getQuestionCount and toNextQuestion to these, so an implementer writes only these four.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.Report;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.UserAnswer;

/**
 * A math exercise page host named the way the solution screen names it.
 */
public interface QuestionPageHost extends MathExerciseHost {

    MutableLiveData<Report> getReportHolder();

    void onAnswerChanged(UserAnswer answer);

    int getCount();

    void goToNextQuestion();

    @Override
    default MutableLiveData<Report> getReportData() {
        return getReportHolder();
    }

    @Override
    default void submitAnswer(UserAnswer userAnswer) {
        onAnswerChanged(userAnswer);
    }

    @Override
    default int getQuestionCount() {
        return getCount();
    }

    @Override
    default void toNextQuestion() {
        goToNextQuestion();
    }
}
