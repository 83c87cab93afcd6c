/*
 * Presents an exercise's solutions in a swipeable pager with one solution page per question id,
 * and wires the surrounding bar (answer card, favorite, more menu, PDF download) to it.
 * showSolutions does all of the setup. It disables the bar buttons, gives two activity-scoped view
 * models the course and question ids, builds the adapter, and attaches page listeners. Those
 * listeners save the viewed position, refresh the favorite icon, update the index header and load
 * the quick-ask card for the selected question. Sheets of type 3 get a wrapping adapter that
 * appends one half-width return page after the questions.
 */
package com.vallenix.android.gwy.question.exercise.solution.view;

import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.gwy.question.common.BaseSolutionFragment;
import com.vallenix.android.gwy.question.exercise.solution.ExerciseSolutionViewModel;
import com.vallenix.android.gwy.question.practice.ReturnFragment;
import com.vallenix.android.question.common.answercard.SolutionAnswerCardFragment;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.extra_service.quick_ask.QuickAskHelper;
import com.vallenix.android.question.common.pdf.PdfInfo;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.router.annotation.RequestParam;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AnswerCardLauncher;
import unnamed.AnswerCardViewModel;
import unnamed.CachedFragmentPagerAdapter;
import unnamed.ClickLogFunction;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import unnamed.ExerciseSheetUtils;
import unnamed.FavoriteHelper;
import unnamed.PageIndicatorListener;
import unnamed.PdfDownloader;
import unnamed.PopupMenuHelper;
import unnamed.QuestionCardLoader;
import unnamed.StringUtils2;
import unnamed.QuestionIndexModes;
import unnamed.Router;
import unnamed.SharedPrefs;
import unnamed.SolutionDataSource;
import unnamed.SolutionViewDefaults;
import unnamed.ViewUtils;

/**
 * The constructor fills the views and request parameters; every other field is set by
 * showSolutions. setCurrentIndex and loadCard therefore need showSolutions to have run first,
 * while getCurrentIndex only needs the bound pager.
 */
public class PagerExerciseSolutionView implements SolutionView {

    public final BaseActivity activity;

    @BindView(R.id.question_bar_download)
    public View barDownload;
    @BindView(R.id.question_bar_answercard)
    public ImageView answerCardView;
    @BindView(R.id.question_bar_favorite)
    public ImageView favoriteView;
    @BindView(R.id.question_bar_more)
    public ImageView moreView;
    @BindView(R.id.solution_bar)
    public View solutionBarView;
    @BindView(R.id.solution_view_pager)
    public ViewPager viewPager;
    @BindView(R.id.question_index)
    public QuestionIndexView questionIndex;

    /**
     * Injected from the launching intent's extras in the constructor. from picks the exercise type
     * given to answerViewModel, and onlyError goes to the answer card and is part of the
     * saved-position key.
     */
    @RequestParam
    public int from;
    @RequestParam
    public boolean supportTxyVideo;
    @RequestParam
    public boolean hideSolution;
    @RequestParam
    public boolean onlyError;

    /**
     * All three are created in showSolutions. loadCard reads answerViewModel and quickAskHelper,
     * so it must not run before they exist.
     */
    public QuestionCardLoader answerViewModel;
    public QuickAskHelper quickAskHelper;
    public AnswerCardViewModel solutionViewModel;

    /**
     * Binding looks views up in the activity's window, so the activity's layout must already be
     * set when this view is constructed.
     */
    public PagerExerciseSolutionView(BaseActivity activity) {
        this.activity = activity;
        ButterKnife.bind(this, activity);
        Router.getInstance().inject(activity.getIntent().getExtras(), this);
    }

