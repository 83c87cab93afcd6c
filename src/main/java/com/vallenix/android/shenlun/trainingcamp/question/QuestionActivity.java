/*
 * Routed screen for a mixed exercise: it takes the course, exercise id and product id from the
 * route, shares an activity-scoped ExerciseViewModel with its fragments, and pages through the
 * questions. onInitContent first observes the submit state, then either calls init at once or
 * loads the exercise and calls init when the load succeeds. init builds the pager, moves to the
 * next question, starts the timer display and answer sync, and wires the scratch pad, answer card,
 * submit and font buttons. A successful submit clears the scratch pad, returns RESULT_OK and opens
 * the report route.
 */
package com.vallenix.android.shenlun.trainingcamp.question;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.scratch.Scratch;
import com.vallenix.android.question.common.activity.NormalQuestionActivity;
import com.vallenix.android.question.common.ui.shenlun.font.ShenlunAdjustFontSizeFragment;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.shenlun.trainingcamp.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.ActivityEnvironment;
import unnamed.AnswerCardLauncher;
import unnamed.BaseExerciseController;
import unnamed.ExerciseArgs;
import unnamed.ExerciseController;
import unnamed.PageIndicatorListener;
import unnamed.QuestionIndexUpdater;
import unnamed.QuestionPagerAdapter;
import unnamed.Router;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.TimeUtils2;
import unnamed.ViewModelProviders;

@Route("/{tiCourse}/exercise/mix/{exerciseId}")
public class QuestionActivity extends NormalQuestionActivity implements ExerciseArgs {

    @BindView(R.id.question_bar_scratch)
    public ImageView scratchView;
    @BindView(R.id.question_bar_answercard)
    public View answerCardView;
    @BindView(R.id.question_bar_more)
    public View moreView;
    @BindView(R.id.question_view_pager)
    public ViewPager viewPager;
    @BindView(R.id.action_bar)
    public ExerciseBar exerciseBar;
    @BindView(R.id.question_index)
    public QuestionIndexView questionIndexView;

    @PathVariable
    public String tiCourse;
    @PathVariable
    public long exerciseId;
    @RequestParam
    public long productId;
    public Scratch scratch;
    public QuestionPagerAdapter pagerAdapter;

    public static ExerciseController getActivityViewModel(QuestionActivity activity) {
        return activity.exerciseController;
    }

    /**
     * Scratch notes are keyed per exercise and question, e.g. exercise 12 and question 345 give
     * "shenlun_camp_12_345".
     */
    public static String buildScratchKey(final long exerciseId, final long questionId) {
        return String.format("shenlun_camp_%s_%s", exerciseId, questionId);
    }

    @Override
    public ExerciseController getExerciseController() {
        return exerciseController;
    }

    @Override
    public String getTiCourse() {
        return tiCourse;
    }

    public final void loadExerciseData() {
        // The dialog opened here is dismissed on every state event, including ones that are
        // neither success nor failure.
        dialogManager.showDialog(this, "");

        exerciseController.getStateEvents().observe(this, loadResult -> {
            // Success builds the screen through init; failure shows a toast and closes the
            // activity.
            if (loadResult.isSuccess()) {
                init();
            } else if (loadResult.isFailed()) {
                ToastUtils.show(R.string.load_data_fail);
                finish();
            }
            dialogManager.dismissDialog();
        });
        ((ExerciseViewModel) exerciseController).loadExercise(tiCourse, productId, exerciseId);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.shenlun_camp_question_activity;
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
        // Negative positions and positions past the last page are ignored, so they never reach the
        // pager or the index view.
        if (position < 0) {
            return;
        }
        if (position >= pagerAdapter.getCount()) {
            return;
        }

        viewPager.setCurrentItem(position);
        QuestionIndexUpdater.refresh(questionIndexView, exerciseController, position);
    }

