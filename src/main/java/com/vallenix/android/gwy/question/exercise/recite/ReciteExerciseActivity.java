/*
 * Runs a recite-mode exercise as a ViewPager of question pages with a bottom toolbar, a timer and
 * submission. onInitContent creates the SolutionListViewModel controller and calls init at once if
 * it already holds the exercise; otherwise it loads the exercise by id or from the create form and
 * calls init on the first successful state event. init either offers the report for an already
 * submitted exercise and finishes, or builds the pager adapter, toolbar listeners, submit
 * observer, timer and start page, calling initHelpers last. Each page change updates the bottom
 * bar, the quick-ask card preview and the question index, all read from exerciseController.
 */
package com.vallenix.android.gwy.question.exercise.recite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.titlebar.ActionBar;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.scratch.Scratch;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.exercise.question.AnswerCardFragment;
import com.vallenix.android.gwy.question.exercise.question.ExerciseViewModel;
import com.vallenix.android.gwy.question.exercise.question.QuestionActivity;
import com.vallenix.android.question.common.activity.NormalQuestionActivity;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.extra_service.quick_ask.QuickAskHelper;
import com.vallenix.android.question.common.logic.IExerciseTimer;
import com.vallenix.android.question.common.pdf.PdfInfo;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnswerCardLauncher;
import unnamed.AppContextHolder;
import unnamed.BaseExerciseController;
import unnamed.ChapterIndex;
import unnamed.DensityUtils;
import unnamed.EssayTypeChecker;
import unnamed.ExerciseArgs;
import unnamed.ExerciseController;
import unnamed.ExerciseDataHolder;
import unnamed.ExercisePagerAdapter;
import unnamed.ExerciseSheetUtils;
import unnamed.ExerciseStore;
import unnamed.ExerciseTracker;
import unnamed.LogInitializer;
import unnamed.NoteLoader;
import unnamed.PageIndicatorListener;
import unnamed.PdfDownloader;
import unnamed.PopupMenuHelper;
import unnamed.QuestionCardLoader;
import unnamed.QuestionIndexUpdater;
import unnamed.ReportLauncher;
import unnamed.RequestParams;
import unnamed.SolutionListViewModel;
import unnamed.StatusBarUtils;
import unnamed.TimeUtils2;
import unnamed.ToastUtils;
import androidx.lifecycle.ViewModelProviders;

/**
 * Two routes: an existing exercise by numeric id, or a new one built from createForm;
 * onInitContent loads by id only when exerciseId is positive.
 */
@Route({"/{tiCourse}/exercise/recite/{exerciseId:\\d+}", "/{tiCourse}/exercise/recite/create"})
public class ReciteExerciseActivity extends NormalQuestionActivity implements ExerciseArgs {
    // Comes from the path; zero on the create route until the loaded exercise's id replaces it,
    // and saved across recreation.
    @PathVariable
    public long exerciseId;
    @RequestParam
    public RequestParams createForm = QuestionActivity.defaultCreateForm;
    @PathVariable
    public String tiCourse;
    // 1 forces countdown mode, -1 turns it off, and any other value lets the sheet type decide.
    @RequestParam
    public int forceCountDown;

    // Requested start page; -1 means none, so init resumes after the last answered question.
    @RequestParam
    public int index = -1;

