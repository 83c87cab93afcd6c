package com.vallenix.android.gwy.question.practice;

import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.scratch.Scratch;

import java.util.List;

import unnamed.SolutionDataSource;
import unnamed.SolutionPageHolder;
import unnamed.SolutionViewModel;

/**
 * A pager of questions practised again (wrong questions, favourites). The pages find their
 * solutions through the SolutionViewModel the screen creates in onCreate, and the page after the
 * last question leads back or starts again.
 */
public abstract class BasePracticeActivity extends BaseActivity implements SolutionPageHolder, ReturnFragment.BackRefreshListener {

    /** The scratch pad over the question pages. */
    public Scratch scratch;

    @Override
    public boolean isNightModeSupported() {
        return true;
    }

    @Override
    public boolean isFontScaleEnabled() {
        return true;
    }

    public SolutionViewModel getSolutionViewModel() {
        return new ViewModelProvider(this).get(SolutionViewModel.class);
    }

    @Override
    public SolutionDataSource getDataSource() {
        return getSolutionViewModel();
    }

    @Override
    public abstract int getCurrentIndex();

    @Override
    public abstract List<Long> getQuestionIds();

    @Override
    public void setCurrentIndex(int index) {
        if (index >= 0 && index < getQuestionIds().size()) {
            selectPage(index);
        }
    }

    /** The page index as pager hosts set it (FragmentUtils.shiftPage). */
    public void setIndex(int index) {
        setCurrentIndex(index);
    }

    @Override
    public void shiftPage(boolean isNext, long questionId) {
        updateFavorite(isNext, questionId);
    }

    /** Shows the page at index. */
    public abstract void selectPage(int index);

    /** The question's page is done: move on to the next page (true) or back to the previous one. */
    public abstract void updateFavorite(boolean favorite, long questionId);

    @Override
    public void onBack() {
        finish();
    }
}
