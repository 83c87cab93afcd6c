/*
 * Shows an exercise's pages in a ViewPager and wires the question-bar buttons. bindExercise must
 * run first, because it assigns the pager and the adapter that updateBar and the index methods
 * read. It registers page listeners that update the scratch and answer-card buttons and the
 * optional question index view on every page change. Each bar button is looked up by id and may be
 * missing from the layout, so every use is null-checked.
 */
package com.vallenix.android.gwy.question.exercise.question.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.scratch.Scratch;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.pdf.PdfInfo;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AnswerCardLauncher;
import unnamed.ChapterIndex;
import unnamed.DensityUtils;
import unnamed.ExerciseController;
import unnamed.ExercisePagerAdapter;
import unnamed.ExerciseViewDelegate;
import unnamed.PageIndicatorListener;
import unnamed.PdfDownloader;
import unnamed.PopupMenuHelper;
import unnamed.QuestionIndexUpdater;

/**
 * The questions of an exercise in a pager, one page per chapter or question and the answer card
 * last, with the bar items (download, scratch, answer card, more) of the question screen.
 */
public class PagerExerciseView implements ExerciseViewDelegate {

    /**
     * Called on every answer-card click, so each click shows the fragment it returns.
     */
    public interface AnswerCardCreator {
        Fragment create();
    }

    public final BaseActivity activity;
    public final AnswerCardCreator answerCardCreator;
    public final boolean downloadEnable;

    public ViewPager viewPager;
    public ExercisePagerAdapter adapter;
    /**
     * Created in bindExercise from the exercise id. It opens the scratch dialog for the current
     * card.
     */
    public Scratch scratch;

    public PagerExerciseView(BaseActivity activity, AnswerCardCreator answerCardCreator, boolean downloadEnable) {
        this.activity = activity;
        this.answerCardCreator = answerCardCreator;
        this.downloadEnable = downloadEnable;
    }

    // Scratch key per exercise and card, e.g. exercise 7 and card 12 give "exercise_normal_7_12".
    public static String buildScratchKey(long exerciseId, long cardId) {
        return String.format("exercise_normal_%s_%s", exerciseId, cardId);
    }

    @Override
    public void bindExercise(@NonNull String tiCourse, ExerciseBar questionBar, ViewPager viewPager, ExerciseController controller) {
        this.viewPager = viewPager;
        Exercise exercise = controller.getExercise();
        // Any of these views may be null when the layout lacks it; each use checks for that.
        QuestionIndexView questionIndex = activity.findViewById(R.id.question_index);
        View barDownload = activity.findViewById(R.id.question_bar_download);
        View barScratch = activity.findViewById(R.id.question_bar_scratch);
        View barAnswerCard = activity.findViewById(R.id.question_bar_answercard);
        View barMore = activity.findViewById(R.id.question_bar_more);

        adapter = new ExercisePagerAdapter(activity.getSupportFragmentManager(), controller, tiCourse);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new PageIndicatorListener(viewPager));
        // Keeps the bar buttons and the question index in step with the selected page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateBar(controller, barScratch, barAnswerCard, position);
                if (questionIndex != null) {
                    QuestionIndexUpdater.update(questionIndex, controller, position);
                }
            }
        });

        if (barDownload != null) {
            // Only a paper's exercise has a pdf to download.
            boolean downloadable = downloadEnable && exercise.sheet != null && exercise.sheet.getPaperId() > 0;
            barDownload.setVisibility(downloadable ? View.VISIBLE : View.GONE);
            barDownload.setOnClickListener(v -> {
                PdfDownloader.download(activity, PdfInfo.PaperPdfInfo.createPaperQuestion(tiCourse,
                        exercise.sheet.getPaperId(), exercise.sheet.name));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // The scratch object is shared across all pages. Each page gets its own key from
        // buildScratchKey.
        scratch = new Scratch(String.valueOf(exercise.getId()));
        if (barScratch != null) {
            barScratch.setOnClickListener(v -> {
                // The card id is taken from the current page at click time, so each question keeps
                // separate scratch content.
                long cardId = controller.getChapterIndex().getMarkableQuestionId(viewPager.getCurrentItem());
                scratch.createDialogForPager(activity, viewPager, buildScratchKey(exercise.getId(), cardId));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        if (barAnswerCard != null) {
            barAnswerCard.setOnClickListener(v -> {
                AnswerCardLauncher.showFragment(activity.getSupportFragmentManager(),
                        answerCardCreator.create(), android.R.id.content, 0, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        if (barMore != null) {
            barMore.setOnClickListener(v -> {
                // A positive id means the current page is a question and gets the question menu.
                // Any other page gets the solution menu.
                long questionId = controller.getChapterIndex().getMarkableQuestionId(viewPager.getCurrentItem());
                if (questionId > 0) {
                    new PopupMenuHelper.QuestionMenuFactory().createMenu(activity, tiCourse, questionId)
                            .showAsDropDown(barMore, 0, DensityUtils.dpToPx(6.0F));
                } else {
                    new PopupMenuHelper.SolutionMenuFactory().createSolutionMenu(activity)
                            .showAsDropDown(barMore, 0, DensityUtils.dpToPx(6.0F));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        // Updated once for position 0 here, because setting the adapter does not fire
        // onPageSelected for the first page.
        questionBar.setBarEnabled(true);
        updateBar(controller, barScratch, barAnswerCard, 0);
        if (questionIndex != null) {
            QuestionIndexUpdater.update(questionIndex, controller, 0);
        }
    }

    /** Scratch is hidden on the answer card and on chapter-ending pages; the card button on the card page. */
    public final void updateBar(ExerciseController controller, View barScratch, View barAnswerCard, int position) {
        // Example: with 6 pages in the adapter, position 5 is the last one, the answer card. Both
        // buttons are hidden there.
        boolean lastPosition = position == adapter.getCount() - 1;
        ChapterIndex chapterIndex = controller.getChapterIndex();
        // The chapter-end test applies only to pages other than the last. A null ChapterIndex
        // leaves scratch visible.
        boolean chapterEnd = !lastPosition && chapterIndex != null && chapterIndex.isChapterLast(position);
        if (barScratch != null) {
            barScratch.setVisibility(lastPosition || chapterEnd ? View.GONE : View.VISIBLE);
        }
        if (barAnswerCard != null) {
            barAnswerCard.setVisibility(lastPosition ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getCurrentIndex() {
        // Returns 0 until bindExercise has set the pager.
        return viewPager == null ? 0 : viewPager.getCurrentItem();
    }

    @Override
    public void setCurrentIndex(int index) {
        // Out-of-range positions, or a pager without an adapter, are ignored without any effect.
        if (viewPager != null && viewPager.getAdapter() != null
                && index >= 0 && index < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(index);
        }
    }
}
