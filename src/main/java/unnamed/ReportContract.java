/*
 * Defines what a report screen's data source must offer: the report as observable LiveData, its
 * questions, the index of the current question, recording a user answer and clearing the page
 * data.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.Report;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.UserAnswer;

import java.util.List;

public interface ReportContract {
    /**
     * 获取报告数据
     */
    MutableLiveData<Report> getReportObservable();

    /**
     * 获取所有题目数据
     */
    List<Report.QuestionsBean> getQuestions();

    /**
     * 获取当前题目在第几页
     */
    int getCurrentIndex();

    /**
     * 设置选项
     */
    void setUserAnswer(UserAnswer answer);

    /**
     * 清页面数据
     */
    void clearData();

}