    @BindView(R.id.question_bar_download)
    public View barDownload;
    @BindView(R.id.question_bar_scratch)
    public View barScratch;
    @BindView(R.id.question_bar_answercard)
    public View barAnswerCard;
    @BindView(R.id.question_bar_more)
    public View barMore;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.question_bar)
    public ExerciseBar questionBar;
    @BindView(R.id.question_index)
    public QuestionIndexView questionIndex;

    public QuickAskHelper quickAskHelper;

    // Set only in the load callback; when the controller already holds the exercise at
    // onInitContent it stays false.
    public boolean countDownEnabled = false;

    public ExercisePagerAdapter adapter;

    public QuestionCardLoader questionViewModel;
    public Scratch scratch;

    // Scratch key per exercise and card, e.g. exercise 7 and card 42 give "exercise_normal_7_42".
    public static String buildScratchKey(long exerciseId, long cardId) {
        return String.format("exercise_normal_%s_%s", exerciseId, cardId);
    }

    @Override
    public ExerciseController getExerciseController() {
        return exerciseController;
    }

    // Only the course is used; the exercise is loaded later through loadExerciseById or
    // loadExercise.
    public ExerciseViewModel createViewModel(String tiCourse, long exerciseId, RequestParams createForm) {
        return new SolutionListViewModel(tiCourse);
    }

    // Question id of the current pager page, as mapped by the chapter index.
    public long getCardId() {
        return exerciseController.getChapterIndex().getMarkableQuestionId(getCurrentPosition());
    }

    @Override
    public String getTiCourse() {
        return tiCourse;
    }

    // Takes the larger of the time summed from saved answers and the exercise's own elapsed time,
    // e.g. 300 and 420 give 420, so a resumed timer never starts below either.
    public final int computeElapsedTime(ExerciseController exerciseController) {
        int remoteTime = Exercise.calculateAnswerTotalTime(exerciseController.getUserAnswers().getAnswers().values());
        int localTime = exerciseController.getExercise().getElapsedTime();
        return Math.max(remoteTime, localTime);
    }

    public SolutionListViewModel getExerciseViewModel() {
        // Creates the controller on demand when a fragment asks before onInitContent has; the cast
        // holds because createViewModel returns a SolutionListViewModel.
        if (exerciseController == null) {
            this.exerciseController = createViewModel(tiCourse, exerciseId, createForm);
        }
        return (SolutionListViewModel) exerciseController;
    }

    public ActionBar getTitleBar() {
        return questionBar;
    }

    // Must run after exerciseController has its exercise, because bindData reads the exercise and the
    // question ids. This is why init() calls it last.
    public final void initHelpers() {
        // Scoped to this activity through ViewModelProviders, so the loader outlives configuration
        // changes.
        questionViewModel = ViewModelProviders.of(this).get(QuestionCardLoader.class);
        questionViewModel.bindData(tiCourse,
                1,
                Collections.singletonList(2),
                getExerciseController().getExercise(),
                getQuestionIds(),
                questionId -> {
                    // Returns null for questions that are not Solutions, so the loader only
                    // receives solution data.
                    Question question = getExerciseViewModel().getQuestionById(questionId);
                    return question instanceof Solution ? (Solution) question : null;
                },
                questionId -> getExerciseViewModel().getUserAnswers().getAnswer(questionId)
        );

        quickAskHelper = new QuickAskHelper(
                this, findViewById(android.R.id.content), tiCourse, exerciseId, 3);
        // Shows the preview for the start page, since the page listener only reacts to later page
        // changes.
        showCardPreview(getCurrentPosition());
    }

    public final void updateBottomBar(int position) {
        // The last page hides both scratch and answer card, while the last page of a chapter hides
        // only scratch, e.g. with 10 pages position 9 hides both.
        boolean lastPosition = position == adapter.getCount() - 1;
        ChapterIndex chapterIndex = exerciseController.getChapterIndex();
        boolean chapterEnd = !lastPosition && chapterIndex.isChapterLast(position);

        barScratch.setVisibility(lastPosition || chapterEnd ? View.GONE : View.VISIBLE);
        barAnswerCard.setVisibility(lastPosition ? View.GONE : View.VISIBLE);

    }

    public final void showCardPreview(int position) {
        int questionPosition = position;
        // Chapter pages have no card preview.
        if (!exerciseController.getChapterIndex().isQuestion(questionPosition)) {
            return;
        }
        long id = exerciseController.getChapterIndex().getMarkableQuestionId(questionPosition);

        // Both are null until initHelpers runs, so page changes before that show nothing.
        if (questionViewModel == null || quickAskHelper == null) {
            return;
        }

        // Uses cached card data when present; otherwise observes the card's live data and triggers
        // loadNearby, and the entry appears when data arrives.
        if (questionViewModel.getData(id) != null) {
            quickAskHelper.showEntry(id, questionViewModel.getData(id));
        } else {
            questionViewModel.getLiveData(id).observe(this, card -> quickAskHelper.showEntry(id, card));
            questionViewModel.loadNearby(id);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.question_activity;
    }

    @Override
    public int getCurrentPosition() {
        return viewPager.getCurrentItem();
    }

    @Override
    public List<Long> getQuestionIds() {
        return exerciseController.getQuestionIds();
    }

    @Override
    public void setCurrentPosition(int position) {
        viewPager.setCurrentItem(position);
    }

    public final void init() {
        // A submitted exercise is not reopened: the dialog, saying the paper was submitted and
        // offering the report, opens the report on confirm, and dismissing returns RESULT_OK and
        // finishes.
        if (this.exerciseController.getExercise().isSubmitted()) {
            new AlertDialog.AlertBuilder(getSelf())
                    .setManager(getDialogManager())
                    .setMessage("试卷已提交，查看报告")
                    .setCallback(new AlertDialog.AlertButtonCallback() {
                        @Override
                        public void onPositiveClick() {
                            openReport(tiCourse, exerciseController.getExercise());
                        }

                        @Override
                        public void onDismiss() {
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    })
                    .build().show();
            return;
        }
        // Question pages become ReciteQuestionFragment with the page's question id and the sheet
        // name; chapter pages and pages past the question count fall back to the base adapter.
        adapter = new ExercisePagerAdapter(getSupportFragmentManager(), exerciseController, tiCourse) {
            @Override
            public Fragment getItem(int position) {
                ChapterIndex chapterIndex = exerciseController.getChapterIndex();
                if (position < getQuestionPageCount() && !chapterIndex.isChapter(position)) {
                    return ReciteQuestionFragment.newInstance(tiCourse, chapterIndex.getMarkableQuestionId(position),
                            exerciseController.getExercise().sheet.name);
                }
                return super.getItem(position);
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new PageIndicatorListener(viewPager));
        // Every page change updates the bottom bar, the card preview and the question index
        // together.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                updateBottomBar(position);
                showCardPreview(position);
                QuestionIndexUpdater.update(questionIndex, exerciseController, position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        int type = this.exerciseController.getExercise().sheet.type;
        // Download shows only for courses that support it, and a click acts only when the sheet
        // has a positive paper id.
        barDownload.setVisibility(ExerciseSheetUtils.isDownloadSupported(tiCourse) ? View.VISIBLE : View.GONE);
        barDownload.setOnClickListener(v -> {
            Exercise exercise = exerciseController.getExercise();
            if (exercise.sheet.getPaperId() > 0) {
                PdfInfo.PaperPdfInfo pdfInfo = null;
                PdfDownloader.download(this, pdfInfo.createPaperQuestion(tiCourse, exercise.sheet.getPaperId(), exercise.sheet.name));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Scratch data is grouped per exercise id, and each dialog uses the card key of the page
        // shown at click time.
        scratch = new Scratch(String.valueOf(exerciseId));
        barScratch.setOnClickListener(v -> {
            scratch.createDialogForPager(this, viewPager, buildScratchKey(exerciseId, getCardId()));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        barAnswerCard.setOnClickListener(v -> {
            AnswerCardLauncher.showFragment(getSupportFragmentManager(),
                    AnswerCardFragment.newInstance(false), android.R.id.content, 0, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        questionBar.setBarEnabled(true);
        questionBar.setOnSubmitClickListener(v -> {
            QuestionIndexUpdater.confirmSubmit(getSelf(), getDialogManager(), exerciseController);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        barMore.setOnClickListener(v -> {
            PopupWindow menu;
            // Question pages get the question menu for the current card; any other page gets the
            // solution menu.
            if (exerciseController.getChapterIndex().isQuestion(getCurrentPosition())) {
                menu = new PopupMenuHelper.QuestionMenuFactory().createMenu(getSelf(), tiCourse, getCardId());
            } else {
                menu = new PopupMenuHelper.SolutionMenuFactory().createSolutionMenu(getSelf());
            }
            menu.showAsDropDown(barMore, 0, DensityUtils.dpToPx(6.0F));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Sets the bar for page 0 before any page change has been reported.
        updateBottomBar(0);
        exerciseController.getSubmitState().observe(this, result -> {
            // State 0 shows the progress dialog; any other state closes it. Success clears the
            // scratch, logs the event, opens the report and finishes with RESULT_OK, while failure
            // shows a toast asking to check the network and stays.
            if (result.getState() == 0) {
                dialogManager.showDialog(getSelf(), "");
            } else {
                dialogManager.dismissDialog();
                if (result.isSuccess()) {
                    if (scratch != null) {
                        scratch.clear();
                    }
                    AppContextHolder.getInstance().logEvent("question.submit.succ");

                    openReport(tiCourse, exerciseController.getExercise());
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showError("提交失败，请检查网络");
                }
            }
        });

        questionBar.setBarEnabled(true);
        IExerciseTimer timer = exerciseController.getTimer();
        timer.observeRemaining().observe(this, remaining -> {
            // A negative remaining time is shown as 0.
            if (remaining <= 0) {
                remaining = 0;
            }
            questionBar.setTimeText(TimeUtils2.formatMinuteSecond(remaining));
        });

        if (countDownEnabled) {
            // In countdown mode the timer starts at the sheet time minus the time already used,
            // e.g. 3600 and 420 give 3180; otherwise it starts at the used time.
            int totalTime = this.exerciseController.getExercise().sheet.time;
            if (countDownEnabled && totalTime <= 0) {
                // A non-positive sheet time is only logged; the countdown is set up anyway.
                LogInitializer.cloudLogger.warn("{} {}", TAG, "QuestionActivity countdown totalTime:" + totalTime);
            }
            // Countdown mode: submit automatically once the time is used up.
            timer.observeRemaining().observe(this, remaining -> {
                if (remaining <= 0) {
                    // Logs when time runs out on an exercise that is already submitted; the stop
                    // and submit below run in both cases.
                    if (exerciseController.getExercise().isSubmitted()) {
                        LogInitializer.cloudLogger.warn("{} {}", TAG, "QuestionActivity countdown submit repeat");
                    }
                    // Stops the timer, then submits; the submit state observer above handles the
                    // outcome.
                    timer.stop();
                    exerciseController.submitExercise();
                }
            });
            timer.setElapsed(totalTime - computeElapsedTime(exerciseController));
        } else {
            timer.setElapsed(computeElapsedTime(exerciseController));
        }

        // Start page: an explicit index wins; else the page after the last answered question,
        // clamped to the last page; else 0. E.g. last answer on page 9 of 10 gives 10, clamped to
        // 9.
        int lastAnsweredIndex = BaseExerciseController.findLastAnsweredIndex(exerciseController);
        int currentIndex;
        if (index >= 0) {
            currentIndex = index;
        } else if (lastAnsweredIndex >= 0) {
            currentIndex = exerciseController.getChapterIndex().getPosition(lastAnsweredIndex) + 1;
            if (currentIndex >= exerciseController.getChapterIndex().getCount()) {
                currentIndex = exerciseController.getChapterIndex().getCount() - 1;
            }
        } else {
            currentIndex = 0;
        }
        viewPager.setCurrentItem(currentIndex);
        QuestionIndexUpdater.update(questionIndex, exerciseController, currentIndex);
        // Answer syncing starts only after the pager is on its start page.
        exerciseController.getAnswerSync().startSync();

        ExerciseEventUtils.bindExercise(this, viewPager, exerciseController, currentIndex);

        initHelpers();
    }

    // Shared by the submitted-exercise dialog and the submit observer.
    public void openReport(String tiCourse, Exercise exercise) {
        ReportLauncher.launch(getSelf(), tiCourse, exercise.getId(), exercise.getSheet());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 2000 with RESULT_OK, a positive question id reloads that item in the
        // NoteLoader keyed by the course; other codes go to the base class.
        if (2000 == requestCode) {
            if (Activity.RESULT_OK != resultCode) {
                return;
            }
            long qid = data.getIntExtra("key.question.id", 0);
            if (qid > 0) {
                ViewModelProviders.of(this).get(tiCourse, NoteLoader.class).loadItem(qid);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mark item on the bar is hidden for this exercise mode.
        questionBar.setItemVisible(R.id.question_bar_mark, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onInitContent reads these back, so a recreated activity reopens the same exercise on the
        // same page, including one that started on the create route.
        outState.putLong("key.exercise.id", exerciseId);
        outState.putInt("index", viewPager.getCurrentItem());
    }

    @Override
    public boolean isFontScaleEnabled() {
        return true;
    }

    @Override
    public void initTitleBar() {
        // Draws under a transparent status bar with dark icons instead of setting up a title bar.
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setColor(getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setDarkStatusIcons(getWindow());
    }

    @Override
    public void onInitContent(Bundle savedInstanceState) {
        super.onInitContent(savedInstanceState);
        // Restored values override the route values before the controller is created.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("key.exercise.id")) {
                exerciseId = savedInstanceState.getLong("key.exercise.id", 0);
            }
            if (savedInstanceState.containsKey("index")) {
                index = savedInstanceState.getInt("index");
            }
        }

        exerciseController = createViewModel(tiCourse, exerciseId, createForm);

        // An exercise the controller already holds is shown at once, with countdown off and no
        // timer set here.
        if (exerciseController.getExercise() != null) {
            init();
        } else {
            dialogManager.showDialog(this, "");
            exerciseController.getStateEvents().observe(this, result -> {
                if (result.isSuccess()) {
                    exerciseId = this.exerciseController.getExercise().getId();
                    if (1 == forceCountDown) {
                        countDownEnabled = true;
                    } else if (-1 == forceCountDown) {
                        countDownEnabled = false;
                    } else {
                        // With no override, the sheet type decides through EssayTypeChecker.
                        countDownEnabled = EssayTypeChecker.isEssayType(this.exerciseController.getExercise().sheet.type);
                    }
                    // The timer class depends on the mode and must be set before init, which reads
                    // getTimer.
                    this.exerciseController.setExerciseTimer(countDownEnabled ? new ExerciseStore() : new ExerciseDataHolder());
                    init();

                    // Tracking receives the question ids joined by commas, e.g. "11,12,13".
                    String ids = TextUtils.join(",", exerciseController.getQuestionIds());
                    Map params = new HashMap<>();
                    params.put("ids", ids);
                    ExerciseTracker.trackStart(this, params);
                    ExerciseTracker.getInstance().trackPage(this);
                }
                // The loading dialog closes on every state event, whether or not it succeeded.
                dialogManager.dismissDialog();
            });
            // A positive id loads that exercise; otherwise a new one is created from createForm.
            if (exerciseId > 0) {
                ((ExerciseViewModel) exerciseController).loadExerciseById(exerciseId);
            } else {
                ((ExerciseViewModel) exerciseController).loadExercise(createForm);
            }
        }
    }

    @Override
    public boolean isNightModeSupported() {
        return true;
    }

    @Override
    public String getExerciseMode() {
        return "practice";
    }
}
