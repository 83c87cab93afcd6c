/*
 * Base screen for paging through a list of question solutions; subclasses supply the id source,
 * the title and a cache suffix. onCreate restores the ids from saved state, or loads them
 * asynchronously and calls init once a non-empty list arrives. init must run after the ids are
 * set, because the view models, data source and adapter all take that list. The selected index is
 * saved in shared preferences under a key built from the user, course and suffix, and it is
 * restored the next time init runs. The pager ends with a half-width return page after the
 * questions.
 */
package com.vallenix.android.gwy.question.browse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.vip.MemberViewModel;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.common.BaseSolutionFragment;
import com.vallenix.android.gwy.question.exercise.solution.view.PagerExerciseSolutionView;
import com.vallenix.android.gwy.question.practice.ReturnFragment;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.fragment.PageSeekDialogFragment;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnswerCardViewModel;
import unnamed.AppContext;
import unnamed.BrowseSolutionDataSource;
import unnamed.CachedFragmentPagerAdapter;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import unnamed.EventLogger;
import unnamed.ExerciseSheetUtils;
import unnamed.FavoriteHelper;
import unnamed.FragmentUtils;
import unnamed.JsonUtils2;
import unnamed.NoteLoader;
import unnamed.PageIndexHolder;
import unnamed.PageIndicatorListener;
import unnamed.PageSeekListener;
import unnamed.PageViewModel;
import unnamed.PopupMenuHelper;
import unnamed.QuestionIndexModes;
import unnamed.SharedPrefs;
import unnamed.SolutionDataSource;
import unnamed.SolutionPageHolder;
import unnamed.UserManager;
import unnamed.ViewUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.lifecycle.ViewModelProviders;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * As a ReturnFragment.BackRefreshListener, the return page's two actions map to onBack, which
 * finishes the activity, and refresh, which jumps back to page 0.
 */
public abstract class BaseBrowseActivity extends BaseActivity implements SolutionPageHolder, PageIndexHolder, ReturnFragment.BackRefreshListener {
    @BindView(R.id.solution_bar)
    public View titleBar;

    @BindView(R.id.question_bar_download)
    public View barDownloadView;

    @BindView(R.id.question_bar_progress)
    public View progressView;

    @BindView(R.id.question_bar_favorite)
    public ImageView favoriteView;

    @BindView(R.id.question_bar_more)
    public View moreView;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @BindView(com.vallenix.android.question.common.R.id.question_index)
    public QuestionIndexView questionIndex;

    /**
     * Stays null until it is restored in onCreate or delivered by loadQuestionIds; init assumes it
     * is non-empty.
     */
    public List<Long> questionIds;
    public AnswerCardViewModel favoriteViewModel;
    public NoteLoader questionViewModel;
    public PageViewModel pageViewModel;
    public SolutionDataSource solutionDataSource;
    public MemberViewModel memberViewModel;

    /**
     * When ids exist, the adapter adds one page after them; position p < size shows question p and
     * position size shows the ReturnFragment.
     */
    public static class BrowsePagerAdapter extends CachedFragmentPagerAdapter {

        public String tiCourse;
        public String title;
        public List<Long> questionIds = new ArrayList<>();

        public BrowsePagerAdapter(@NonNull FragmentManager fm, String tiCourse, List<Long> idList, String title) {
            super(fm);
            this.tiCourse = tiCourse;
            this.title = title;

            if (!CollectionUtils2.isEmpty(idList)) {
                questionIds = idList;
            }
        }

        @Override
        public int getCount() {
            // Example: 3 ids give 4 pages, with positions 0 to 2 as questions and 3 as the return
            // page; an empty list gives 0 pages and no return page.
            return hasReturnPage() ? this.questionIds.size() + 1 : this.questionIds.size();
        }

        @Override
        public float getPageWidth(int position) {
            // The return page takes half the pager width, so it shows beside the last question
            // instead of filling the screen.
            if (hasReturnPage() && position >= getCount() - 1) {
                return 0.5f;
            }
            return super.getPageWidth(position);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            if (hasReturnPage() && position >= getCount() - 1) {
                // The last position is always the ReturnFragment, built with fixed prompt and
                // button texts plus the browse-again string resource.
                return ReturnFragment.newInstance("你已经浏览完当前考点的所有题目", "返回上一级", AppContext.getInstance().getString(R.string.browse_again));
            }

            // A negative position yields a blank FbFragment instead of indexing the list.
            if (position < 0) {
                return new FbFragment();
            }

            BaseSolutionFragment fragment = BaseSolutionFragment.newInstance(tiCourse, questionIds.get(position), title);
            // Only courses that are not paper courses get feature flag 4 on their solution
            // fragment.
            if (!ExerciseSheetUtils.isPaperCourse(tiCourse)) {
                List<Integer> featureFlags = new ArrayList<Integer>();
                featureFlags.add(4);
                fragment.setFeatureFlags(featureFlags);
            }
            return fragment;
        }

