/*
 * Base screen for exercise correction: it loads one exercise through a request that subclasses
 * supply, then shows each of its questions as a tab page. loadExercise runs in onCreate, does the
 * request on the io scheduler and delivers the result on the main thread. A valid result goes to
 * setupQuestionPager, which must store exerciseDetail before building the adapter, because
 * getTikuPrefix, getQuestionIds and createViewModel all read it. Back presses are first offered to
 * the current page fragment through BackPressHandler. The ExercisePageHost methods map page index
 * and paging onto the ViewPager.
 */
package com.vallenix.android.module.interview_qa.base;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.module.interview_qa.data.ExerciseDetail;
import com.vallenix.android.module.interview_qa.data.UserQuestion;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.CorrectionQuestionViewModel;
import unnamed.ExercisePageHost;
import unnamed.FragmentTabPagerAdapter;
import unnamed.FragmentUtils;
import unnamed.MainThreadScheduler;
import unnamed.MoneyFormatter;
import io.reactivex.Observable;
import unnamed.QuestionViewModel;
import io.reactivex.schedulers.Schedulers;
import unnamed.FormulaImageLoader;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ViewStateHelper;

/**
 * 公共评析基类
 */
public abstract class CorrectionBaseActivity extends BaseActivity implements ExercisePageHost {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.content_container)
    public RelativeLayout contentContainer;
    @BindView(R.id.tabs)
    public TabLayout tabsView;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @RequestParam
    public long exerciseId;
    /**
     * Stays null until a load succeeds. onBackPressed checks for null before asking it for the
     * current fragment.
     */
    public FragmentTabPagerAdapter pagerAdapter;
    /**
     * Stays null until a load succeeds.
     */
    public ExerciseDetail exerciseDetail;

    @Override
    public int getLayoutResId() {
        return R.layout.interview_qa_activity_correct;
    }

    @Override
    public String getTikuPrefix() {
        // Falls back to "gwyms" before data arrives or when the exercise has no questions.
        // Otherwise it uses the current page index, which must be within the question range.
        if (exerciseDetail == null || exerciseDetail.getQuestionNum() <= 0) {
            return "gwyms";
        }
        // When this runs from updateExerciseDetail before an adapter is set, getCurrentItem is 0,
        // so the first question's prefix is used.
        return exerciseDetail.getQuestion(viewPager.getCurrentItem()).getInterviewQuestion().getTikuPrefix();
    }

    @Override
    public int getTitleMode() {
        return 0;
    }

    @Override
    public List<Long> getQuestionIds() {
        // Returns an empty list when no detail is loaded yet. Each tiku question id is widened to
        // long and kept in question order.
        List<Long> questionIds = new ArrayList<>();
        if (exerciseDetail != null && exerciseDetail.getQuestionNum() > 0) {
            for (UserQuestion question : exerciseDetail.getUserInterviewQuestions()) {
                questionIds.add((long) question.getInterviewQuestion().getTikuQuestionId());
            }
        }
        return questionIds;
    }

    @Override
    public QuestionViewModel createViewModel() {
        CorrectionQuestionViewModel.Args args = new CorrectionQuestionViewModel.Args(getTikuPrefix(), getQuestionIds(), exerciseDetail);
        // args is passed as the factory. ViewModelProvider hands back the ViewModel already held
        // for this activity when there is one, so args only matter on first creation.
        return new ViewModelProvider(this, args).get(CorrectionQuestionViewModel.class);
    }

    @Override
    public void onBackPressed() {
        // Pages live in fragments. With no fragments yet, or no adapter before the load has
        // finished, the default back behaviour applies.
        if (CollectionUtils.isEmpty(getSupportFragmentManager().getFragments())) {
            super.onBackPressed();
            return;
        }
        if (pagerAdapter == null) {
            super.onBackPressed();
            return;
        }
        // Only the page currently shown can consume the back press, and only by returning true
        // from handleBackPress.
        Fragment currentFragment = pagerAdapter.getFragment(viewPager, viewPager.getCurrentItem());
        BackPressHandler backEaterFragment = null;
        if (currentFragment instanceof BackPressHandler) {
            backEaterFragment = (BackPressHandler) currentFragment;
        }
        if (backEaterFragment != null && backEaterFragment.handleBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title comes from the subclass, read once at creation.
        titleBar.setTitle(getTitleText());
        loadExercise();
    }

    /**
     * Final, so subclasses change the request through createExerciseRequest and not the threading
     * or result handling.
     */
    public final void loadExercise() {
        createExerciseRequest()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserver<BaseRsp<ExerciseDetail>>(this) {
                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        // The observer base class handles the exception first, then the screen
                        // shows its load-failure empty state.
                        showLoadError();
                    }

                    @Override
                    public void onData(BaseRsp<ExerciseDetail> rsp) {
                        ExerciseDetail exercise = rsp.getData();
                        // A null exercise and an exercise with no questions are both treated as a
                        // load failure, so the pager is never built for zero questions.
                        if (CollectionUtils2.isNull(exercise) ||
                                CollectionUtils.isEmpty(exercise.getUserInterviewQuestions())) {
                            showLoadError();
                            return;
                        }
                        setupQuestionPager(exercise);
                    }
                });
    }

    public void setupQuestionPager(final ExerciseDetail exercise) {
        // Must come before the adapter is built, because the view-model and page code read
        // exerciseDetail and getTikuPrefix.
        updateExerciseDetail(exercise);
        pagerAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return exercise.getUserInterviewQuestions().size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Titles are numbered from 1 in Chinese numerals: position 0 gives "第" plus the
                // Chinese numeral for 1 plus "题".
                return String.format("第%s题", MoneyFormatter.toChineseNumber(position + 1));
            }

            @Override
            public Fragment getItem(int position) {
                return createQuestionFragment(exercise, position);
            }
        };

        viewPager.setAdapter(pagerAdapter);
        // Keeps up to four pages on each side of the current one alive, so switching between
        // nearby questions does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(4);
        tabsView.setupWithViewPager(viewPager);
        // Tabs are set up from the ViewPager first, then the data change is announced so tabs and
        // pages reflect the question count.
        pagerAdapter.notifyDataSetChanged();
    }

    public abstract String getTitleText();

    public abstract Observable<BaseRsp<ExerciseDetail>> createExerciseRequest();

    public abstract FbFragment createQuestionFragment(ExerciseDetail exercise, int position);

    /**
     * Assigns the field first, so getTikuPrefix then reads the new exercise when building the
     * formula image loader installed on UbbView's shared processor holder.
     */
    public void updateExerciseDetail(ExerciseDetail exerciseDetail){
        this.exerciseDetail = exerciseDetail;
        UbbView.ImageProcessorHolder.getInstance().withProcessor(new FormulaImageLoader(getTikuPrefix()));
    }

    public void showLoadError() {
        // Replaces the content area with an empty-state view showing the load_data_fail string.
        ViewStateHelper.showEmpty(contentContainer, getResources().getString(R.string.load_data_fail));
    }

    @Override
    public void shiftPage(boolean forward, long delay) {
        FragmentUtils.shiftPage(this, forward, delay);
    }

    @Override
    public void onPageChanged(int position) {

    }

    @Override
    public int getCurrentIndex() {
        // The host's question index is the ViewPager's current item, so index and page stay the
        // same value.
        return viewPager.getCurrentItem();
    }

    @Override
    public void setIndex(int index) {
        viewPager.setCurrentItem(index);
    }

    /**
     * Implemented by page fragments that want to handle back presses themselves.
     */
    public interface BackPressHandler {
        /**
         * @return true: eat back press
         */
        boolean handleBackPress();
    }
}