    /**
     * questionIds fixes the page order and the header total, and index is the page to open first.
     * viewModel supplies the exercise, the solutions and the user answers for the header and the
     * download bar.
     */
    @Override
    public void showSolutions(String tiCourse, final ExerciseSolutionViewModel viewModel,
                                     final int index, final List<Long> questionIds) {
        // These bar buttons start hidden or disabled. The answer card is re-enabled once its click
        // listener exists, and bindDownloadBar decides the download button's final visibility.
        barDownload.setVisibility(View.GONE);
        answerCardView.setEnabled(false);
        favoriteView.setEnabled(false);
        ViewUtils.setVisible(favoriteView, ExerciseSheetUtils.isFavoriteSupported(tiCourse));

        final Exercise exercise = viewModel.getExercise();
        final long exerciseId = exercise.getId();
        // Favorites apply only when the course supports them and the sheet is absent or of a
        // favorite type. For example, no sheet with a supported course gives true. This value
        // overrides the visibility set just above and also decides whether page changes refresh
        // the favorite icon.
        boolean favoriteEnabled = (exercise.getSheet() == null || ExerciseSheetUtils.isFavoriteSheetType(exercise.getSheet().getType()))
                && ExerciseSheetUtils.isFavoriteSupported(tiCourse);
        ViewUtils.setVisible(favoriteView, favoriteEnabled);
        // Obtained with the activity as owner, so anything else that asks the same activity for
        // AnswerCardViewModel gets this instance with the course and keys already set.
        solutionViewModel = new ViewModelProvider(activity).get(AnswerCardViewModel.class);
        solutionViewModel.setTiCourse(tiCourse);
        solutionViewModel.setKeys(questionIds);

        answerCardView.setOnClickListener(v -> {
            AnswerCardLauncher.showFragment(activity.getSupportFragmentManager(), SolutionAnswerCardFragment.newInstance(onlyError), android.R.id.content, 0, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        answerCardView.setEnabled(true);
        moreView.setOnClickListener(v -> {
            new PopupMenuHelper.SolutionMenuFactory().createSolutionMenu(activity)
                    .showAsDropDown(moreView, 0, DensityUtils.dpToPx(6.0F));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        bindDownloadBar(tiCourse, viewModel);
        answerViewModel = new ViewModelProvider(activity).get(QuestionCardLoader.class);
        // When from is 22 the exercise type is 5; for every other source it is 1.
        answerViewModel.initialize(exerciseId, exercise.getSheet(), from == 22 ? 5 : 1, Arrays.asList(1, 2), null);
        answerViewModel.setCoursePrefix(tiCourse);
        answerViewModel.setKeys(questionIds);
        // Attached to the activity's content root; loadCard hands it each selected question's card
        // so it can show its entry.
        quickAskHelper = new QuickAskHelper(activity, activity.findViewById(android.R.id.content), tiCourse, exerciseId, 3);


        final PagerAdapter adapter = createPagerAdapter(activity.getSupportFragmentManager(), tiCourse, questionIds, exercise.getSheet(), supportTxyVideo, hideSolution);
        viewPager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive, so near neighbours are not
        // rebuilt on each swipe.
        viewPager.setOffscreenPageLimit(2);

        viewPager.addOnPageChangeListener(new PageIndicatorListener(viewPager));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float offset, int offsetPx) {

            }

            @Override
            public void onPageSelected(int i) {
                // Skips the extra return page that type-3 sheets append, whose position equals
                // questionIds.size(). For example, with 10 questions, page 10 saves nothing and
                // loads no card.
                if (i < questionIds.size()) {
                    // Remember the last viewed position for this exercise
                    SharedPrefs.putInt("module_gwy_question", SolutionViewDefaults.buildKey(tiCourse, exerciseId, onlyError), i);
                    // favoriteEnabled was fixed when showSolutions ran, so the icon is refreshed
                    // only if favorites were shown at that point.
                    if (favoriteEnabled) {
                        FavoriteHelper.updateFavorite(solutionViewModel, favoriteView, questionIds.get(i), activity);
                    }
                    loadCard(questionIds.get(i));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The title is the sheet name when present and not blank, otherwise the solution's source.
        // The shown index comes from the view model's own ordering rather than the pager position.
        // The mode combines the solution, the user's answer (null if none) and the writing
        // analysis.
        final QuestionIndexListener listener = new QuestionIndexListener(questionIndex, questionIds.size(), position -> {
            if (exercise.getSheet() != null && StringUtils2.isNotBlank(exercise.getSheet().getName())) {
                return exercise.getSheet().getName();
            }
            long questionId = questionIds.get(position);
            return viewModel.getSolution(questionId).source;
        }, position -> viewModel.indexOfQuestion(questionIds.get(position)), position -> {
            Long questionId = questionIds.get(position);
            Solution solution = viewModel.getSolution(questionId);
            UserAnswer userAnswer = viewModel.getUserAnswer(questionId);
            return QuestionIndexModes.modeOf(solution, userAnswer == null ? null : userAnswer.getAnswer(),
                    viewModel.getWritingAnalysis(solution.id));
        });
        viewPager.addOnPageChangeListener(listener);
        // Fills the header for the start page directly, with index clamped into range. For
        // example, with 10 ids an index of 15 gives 9, and -1 gives 0.
        if (CollectionUtils2.isNotEmpty(questionIds)) {
            listener.onPageSelected(Math.min(questionIds.size() - 1, Math.max(0, index)));
        }

        // A nonzero index, or an empty list, goes through setCurrentItem, which clamps to the page
        // count and lets the page-selected listeners do the per-page work. Index 0 with questions
        // takes the else branch.
        if (index != 0 || !CollectionUtils2.isNotEmpty(questionIds)) {
            viewPager.setCurrentItem(index);
        } else {
            // Page 0 is already shown, so no page-selected callback will fire for it
            loadCard(questionIds.get(0));
            if (favoriteEnabled) {
                FavoriteHelper.updateFavorite(solutionViewModel, favoriteView, questionIds.get(0), activity);
            }
        }
    }


    @Override
    public int getCurrentIndex() {
        return viewPager.getCurrentItem();
    }


    @Override
    public void setCurrentIndex(int index) {
        if (index >= 0 && index < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * The exercise is read from the data source at click time, and the PDF descriptor is named
     * after its sheet, or an empty string without one. Visibility depends only on whether the
     * course supports downloads, replacing the GONE set at the start of showSolutions.
     */
    public final void bindDownloadBar(final String tiCourse, final SolutionDataSource dataSource) {
        barDownload.setOnClickListener(v -> {
            Exercise exercise = dataSource.getExercise();
            PdfInfo.ExercisePdfInfo pdfInfo = null;
            pdfInfo = pdfInfo.createExerciseSolution(tiCourse,
                    exercise.getId(), exercise.sheet != null ? exercise.sheet.name : "");
            PdfDownloader.download(activity, pdfInfo);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ViewUtils.setVisible(barDownload, ExerciseSheetUtils.isDownloadSupported(tiCourse));
    }




    /**
     * A sheet of type 3 wraps the plain solution adapter so that one return page follows the
     * questions. Any other type, or no sheet, gets the plain adapter, whose count equals the id
     * count.
     */
    public PagerAdapter createPagerAdapter(@NonNull FragmentManager resFm,
                                               String keCourse,
                                               List<Long> questionIds,
                                               Sheet sheet,
                                               boolean supportTxyVideo,
                                               boolean hideSolution) {
        if (sheet != null && sheet.getType() == 3) {
            CachedFragmentPagerAdapter adapter = new SolutionPagerAdapter(
                    resFm, keCourse, questionIds, sheet, supportTxyVideo, hideSolution);

            return new ReturnPagerAdapter(resFm, adapter, sheet);
        } else {
            return new SolutionPagerAdapter(
                    resFm, keCourse, questionIds, sheet, supportTxyVideo, hideSolution);
        }
    }

    /**
     * A cached card is shown at once. Otherwise the method observes the card's live data with the
     * activity as lifecycle owner and asks the loader to fetch cards around this question, showing
     * the entry when one arrives.
     */
    public final void loadCard(long questionId) {
        if (answerViewModel.getData(questionId) != null) {
            quickAskHelper.showEntry(questionId, answerViewModel.getData(questionId));
        } else {
            answerViewModel.getLiveData(questionId).observe(activity, card -> quickAskHelper.showEntry(questionId, card));
            answerViewModel.loadNearby(questionId);
        }
    }

    /**
     * Refreshes the index header on each page selection by asking the three providers about that
     * position. Positions outside 0 to count-1, such as a return page, leave the header unchanged.
     */
    public static class QuestionIndexListener implements ViewPager.OnPageChangeListener {
        public final QuestionIndexView indexView;
        public final int count;
        public final ClickLogFunction<Integer, String> titleProvider;
        public final ClickLogFunction<Integer, Integer> indexProvider;
        public final ClickLogFunction<Integer, QuestionIndexView.Mode> modeProvider;

        public QuestionIndexListener(QuestionIndexView indexView, int count,
                                      ClickLogFunction<Integer, String> titleProvider,
                                      ClickLogFunction<Integer, Integer> indexProvider,
                                      ClickLogFunction<Integer, QuestionIndexView.Mode> modeProvider) {
            this.indexView = indexView;
            this.count = count;
            this.titleProvider = titleProvider;
            this.indexProvider = indexProvider;
            this.modeProvider = modeProvider;
        }

        public final void updateIndex(int position) {
            if (position >= 0 && position < count) {
                // Without an index provider, the pager position itself is shown as the index.
                Integer index = indexProvider == null ? Integer.valueOf(position) : indexProvider.apply(position);
                indexView.updateContent(titleProvider.apply(position),
                        this.count, index,
                        modeProvider.apply(position));
            }
        }


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            updateIndex(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Passes question pages to the wrapped adapter and adds one final page, so the count is the
     * inner count plus one. For example, 10 questions give 11 pages.
     */
    public static class ReturnPagerAdapter extends CachedFragmentPagerAdapter {
        public final CachedFragmentPagerAdapter adapter;
        public final Sheet sheet;

        public ReturnPagerAdapter(FragmentManager fm, CachedFragmentPagerAdapter adapter, Sheet sheet) {
            super(fm);
            this.adapter = adapter;
            this.sheet = sheet;
        }


        @Override
        public int getCount() {
            return adapter.getCount() + 1;
        }

        @Override
        public float getPageWidth(int position) {
            // The return page takes half the pager width, so part of the last question stays in
            // view beside it.
            if (position >= adapter.getCount()) {
                return 0.5f;
            }

            return adapter.getPageWidth(position);
        }


        @NonNull
        @Override
        public Fragment getItem(int position) {
            // One extra page after the last question offers navigation back
            if (position >= adapter.getCount()) {
                // The first label depends on whether a history activity exists, and the sheet name
                // falls back to empty.
                return ReturnFragment.newInstance(sheet != null ? sheet.getName() : "",
                        ReturnFragment.hasHistoryActivity() ? "返回练习历史" : "返回首页", "继续练习");
            }

            return adapter.getItem(position);
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            return null;
        }

    }


    public static class SolutionPagerAdapter extends CachedFragmentPagerAdapter {

        /**
         * The empty default means a null or empty id list gives zero pages. A non-empty list is
         * kept by reference rather than copied.
         */
        public List<Long> questionIds = new ArrayList<Long>();
        public String exerciseType;
        public final Sheet sheet;
        public boolean supportTxyVideo;
        public final boolean hideSolution;

        public SolutionPagerAdapter(@NonNull FragmentManager fm,
                                    String exerciseType,
                                    List<Long> questionIds,
                                    Sheet sheet,
                                    boolean supportTxyVideo,
                                    boolean hideSolution) {
            super(fm);
            this.exerciseType = exerciseType;
            this.sheet = sheet;
            this.supportTxyVideo = supportTxyVideo;
            this.hideSolution = hideSolution;
            if (!CollectionUtils2.isEmpty(questionIds)) {
                this.questionIds = questionIds;
            }
        }

        @Override
        public int getCount() {
            return questionIds.size();
        }


        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Every page gets feature flag 4 unless the course is a practice type and the sheet is
            // a video sheet. For example, a practice course on a video sheet gets no flags set.
            BaseSolutionFragment fragment = BaseSolutionFragment.newInstanceWithFlags(exerciseType,
                    questionIds.get(position), sheet != null ? sheet.name : "", supportTxyVideo, hideSolution);
            if (!(ExerciseSheetUtils.isPracticeType(exerciseType) && sheet != null && ExerciseSheetUtils.isVideoSheetType(sheet.type))) {
                List<Integer> featureFlags = new ArrayList<>();
                featureFlags.add(4);
                fragment.setFeatureFlags(featureFlags);
            }
            return fragment;
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

    }
}