        // a trailing return page follows the questions when there are any
        public final boolean hasReturnPage() {
            return CollectionUtils2.isNotEmpty(this.questionIds);
        }
    }

    /**
     * Shows a progress dialog, runs the subclass source on the io scheduler and handles the result
     * on the main thread. An empty result only dismisses the dialog, so the pager is never set up.
     */
    public void loadQuestionIds() {
        dialogManager.showDialog(this, "");
        createQuestionIdsSource().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<List<Long>>(this) {
                    @Override
                    public void onData(List<Long> data) {
                        dialogManager.dismissDialog();
                        questionIds = data;
                        if (CollectionUtils2.isNotEmpty(data)) {
                            init();
                        }
                    }
                });
    }

    /**
     * Overridable factory; init passes it the loaded ids and getBrowseTitle().
     */
    public CachedFragmentPagerAdapter createPagerAdapter(FragmentManager fm, String tiCourse, List<Long> idList, String title) {
        return new BrowsePagerAdapter(fm, tiCourse, idList, title);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.solution_browse_activity;
    }

    @Override
    public int getCurrentIndex() {
        return viewPager.getCurrentItem();
    }

    @Override
    public List<Long> getQuestionIds() {
        return questionIds;
    }

    @Override
    public void setCurrentIndex(int index) {
        // The bound is the adapter count, which includes the return page, so the return page can
        // be selected this way; the adapter must already be set by init.
        if (index >= 0 && index < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    public void setIndex(int index) {
        setCurrentIndex(index);
    }

    @Override
    public SolutionDataSource getDataSource() {
        return solutionDataSource;
    }

    @Override
    public boolean isNightModeSupported() {
        return true;
    }

    @Override
    public boolean isFontScaleEnabled() {
        return true;
    }

    public void init() {
        CachedFragmentPagerAdapter pagerAdapter;
        int currentIndex;

        // The more button opens the solution popup menu 6dp below itself.
        moreView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PopupMenuHelper.SolutionMenuFactory menuFactory = new PopupMenuHelper.SolutionMenuFactory();
                menuFactory.createSolutionMenu(getActivity()).showAsDropDown(moreView, 0, DensityUtils.dipToPx(6.0f));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The favorite icon is hidden for unsupported courses, and every later favorite update is
        // guarded by the same flag.
        final boolean favoriteEnabled = ExerciseSheetUtils.isFavoriteSupported(getTiCourse());
        ViewUtils.setVisible(favoriteView, favoriteEnabled);

        // The favorite and note view models are scoped to the activity and given the course prefix
        // and the full id list before any page reads them.
        favoriteViewModel = ViewModelProviders.of(getActivity()).get(AnswerCardViewModel.class);
        favoriteViewModel.setCoursePrefix(getTiCourse());
        favoriteViewModel.setKeys(questionIds);

        questionViewModel = ViewModelProviders.of(getActivity()).get(getTiCourse(), NoteLoader.class);
        questionViewModel.setCoursePrefix(getTiCourse());
        questionViewModel.setKeys(questionIds);

        pageViewModel = ViewModelProviders.of(this).get(PageViewModel.class);
        memberViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        // The data source is created after the ids are known, since createSolutionDataSource
        // passes questionIds as its keys.
        solutionDataSource = createSolutionDataSource();
        pagerAdapter = createPagerAdapter(getSupportFragmentManager(), getTiCourse(), questionIds, getBrowseTitle());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PageIndicatorListener(viewPager));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int index) {
                // The index < questionIds.size() check filters out the return page, so selecting
                // it neither saves a position nor touches the favorite icon.
                if (index < questionIds.size()) {
                    SharedPrefs.putInt("module_gwy_question", buildBrowseKey(), index);
                    if (favoriteEnabled) {
                        long questionId = questionIds.get(index);
                        FavoriteHelper.updateFavorite(favoriteViewModel, favoriteView, questionId, getActivity());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }


        });

        // The saved position is used only when getCacheSuffix() is not empty, and it is clamped to
        // the last question; for example, a saved 7 with 5 ids becomes 4.
        if (!CollectionUtils2.isEmptyText(getCacheSuffix())) {
            int index = SharedPrefs.getInteger("module_gwy_question", buildBrowseKey(), 0).intValue();
            currentIndex = index >= questionIds.size() ? questionIds.size() - 1 : index;
        } else {
            currentIndex = 0;
        }

        // For a nonzero index, setCurrentItem fires onPageSelected, which updates the favorite and
        // saves the index again. Page 0 fires nothing on a fresh pager, so its favorite is set
        // here directly.
        if (currentIndex == 0) {
            if (favoriteEnabled) {
                long questionId = questionIds.get(0);
                FavoriteHelper.updateFavorite(favoriteViewModel, favoriteView, questionId, getActivity());
            }
        } else {
            viewPager.setCurrentItem(currentIndex);
        }

        // The index bar gets the question count, the browse title for every index and a per-index
        // mode derived from that question's solution, the user's answer (null if none) and its
        // analysis, all read from solutionDataSource.
        PagerExerciseSolutionView.QuestionIndexListener questionIndexListener = new PagerExerciseSolutionView.QuestionIndexListener(
                questionIndex, getQuestionIds().size(),
                index -> getBrowseTitle(),
                null,
                index -> {
                    Long questionId = getQuestionIds().get(index);
                    Solution solution = solutionDataSource.getSolution(questionId);
                    UserAnswer userAnswer = solutionDataSource.getUserAnswer(questionId);
                    return QuestionIndexModes.modeOf(solution, userAnswer != null ? userAnswer.answer : null, solutionDataSource.getAnalysis(questionId));
                });
        viewPager.addOnPageChangeListener(questionIndexListener);
        // This listener was added after setCurrentItem ran, so it is told the starting index by
        // hand.
        questionIndexListener.onPageSelected(currentIndex);

        progressView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The seek dialog receives the question count, which excludes the return page, and
                // the current position; PageSeekListener sends the chosen page back to this
                // activity.
                Bundle bundle = PageSeekDialogFragment.createArguments(questionIds.size(), viewPager.getCurrentItem(), 0);
                presenter.showDialogFragment(PageSeekDialogFragment.class, bundle).setPageListener(new PageSeekListener(BaseBrowseActivity.this));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (2000 == requestCode) {
            if (Activity.RESULT_OK != resultCode) {
                return;
            }
            // Same handling as request 2000 in BookSolutionActivity: an int extra is widened to
            // long, and a missing id (0) skips the reload.
            long questionId = data.getIntExtra("key.question.id", 0);
            if (questionId > 0) {
                questionViewModel.loadItem(questionId);
            }
        } else if (2001 == requestCode) {
            // Request 2001 reloads the page view model, and request 2002 reloads the membership
            // state for the course.
            pageViewModel.reload();
        } else if (2002 == requestCode) {
            memberViewModel.loadUserMemberState(getTiCourse());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The download button is always hidden on browse screens.
        barDownloadView.setVisibility(View.GONE);
        // The key must match the one written in onSaveInstanceState; the stored JSON is parsed
        // back into a List<Long>.
        if (savedInstanceState != null && !CollectionUtils2.isNull(savedInstanceState.get("quesiton.id.list"))) {
            questionIds = JsonUtils2.fromJsonWithType(savedInstanceState.getString("quesiton.id.list"), new TypeToken<List<Long>>() {
            }.getType());
        }

        // A restored non-empty list skips the network or parse step and builds the pager at once.
        if (CollectionUtils2.isEmpty(questionIds)) {
            loadQuestionIds();
        } else {
            init();
        }
        EventLogger.log("question_browse_page");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The ids are saved as a JSON string so a recreated activity can rebuild the pager without
        // loading them again.
        outState.putString("quesiton.id.list", JsonUtils2.toJson(questionIds));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void refresh() {
        setCurrentIndex(0);
    }

    /**
     * Example: user 12, course "abc" and suffix "keypoint_5" give
     * "12_abc_browse.solution.index_keypoint_5"; getUserIdOrZero keeps the key per user.
     */
    public final String buildBrowseKey() {
        return String.format("%s_%s_%s_%s", UserManager.getInstance().getUserIdOrZero(), getTiCourse(), "browse.solution.index", getCacheSuffix());
    }

    @Override
    public void shiftPage(boolean isNext, long questionId) {
        FragmentUtils.shiftPage(this, isNext, questionId);
    }

    public abstract String getBrowseTitle();

    public abstract Observable<List<Long>> createQuestionIdsSource();

    /**
     * Default data source keyed by the course and the current ids; it must be called after
     * questionIds is set.
     */
    public SolutionDataSource createSolutionDataSource() {
        BrowseSolutionDataSource dataSource = new BrowseSolutionDataSource();
        dataSource.setCoursePrefix(getTiCourse());
        dataSource.setKeys(questionIds);
        return dataSource;
    }

    /**
     * An empty suffix turns off position restore in init, though selections are still written
     * under the resulting key.
     */
    public abstract String getCacheSuffix();
}