    public final void init() {
        // init needs the loaded exercise, since it reads its question list and sheet name.
        pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(),
                exerciseController.getQuestions(),
                exerciseController.getExercise().sheet.name);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PageIndicatorListener(viewPager));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // the last page has no answer card or scratch pad
                boolean enable = position != pagerAdapter.getCount() - 1;
                answerCardView.setEnabled(enable);
                scratchView.setEnabled(enable);

                QuestionIndexUpdater.refresh(questionIndexView, getActivityViewModel(QuestionActivity.this), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Starts on the index the controller reports as next; setCurrentPosition drops it if it is
        // outside the adapter's range.
        int position = BaseExerciseController.getNextQuestionIndex(exerciseController);
        setCurrentPosition(position);

        // Each remaining-time value is shown on the bar as minutes and seconds.
        exerciseController.getTimer().observeRemaining().observe(this, (time) -> {
            exerciseBar.showTimer(true);
            exerciseBar.setTime(TimeUtils2.formatMinuteSecond(time));
        });

        // Scratch state is scoped to this exercise id, and each question gets its own key from
        // buildScratchKey.
        scratch = new Scratch(String.valueOf(exerciseId));
        scratchView.setOnClickListener(v -> {
            // The current page picks the question, so the scratch key matches the question on
            // screen.
            long questionId = exerciseController.getQuestion(getCurrentPosition()).id;
            scratch.createDialogForPager(this, viewPager, buildScratchKey(exerciseId, questionId));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        answerCardView.setOnClickListener(v -> {
            AnswerCardLauncher.showFragment(getSupportFragmentManager(),
                    AnswerCardFragment.newInstance(false), android.R.id.content, 0, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        exerciseBar.showTimer(true);
        exerciseBar.setSubmitClickListener(v -> {
            getActivity();
            QuestionIndexUpdater.confirmSubmit(this, dialogManager, exerciseController);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        moreView.setOnClickListener(v -> {
            presenter.showFragment(ShenlunAdjustFontSizeFragment.class);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The timer resumes from getTotalTime, so a reopened exercise does not start at zero;
        // answer sync starts only once the exercise and answers are in place.
        exerciseController.getTimer().setElapsed(getTotalTime(exerciseController));
        exerciseController.getAnswerSync().startSync();
        ExerciseEventUtils.logAnalysisPageOnSwitch(this, viewPager, exerciseController.getExercise().sheet.name, position, exerciseController.getQuestionIds());
    }

    @Override
    public void initTitleBar() {
        StatusBarUtils.setTranslucent(this.getWindow());
        StatusBarUtils.setStatusBarColor(this.getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setLightStatusBar(this.getWindow());
    }

    @Override
    public void onInitContent(Bundle savedInstanceState) {
        super.onInitContent(savedInstanceState);

        exerciseBar.showTimer(true);
        ActivityEnvironment.init(this);

        // The same activity-scoped view model the answer card fragment looks up, so both share one
        // exercise and its answers.
        ExerciseViewModel exerciseViewModel = ViewModelProviders.ofActivity(this).get(ExerciseViewModel.class);
        this.exerciseController = exerciseViewModel;
        exerciseViewModel.getSubmitState().observe(this, loadResult -> {
            // state 0: submission still running, keep the dialog open
            if (loadResult.getState() == 0) {
                getDialogManager().showDialog(getActivity(), "");
                return;
            } else if (loadResult.isSuccess()) {
                // scratch is set only by init, so it is null if the exercise never loaded.
                if (scratch != null) {
                    scratch.clear();
                }
                getActivity();
                setResult(Activity.RESULT_OK);
                getActivity();
                finish();
                // The report route is built from course, product and exercise, e.g. course "xc",
                // product 7 and exercise 12 give "/xc/mix/report/7/12".
                Router.getInstance().open(getActivity(),
                        String.format("/%s/mix/report/%s/%s", tiCourse, productId, exerciseId));
            } else if (loadResult.isFailed()) {
                ToastUtils.show(R.string.load_data_fail);
            }
            getDialogManager().dismissDialog();
        });

        // If the shared view model already holds the exercise, init runs directly without a new
        // request.
        if (exerciseController.getExercise() != null) {
            init();
        } else {
            loadExerciseData();
        }
    }

    public final int getTotalTime(ExerciseController exerciseController) {
        // Takes the larger of the time summed from saved answers and the exercise's own elapsed
        // time, e.g. answers totalling 300 and elapsed time 280 give 300.
        return Math.max(Exercise.calculateAnswerTotalTime(exerciseController.getUserAnswers().getAnswers().values()),
                exerciseController.getExercise().getElapsedTime());
    }

    @Override
    public boolean isFontScaleEnabled() {
        return true;
    }
}
