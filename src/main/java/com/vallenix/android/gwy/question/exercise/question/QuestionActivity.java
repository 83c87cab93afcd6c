/*
 * Loads an exercise and shows it for answering. onInitContent restores the id and pager position
 * from saved state and gets the ExerciseViewModel. If the model already holds an exercise it is
 * used at once; otherwise a progress dialog stays up while the exercise is loaded by id or created
 * from createForm. Once an exercise is present, init() either offers the report for a submitted
 * exercise or binds a PagerExerciseView, watches the submit state, sets up the timer and opens the
 * start page. Pager positions also count chapter pages and the answer card, so getCurrentIndex and
 * setIndex convert between question indexes and positions through ChapterIndex.
 */
package com.vallenix.android.gwy.question.exercise.question;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.exercise.question.view.PagerExerciseView;
import com.vallenix.android.question.common.activity.NormalQuestionActivity;
import com.vallenix.android.question.common.logic.IExerciseTimer;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.BaseExerciseController;
import unnamed.ChapterIndex;
import unnamed.ExerciseArgs;
import unnamed.ExerciseController;
import unnamed.ExerciseDataHolder;
import unnamed.ExerciseStore;
import unnamed.ExerciseViewDelegate;
import unnamed.LoadResult;
import unnamed.RequestParams;
import unnamed.Router;
import unnamed.TimeUtils2;
import unnamed.ToastUtils;

/**
 * Answering a question-bank exercise: an existing one by numeric id, or one created from
 * createForm on the create route (exerciseId stays 0 until it is created).
 */
@Route({"/{tiCourse}/exercise/{exerciseId:\\d+}", "/{tiCourse}/exercise/create", "/{tiCourse}/exercise/{exerciseId:\\d+}/open"})
public class QuestionActivity extends NormalQuestionActivity implements ExerciseArgs {

    /** Form for the create route when the caller gives none. */
    public static final RequestParams defaultCreateForm = new RequestParams();

    // Course segment of the route. It goes to the view model factory and the exercise view, and
    // forms the report route.
    @PathVariable
    public String tiCourse;
    // Stays 0 on the create route until a load succeeds. It is then replaced by the loaded
    // exercise's id, so saved state and the report use the real id.
    @PathVariable
    public long exerciseId;
    // Read only when exerciseId is not positive, in which case the exercise is created from it.
    @RequestParam
    public RequestParams createForm = defaultCreateForm;
    // 1 forces a countdown from the sheet time, -1 forbids it; otherwise it follows the sheet.
    @RequestParam
    public int forceCountDown;
    // -1 means no start page was requested, so init() picks the one after the last answered
    // question.
    @RequestParam
    public int index = -1;
    // Passed to PagerExerciseView. The pdf button also needs the exercise to belong to a paper.
    @RequestParam
    public boolean downloadEnable = true;

    // The view fields are assigned only in init(), so they stay null until an exercise has loaded
    // and is not submitted.
    public ExerciseBar questionBar;
    public ViewPager viewPager;
    public ExerciseViewDelegate exerciseView;
    // Decided in onInitContent before init() runs. setupQuestionBar reads it to decide whether to
    // set a time limit and submit automatically when time runs out.
    public boolean countDownEnabled = false;

