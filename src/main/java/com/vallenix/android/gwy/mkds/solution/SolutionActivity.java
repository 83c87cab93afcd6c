/*
 * Pages through the solutions of an mkds exercise, one fragment per question, optionally narrowed
 * to the questions not answered right. onCreate builds a SolutionViewModel from the route
 * parameters, shows a cancellable loading dialog and starts loadSolutions; load state 1 leads to
 * initViews, any other state toasts and finishes. initViews wires the toolbar buttons, the pager
 * adapter and the page listeners, resumes from a page saved in SharedPrefs, and shows the
 * quick-ask entry for each selected question. As a SolutionHost the activity exposes the current
 * page, the page question ids and the view model as both solution provider and loader.
 */
package com.vallenix.android.gwy.mkds.solution;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.gwy.mkds.R;
import com.vallenix.android.gwy.question.common.BaseSolutionFragment;
import com.vallenix.android.gwy.question.exercise.solution.view.PagerExerciseSolutionView;
import com.vallenix.android.question.common.answercard.SolutionAnswerCardFragment;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.extra_service.quick_ask.QuickAskHelper;
import com.vallenix.android.question.common.pdf.PdfInfo;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AnswerCardLauncher;
import unnamed.CachedFragmentPagerAdapter;
import unnamed.CollectionUtils2;
import unnamed.ContentRender;
import unnamed.DimenUtils;
import unnamed.Keypoint;
import unnamed.MkdsAccuracyRender;
import unnamed.PageIndicatorListener;
import unnamed.PdfDownloadConfig;
import unnamed.PdfDownloader;
import unnamed.PopupMenuHelper;
import unnamed.SharedPrefs;
import unnamed.SolutionHost;
import androidx.lifecycle.ViewModelProvider;
import unnamed.QuestionCardLoader;
import unnamed.QuestionIndexModes;
import unnamed.ToastUtils;
import unnamed.SolutionLoader;
import unnamed.SolutionProvider;
import unnamed.StatusBarUtils;
import unnamed.UserManager;
import unnamed.ViewUtils;
import androidx.lifecycle.ViewModelProviders;

@Route({"/{tiCourse}/mkds/{mkdsId:\\d+}/solution"})
public class SolutionActivity extends BaseActivity implements SolutionHost {

    @PathVariable
    public String tiCourse;
    @PathVariable
    public long mkdsId;
    @RequestParam
    public long provinceId;
    // Negative means no page was requested, so initViews resumes from the page saved in
    // SharedPrefs.
    @RequestParam
    public int gotoIndex = -1;
    @RequestParam
    public boolean isGufen;
    @RequestParam
    public String token;
    // When true, the pager shows only the questions not answered right; the flag is also part of
    // the saved-page key.
    @RequestParam
    public boolean onlyError;

    // Created directly in every onCreate rather than through ViewModelProvider, so each new
    // activity instance starts without an exercise and loads again.
    public SolutionViewModel solutionViewModel;

    // Activity-scoped loader of question cards for the quick-ask entry; initQuickAskHelper
    // configures it before any card is shown.
    public QuestionCardLoader questionViewModel;
    @BindView(R.id.question_bar_download)
    public View barDownload;
    @BindView(R.id.question_bar_answercard)
    public ImageView answerCardView;
    @BindView(R.id.question_bar_favorite)
    public ImageView favoriteView;
    @BindView(R.id.question_bar_more)
    public ImageView moreView;
    @BindView(R.id.solution_view_pager)
    public ViewPager viewPager;
    @BindView(R.id.question_index)
    public QuestionIndexView questionIndex;
    // Assigned in initQuickAskHelper; showQuestionCard dereferences it, so cards can only be shown
    // once initViews has begun.
    public QuickAskHelper quickAskHelper;

    @Override
    public int getLayoutResId() {
        return R.layout.solution_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The download button stays hidden until initViews checks the course's PDF config; nothing
        // in this class shows the favourite button again.
        barDownload.setVisibility(View.GONE);
        favoriteView.setVisibility(View.GONE);
        solutionViewModel = new SolutionViewModel(tiCourse, mkdsId, provinceId, isGufen, token);
        questionViewModel = new ViewModelProvider(this).get(QuestionCardLoader.class);
        if (solutionViewModel.getExercise() != null) {
            initViews();
        } else {
            // Cancelling the loading dialog closes the screen.
            getDialogManager().showDialogWithCancelListener(this, "", dialog -> finish());
            solutionViewModel.getLoadState().observe(this, v -> {
                // The view model posts 1 on success and 2 on failure; anything but 1 toasts and
                // finishes.
                if (1 == v) {
                    initViews();
                    getDialogManager().dismissDialog();
                } else {
                    ToastUtils.show(R.string.load_data_fail);
                    finish();
                }
            });
            solutionViewModel.loadSolutions();
        }
    }

    @Override
    public void initTitleBar() {
        StatusBarUtils.setLightMode(getWindow());
        super.initTitleBar();
    }

