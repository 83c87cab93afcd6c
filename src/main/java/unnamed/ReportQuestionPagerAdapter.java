/*
 * Feeds the question fragments of a time-limited exercise report to a tabbed pager. The page count
 * and the order of pages come from getQuestions, which switches between all questions and the
 * wrong-answer list captured in setReport. Each page builds an input or an option fragment from
 * the exercise type and the question id.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise.InputQuestionFragment;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise.OptionQuestionFragment;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.Report;

import java.util.ArrayList;
import java.util.List;

public class ReportQuestionPagerAdapter extends FragmentTabPagerAdapter {

    /**
     * Passed unchanged to every fragment created in getItem.
     */
    public int type;
    public boolean wrongOnly;
    public Report report;
    /**
     * Filled only by setReport; it stays null until setReport is called.
     */
    public List<Report.QuestionsBean> wrongQuestions;

    public ReportQuestionPagerAdapter(FragmentManager fm, int type) {
        this(fm, type, false);
    }

    public ReportQuestionPagerAdapter(FragmentManager supportFragmentManager, int exerciseType, boolean isWrongOnly) {
        super(supportFragmentManager);
        type = exerciseType;
        // Wrong-only mode applies only when exerciseType is 1. Any other type always shows every
        // question.
        this.wrongOnly = isWrongOnly && 1 == exerciseType;

    }

    public Report.QuestionsBean getQuestion(int pos) {
        // pos indexes the current list, so in wrong-only mode page 0 is the first wrong question,
        // not the first question.
        return getQuestions().get(pos);
    }

    /**
     * This returns an empty list until a report with non-null questions is set. In wrong-only mode
     * it returns the list captured in setReport.
     */
    public List<Report.QuestionsBean> getQuestions() {
        return report != null && report.questions != null ?
                (wrongOnly ? wrongQuestions : report.questions) : new ArrayList<>();
    }

    /**
     * report must not be null. wrongQuestions is read once here and is not refreshed later.
     */
    public void setReport(Report report) {
        this.report = report;
        wrongQuestions = this.report.getAnswerWrongQuestions();
    }

    @Override
    public int getCount() {
        // Zero before a report is set, so the pager shows no pages until setReport is called.
        return getQuestions().size();
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment gets only the type and the id, not the bean, so it has to look the question
        // up itself.
        Report.QuestionsBean question = getQuestion(position);
        return question.isInputQuestion() ?
                InputQuestionFragment.newInstance(type, question.id) :
                OptionQuestionFragment.newInstance(type, question.id);
    }

}