    @Override
    public int getLayoutResId() {
        return R.layout.question_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onInitContent(Bundle savedInstanceState) {
        super.onInitContent(savedInstanceState);
        // The saved id may be one created on the create route, so a recreated activity loads that
        // exercise by id instead of creating another. The saved index is a pager position, which
        // init() uses unchanged.
        if (savedInstanceState != null) {
            exerciseId = savedInstanceState.getLong("key.exercise.id", exerciseId);
            index = savedInstanceState.getInt("index", index);
        }
        // The provider is scoped to this activity, so after recreation it can return a model that
        // already holds the exercise.
        exerciseController = createViewModel(tiCourse, exerciseId, createForm);
        // Already loaded, so no timer is set here and getTimer() returns whatever the controller
        // holds. Examples: forceCountDown 0 with sheet time 1800 enables the countdown; -1
        // disables it; 1 enables it for any sheet, even with time 0.
        if (exerciseController.getExercise() != null) {
            Exercise loaded = exerciseController.getExercise();
            countDownEnabled = loaded.sheet != null
                    && (1 == forceCountDown || (-1 != forceCountDown && loaded.sheet.time > 0));
            init();
            return;
        }
        // The progress dialog stays up until the first result that is not a loading state.
        dialogManager.showDialog(this, "");
        exerciseController.getStateEvents().observe(this, result -> {
            if (result.getState() == LoadResult.STATE_LOADING) {
                return;
            }
            dialogManager.dismissDialog();
            if (result.isSuccess()) {
                Exercise exercise = exerciseController.getExercise();
                // Keeping the real id here lets onSaveInstanceState store it for the create route.
                exerciseId = exercise.getId();
                if (1 == forceCountDown) {
                    countDownEnabled = exercise.sheet != null;
                } else if (-1 == forceCountDown) {
                    countDownEnabled = false;
                } else {
                    countDownEnabled = exercise.sheet != null && exercise.sheet.time > 0;
                }
                // The timer must be set before init(), which reads it through getTimer().
                exerciseController.setExerciseTimer(countDownEnabled ? new ExerciseStore() : new ExerciseDataHolder());
                init();
            } else if (result.isFailed()) {
                // On failure only a toast is shown, and nothing is bound to the screen.
                ToastUtils.show(R.string.load_data_fail);
            }
        });
        // The load calls exist only on ExerciseViewModel, so an override of createViewModel must
        // still return one.
        ExerciseViewModel viewModel = (ExerciseViewModel) exerciseController;
        // A positive id loads an existing exercise; 0 creates one from the form.
        if (exerciseId > 0) {
            viewModel.loadExerciseById(exerciseId);
        } else {
            viewModel.loadExercise(createForm);
        }
    }

    public ExerciseController createViewModel(String tiCourse, long exerciseId, RequestParams createForm) {
        return createExerciseViewModel(tiCourse, exerciseId, createForm);
    }

    // Only tiCourse reaches the factory. The provider returns the same instance for this activity
    // across recreation.
    public ExerciseViewModel createExerciseViewModel(String tiCourse, long exerciseId, RequestParams requestParams) {
        return new ViewModelProvider(this, new ExerciseViewModel.ExerciseViewModelFactory(tiCourse))
                .get(ExerciseViewModel.class);
    }

    public ExerciseViewDelegate createExerciseView(Exercise exercise) {
        return new PagerExerciseView(this, () -> AnswerCardFragment.newInstance(false), downloadEnable);
    }

    /**
     * A submitted exercise only offers its report. Otherwise the questions are shown, the bar and
     * timer set up, and the start page opened.
     */
    public void init() {
        Exercise exercise = exerciseController.getExercise();
        if (exercise.isSubmitted()) {
            // On a positive click the report opens. On dismiss the activity finishes with
            // RESULT_OK.
            new AlertDialog.AlertBuilder(getSelf())
                    .setManager(getDialogManager())
                    .setMessage("试卷已提交，查看报告")
                    .setCallback(new AlertDialog.AlertButtonCallback() {
                        @Override
                        public void onPositiveClick() {
                            navigateToReport(tiCourse, exerciseController.getExercise());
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
        // These views are looked up only now, after loading. Before that, getCurrentPosition falls
        // back to 0 because exerciseView is null.
        questionBar = findViewById(R.id.question_bar);
        viewPager = findViewById(R.id.view_pager);
        exerciseView = createExerciseView(exercise);
        exerciseView.bindExercise(tiCourse, questionBar, viewPager, exerciseController);
        // Submitting goes through the confirmation in AnswerCardFragment rather than submitting
        // directly.
        questionBar.setOnSubmitClickListener(v -> AnswerCardFragment.confirmSubmit(getSelf(), exerciseController));

        // This also handles the automatic submit from setupQuestionBar. A loading state shows the
        // dialog; success opens the report and finishes with RESULT_OK; failure shows a toast and
        // keeps the screen so the user can submit again.
        exerciseController.getSubmitState().observe(this, result -> {
            if (result.getState() == LoadResult.STATE_LOADING) {
                dialogManager.showDialog(getSelf(), "");
                return;
            }
            dialogManager.dismissDialog();
            if (result.isSuccess()) {
                navigateToReport(tiCourse, exerciseController.getExercise());
                setResult(Activity.RESULT_OK);
                finish();
            } else if (result.isFailed()) {
                ToastUtils.show("提交失败，请检查网络");
            }
        });

        // Runs after binding because it writes to questionBar.
        setupQuestionBar();

        // Example: the last answered question id sits at pager position 6 and getCount() is 8, so
        // the start page is min(7, 7) = 7. If that question sat at position 7, the result would
        // still be capped at 7.
        int lastAnsweredIndex = BaseExerciseController.findLastAnsweredIndex(exerciseController);
        int currentIndex;
        // The requested index wins; otherwise the page after the last answered one, at most the
        // last question page; with nothing answered the first page.
        if (index >= 0) {
            // A requested or restored index is a pager position and is used as is. setCurrentIndex
            // ignores it if it is out of range.
            currentIndex = index;
        } else if (lastAnsweredIndex >= 0) {
            int count = exerciseController.getChapterIndex().getCount();
            currentIndex = Math.min(exerciseController.getChapterIndex()
                    .getPosition(exerciseController.getQuestionIds().get(lastAnsweredIndex)) + 1, count - 1);
        } else {
            currentIndex = 0;
        }
        exerciseView.setCurrentIndex(currentIndex);
        // Answer sync starts only after the start page is set; a controller without one skips it.
        if (exerciseController.getAnswerSync() != null) {
            exerciseController.getAnswerSync().startSync();
        }
    }

    /** Shows the answer time on the bar; with countdown enabled the exercise is handed in when it runs out. */
    public void setupQuestionBar() {
        // Without a timer, no time is shown and nothing is submitted automatically.
        IExerciseTimer timer = exerciseController.getTimer();
        if (timer == null) {
            return;
        }
        questionBar.showTimer(true);
        // Null and negative remaining times are both shown as 0.
        timer.observeRemaining().observe(this, remaining -> {
            questionBar.setTimerText(TimeUtils2.formatMinuteSecond(remaining == null || remaining <= 0 ? 0 : remaining));
        });
        Exercise exercise = exerciseController.getExercise();
        if (countDownEnabled) {
            // At zero the timer is stopped and the exercise submitted. The isSubmitted check stops
            // a further submit once the exercise is marked submitted.
            timer.observeRemaining().observe(this, remaining -> {
                if (remaining != null && remaining <= 0 && !exerciseController.getExercise().isSubmitted()) {
                    timer.stop();
                    exerciseController.submitExercise();
                }
            });
            timer.setTimeLimit(exercise.sheet.time);
        }
        // Restores the elapsed time, so a resumed exercise carries on from the time already
        // recorded.
        timer.setElapsed(computeElapsedTime(exerciseController));
    }

    // The larger of the time summed from the answers and the locally kept elapsed time, so a
    // resume never counts less time than was already recorded.
    public final int computeElapsedTime(ExerciseController controller) {
        // Example: the answers sum to 300 seconds and the exercise records 420, so 420 is used.
        int answerTime = Exercise.calculateAnswerTotalTime(controller.getUserAnswers().getAnswers().values());
        return Math.max(answerTime, controller.getExercise().getElapsedTime());
    }

    public void navigateToReport(String tiCourse, Exercise exercise) {
        // Example: course "abc" and exercise id 12 give "/abc/exercise/12/report".
        Router.getInstance().open(this, String.format("/%s/exercise/%s/report", tiCourse, exercise.getId()));
    }

    @Override
    public ExerciseController getExerciseController() {
        return exerciseController;
    }

    @Override
    public String getTiCourse() {
        return tiCourse;
    }

    @Override
    public List<Long> getQuestionIds() {
        return exerciseController.getQuestionIds();
    }

    @Override
    public int getCurrentPosition() {
        // Returns 0 before init() has created the view.
        return exerciseView == null ? 0 : exerciseView.getCurrentIndex();
    }

    @Override
    public void setCurrentPosition(int position) {
        if (exerciseView != null) {
            exerciseView.setCurrentIndex(position);
        }
    }

    @Override
    public List<Long> getPageIndex() {
        // Returns an empty list while no controller exists.
        return exerciseController == null ? java.util.Collections.emptyList() : exerciseController.getQuestionIds();
    }

    @Override
    public int getCurrentIndex() {
        // A chapter page stands for the question after it, the answer card for the last question.
        ChapterIndex chapterIndex = exerciseController.getChapterIndex();
        // Example: the pages are chapter, q0, q1, chapter, q2, then the answer card. Position 3
        // moves to 4 and gives question 2. The answer card position gives getQuestionCount() - 1 =
        // 2.
        int position = getCurrentPosition();
        while (chapterIndex.isChapter(position)) {
            position++;
        }
        return chapterIndex.isQuestion(position)
                ? chapterIndex.getQuestionIndex(position) : chapterIndex.getQuestionCount() - 1;
    }

    /** A question index; the pager holds the chapter pages too, and one past the last question is the answer card. */
    @Override
    public void setIndex(int index) {
        ChapterIndex chapterIndex = exerciseController.getChapterIndex();
        // Example with the pages above: index 2 maps to position 4. Index 3 maps to getCount() =
        // 5, the answer card page.
        setCurrentPosition(index < chapterIndex.getQuestionCount()
                ? chapterIndex.getPosition(chapterIndex.getQuestionId(index)) : chapterIndex.getCount());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The pager position is stored under "index", which is how init() reads it back.
        outState.putLong("key.exercise.id", exerciseId);
        outState.putInt("index", getCurrentPosition());
    }

    @Override
    public boolean isNightModeSupported() {
        return true;
    }
}