    // Runs only after the exercise and its maps are loaded, because the click handlers, the
    // adapter and the index bar all read them.
    public final void initViews() {
        initQuickAskHelper();
        ViewUtils.setVisible(barDownload, PdfDownloadConfig.isEnabled(tiCourse));
        barDownload.setOnClickListener(v -> {
            // The PDF request uses the data version from the running status that loadSolutions
            // stored.
            PdfDownloader.download(this, PdfInfo.MkdsPdfInfo.createMkdsSolution(tiCourse, mkdsId, solutionViewModel.provinceId,
                    solutionViewModel.runningStatus.dataVersion, solutionViewModel.getExercise().sheet.name));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        answerCardView.setOnClickListener(v -> {
            AnswerCardLauncher.showFragment(getSupportFragmentManager(), SolutionAnswerCardFragment.newInstance(onlyError),
                    android.R.id.content, R.anim.pop_in_bottom_up, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        moreView.setOnClickListener(v -> {
            new PopupMenuHelper.SolutionMenuFactory().createSolutionMenu(getSelf()).showAsDropDown(moreView, 0, DimenUtils.dpToPx(6));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        answerCardView.setEnabled(true);
        // With no pages the answer card stays enabled but the pager gets no adapter; the toast
        // appears only in wrong-only mode, where an empty list means no question counted as wrong.
        if (getPageQuestionIds() == null || getPageQuestionIds().size() == 0) {
            if (onlyError) {
                ToastUtils.show("暂无错题");
            }
            return;
        }
        SolutionAdapter adapter = new SolutionAdapter(this, tiCourse, mkdsId, getPageQuestionIds(), solutionViewModel.getExercise().sheet.name, false, false);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new PageIndicatorListener(viewPager));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Saves the page under the same key the resume step reads, so the next visit
                // without gotoIndex reopens here.
                SharedPrefs.putInt("gwy.mkds", getLastIndexKey(SolutionActivity.this), arg0);
                showQuestionCardOf(SolutionActivity.this, getPageQuestionIds().get(arg0));
            }
        });
        // without a requested index, resume from the last viewed page
        int pageIndex = gotoIndex < 0 ?
                SharedPrefs.getInt("gwy.mkds", buildLastIndexKey(), 0) :
                gotoIndex;
        // Clamps a stale saved index to the last page, e.g. a saved 12 with 10 pages gives 9; the
        // early return above guarantees at least one page.
        if (pageIndex >= getPageQuestionIds().size()) {
            pageIndex = getPageQuestionIds().size() - 1;
        }
        // ViewPager reports a selection only when the item changes, and a new pager already sits
        // on 0, so page 0 needs its quick-ask entry shown by hand.
        if (pageIndex == 0) {
            showQuestionCard(getPageQuestionIds().get(0));
        }
        // The index bar counts the whole sheet, not the filtered pages: each pager position is
        // mapped to its question's place in the full list, and its mode comes from that question's
        // solution, answer and analysis.
        PagerExerciseSolutionView.QuestionIndexListener indexListener = new PagerExerciseSolutionView.QuestionIndexListener(questionIndex, solutionViewModel.getQuestionCount(),
                i -> solutionViewModel.getExercise().sheet.name,
                i -> {
                    long questionId = getPageQuestionIds().get(i);
                    return solutionViewModel.indexOfQuestion(questionId);
                },
                i -> {
                    long questionId = getPageQuestionIds().get(i);
                    Solution solution = solutionViewModel.getSolution(questionId);
                    UserAnswer userAnswer = solutionViewModel.getUserAnswer(questionId);
                    return QuestionIndexModes.modeOf(solution, userAnswer != null ? userAnswer.answer : null, solutionViewModel.getAnalysis(questionId));
                });
        viewPager.addOnPageChangeListener(indexListener);
        // Called directly so the index bar matches the start page even when setCurrentItem reports
        // no change.
        indexListener.onPageSelected(pageIndex);
        viewPager.setCurrentItem(pageIndex);
        //log
        ExerciseEventUtils.initViewModel(this, solutionViewModel.getExercise(), true, i -> solutionViewModel.getSolution(i));
        ExerciseEventUtils.logAnalysisPageOnSwitch(this, viewPager, solutionViewModel.getExercise().sheet.name, pageIndex, getPageQuestionIds());
    }

    public static void showQuestionCardOf(SolutionActivity activity, long questionId) {
        activity.showQuestionCard(questionId);
    }

    // Uses a cached card when the loader already has one; otherwise it waits on that card's live
    // data and asks the loader to fetch cards around this id.
    public final void showQuestionCard(long questionId) {
        if (questionViewModel.getData(questionId) != null) {
            quickAskHelper.showEntry(questionId, questionViewModel.getData(questionId));
        } else {
            questionViewModel.getLiveData(questionId).observe(this, questionCard -> quickAskHelper.showEntry(questionId, questionCard));
            questionViewModel.loadNearby(questionId);
        }
    }

    @Override
    public int getCurrentIndex() {
        return viewPager.getCurrentItem();
    }

    @Override
    public List<Long> getPageQuestionIds() {
        // Outside wrong-only mode the view model's own list is returned; in wrong-only mode a new
        // filtered list is built on every call.
        if (!onlyError) {
            return solutionViewModel.getQuestionIds();
        }
        List<Long> questionIds = new ArrayList<>();
        for (long questionId : solutionViewModel.getQuestionIds()) {
            UserAnswer userAnswer = solutionViewModel.getUserAnswer(questionId);
            // Wrong-only mode keeps every question not answered right, unanswered ones included.
            if (QuestionIndexModes.modeOf(solutionViewModel.getSolution(questionId), userAnswer != null ? userAnswer.answer : null,
                    solutionViewModel.getAnalysis(questionId)) != QuestionIndexView.Mode.SOLUTION_RIGHT) {
                questionIds.add(questionId);
            }
        }
        return questionIds;
    }

    @Override
    public void setCurrentIndex(int index) {
        viewPager.setCurrentItem(index);
    }

    @Override
    public String getTiCourse() {
        return tiCourse;
    }

    @Override
    public SolutionProvider getSolutionProvider() {
        return solutionViewModel;
    }

    @Override
    public SolutionLoader getSolutionLoader() {
        return solutionViewModel;
    }

    @Override
    public String getPageName() {
        return "practiceExplanation";
    }

    @Override
    public boolean isPageDurationTracked() {
        return true;
    }

    @Override
    public boolean isPageTracked() {
        return true;
    }

    @Override
    public void shiftPage(boolean next, long questionId) {
        // Moves one page with no wrap-around; questionId is ignored, and stepping back from page 0
        // or past the last page does nothing.
        int index = getCurrentIndex() + (next ? 1 : -1);
        if (index >= 0 && viewPager.getAdapter() != null && index < viewPager.getAdapter().getCount()) {
            setCurrentIndex(index);
        }
    }

    public final void initQuickAskHelper() {
        questionViewModel.initialize(mkdsId, null, 2, Arrays.asList(1, 2), null);
        questionViewModel.setCoursePrefix(tiCourse);
        // Cards are keyed by the full question list, so filtered pages still find their cards.
        questionViewModel.setKeys(solutionViewModel.getQuestionIds());
        quickAskHelper = new QuickAskHelper(this, findViewById(android.R.id.content), tiCourse, mkdsId, 4);
    }

    // Separates saved pages per user, course, mkds id and filter; user 42, course abc, mkds 7 in
    // wrong-only mode gives 42_abc_solution.last.index_7_true, so the full and wrong-only views
    // each keep their own page.
    public final String buildLastIndexKey() {
        return String.format("%s_%s_%s_%s_%s",
                UserManager.getInstance().getUserIdOrZero(),
                getTiCourse(),
                "solution.last.index",
                mkdsId,
                onlyError);
    }

    public static String getLastIndexKey(SolutionActivity solutionActivity) {
        return solutionActivity.buildLastIndexKey();
    }

    // Builds one solution fragment per question id, in list order, each given an extra accuracy
    // block through an item factory.
    public static class SolutionAdapter extends CachedFragmentPagerAdapter {
        public List<Long> questionIds = new ArrayList<>();
        public FragmentActivity activity;
        public String tiCourse;
        public long mkdsId;
        public String title;
        public boolean hasVideo;
        public final boolean hidden;

        public SolutionAdapter(FragmentActivity activity, String tiCourse, long mkdsId, List<Long> questionIds,
                               String title, boolean hasVideo, boolean hidden) {
            super(activity.getSupportFragmentManager());
            this.activity = activity;
            this.tiCourse = tiCourse;
            this.mkdsId = mkdsId;
            this.title = title;
            this.hasVideo = hasVideo;
            this.hidden = hidden;
            // A null or empty list leaves the default empty list, so getCount returns 0 instead of
            // failing.
            if (!CollectionUtils2.isEmpty(questionIds)) {
                this.questionIds = questionIds;
            }
        }

        public static FragmentActivity getActivity(SolutionAdapter adapter) {
            return adapter.activity;
        }

        @Override
        public int getCount() {
            return questionIds.size();
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            BaseSolutionFragment fragment = BaseSolutionFragment.newInstanceWithFlags(tiCourse, questionIds.get(position),
                    title, hasVideo, hidden);
            // Each fragment gets feature flag 4 and a factory for item type 5, which renders the
            // mkds accuracy block from a Keypoint carrying this mkdsId.
            fragment.setFeatureFlags(new ArrayList<Integer>() {{
                add(4);
            }});
            fragment.putItemFactory(5, new BaseSolutionFragment.ItemFactory() {
                @Override
                public ContentRender createItem(
                        String stem, Solution solution, UserAnswer userAnswer) {
                    Keypoint keypoint = new Keypoint();
                    keypoint.setMkdsId(mkdsId);
                    return new MkdsAccuracyRender(getActivity(SolutionAdapter.this), getActivity(SolutionAdapter.this),
                            keypoint, stem, solution, userAnswer, "模考正确率");
                }
            });
            return fragment;
        }

        @Override
        public Parcelable saveState() {
            // ViewPager keeps whatever saveState returns in its own saved state; returning null
            // keeps nothing of the adapter across recreation.
            return null;
        }
    }
}
