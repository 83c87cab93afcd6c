package com.vallenix.android.gwy.question.practice;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.databinding.QuestionFavoritePracticeActivityBinding;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.CoursePagerViewModel;
import unnamed.FragmentUtils;
import unnamed.IdListParser;
import unnamed.PageIndexHolder;
import unnamed.PageIndicatorListener;
import unnamed.QuestionIndexModes;
import unnamed.QuestionPositionHelper;
import unnamed.SolutionViewModel;

/**
 * Practises favourited questions again. The question ids come in as a request parameter, and the
 * screen closes at once if none can be parsed; the last viewed question is reopened next time.
 */
@Route("/{tiCourse}/question/favorite/practice")
public class FavoritePracticeActivity extends BasePracticeActivity implements PageIndexHolder {

    @RequestParam
    public String title;
    @RequestParam
    public long keypointId;
    @RequestParam
    public String questionIds;
    @RequestParam
    public String order;

    @PathVariable
    public String tiCourse;

    public QuestionFavoritePracticeActivityBinding binding;
    public SolutionViewModel solutionViewModel;
    public PracticePagerAdapter pagerAdapter;
    public List<Long> questionIdList;

    @Override
    public int getLayoutResId() {
        return R.layout.question_favorite_practice_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        questionIdList = IdListParser.parseIds(questionIds);
        if (CollectionUtils2.isEmpty(questionIdList)) {
            ToastUtils.showShort("Illegal param!");
            finish();
            return;
        }
        binding = QuestionFavoritePracticeActivityBinding.bind(findViewById(R.id.content_layout));
        binding.solutionBar.showTimer(false);
        binding.solutionBar.submitView.setVisibility(View.GONE);

        CoursePagerViewModel.ViewModelFactory factory =
                new CoursePagerViewModel.ViewModelFactory(tiCourse, questionIdList);
        solutionViewModel = ViewModelProviders.of(this, factory).get(SolutionViewModel.class);

        ViewPager viewPager = binding.solutionViewPager;
        viewPager.addOnPageChangeListener(new PageIndicatorListener(viewPager));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                if (index < questionIdList.size()) {
                    QuestionPositionHelper.savePosition(tiCourse, keypointId, "favorite", order, questionIdList.get(index));
                    binding.questionIndex.updateContent(title, questionIdList.size(), index, getQuestionModeAt(index));
                } else {
                    binding.questionIndex.updateContent(title, 0, index, QuestionIndexView.Mode.SOLUTION_NO_ANSWER);
                }
            }
        });
        pagerAdapter = new PracticePagerAdapter(getSupportFragmentManager(), tiCourse, questionIdList, title, true);
        viewPager.setAdapter(pagerAdapter);

        int start = QuestionPositionHelper.findPosition(questionIdList, tiCourse, keypointId, order, "favorite");
        viewPager.setCurrentItem(start);
        binding.questionIndex.updateContent(title, questionIdList.size(), start, getQuestionModeAt(start));
    }

    public final QuestionIndexView.Mode getQuestionModeAt(int position) {
        if (position < 0 || position >= questionIdList.size()) {
            return QuestionIndexView.Mode.QUESTION;
        }
        long questionId = questionIdList.get(position);
        UserAnswer userAnswer = solutionViewModel.getUserAnswer(questionId);
        if (userAnswer == null) {
            return QuestionIndexView.Mode.QUESTION;
        }
        return QuestionIndexModes.modeOf(solutionViewModel.getSolution(questionId), userAnswer.getAnswer(),
                solutionViewModel.getAnswerStatus(questionId));
    }

    @Override
    public String getTiCourse() {
        return tiCourse;
    }

    @Override
    public int getCurrentIndex() {
        return binding.solutionViewPager.getCurrentItem();
    }

    @Override
    public List<Long> getQuestionIds() {
        return questionIdList;
    }

    @Override
    public void selectPage(int index) {
        binding.solutionViewPager.setCurrentItem(index);
    }

    @Override
    public void updateFavorite(boolean favorite, long questionId) {
        FragmentUtils.shiftPage(this, favorite, questionId);
    }

    /** Starts again from the first question with the answers forgotten. */
    @Override
    public void refresh() {
        solutionViewModel.reloadAll();
        pagerAdapter = new PracticePagerAdapter(getSupportFragmentManager(), tiCourse, questionIdList, title, true);
        binding.solutionViewPager.setAdapter(pagerAdapter);
        binding.solutionViewPager.setCurrentItem(0);
        binding.questionIndex.updateContent(title, questionIdList.size(), 0, getQuestionModeAt(0));
    }
}
