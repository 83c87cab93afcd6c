/*
 * Declares what math question pages need from their host: report data they can observe, a place to
 * send answers, the question list and its count, and a way to move on.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.Report;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.UserAnswer;

import java.util.List;

/**
 * The screen holding the question pages of a math exercise: the report the pages render, where
 * answers go and how to move on.
 */
public interface MathExerciseHost {

    MutableLiveData<Report> getReportData();

    void submitAnswer(UserAnswer userAnswer);

    int getQuestionCount();

    List<Report.QuestionsBean> getQuestions();

    void toNextQuestion();
}
