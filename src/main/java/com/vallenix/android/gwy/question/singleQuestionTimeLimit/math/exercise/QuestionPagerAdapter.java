package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.Report;

import java.util.ArrayList;
import java.util.List;

import unnamed.CachedFragmentPagerAdapter;

/**
 * One page per question of a math exercise report: an option page for choice questions, an input
 * page otherwise. mode 0 answers the questions, 1 shows their solutions.
 */
public class QuestionPagerAdapter extends CachedFragmentPagerAdapter {

    public final int mode;
    public Report report;
    public List<Report.QuestionsBean> questions = new ArrayList<>();

    public QuestionPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        this(fm, behavior, 0);
    }

    public QuestionPagerAdapter(@NonNull FragmentManager fm, int behavior, int mode) {
        super(fm);
        this.mode = mode;
    }

    public void setReport(Report report) {
        this.report = report;
        questions = report != null && report.questions != null ? report.questions : new ArrayList<>();
    }

    public List<Report.QuestionsBean> getQuestions() {
        return questions;
    }

    public Report.QuestionsBean getQuestion(int position) {
        return position >= 0 && position < questions.size() ? questions.get(position) : null;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Report.QuestionsBean question = questions.get(position);
        BaseQuestionFragment fragment = Report.QuestionsBean.QUESTION_TYPE_OPTION == question.questionType
                ? new OptionQuestionFragment() : new InputQuestionFragment();
        fragment.setArguments(BaseQuestionFragment.createArguments(mode, question.id));
        return fragment;
    }

    public Fragment getCurrentFragment(ViewPager viewPager) {
        return getFragment(viewPager.getCurrentItem());
    }
}
