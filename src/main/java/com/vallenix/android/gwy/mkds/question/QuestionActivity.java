/*
 * Shows one mock exam's questions in a pager and drives answering, the answer card, downloading
 * the paper, the timer and submitting. The view model is both the data source and the exercise
 * controller; onInitContent observes its status and submit state, then loads the exercise if it
 * has none yet. init needs that exercise; it builds the pager, jumps to the next question and
 * starts answer syncing. The pager's positions and the index bar's positions differ, and
 * toChapterPosition maps between them.
 */
package com.vallenix.android.gwy.mkds.question;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.gwy.mkds.R;
import com.vallenix.android.question.common.activity.NormalQuestionActivity;
import com.vallenix.android.question.common.fragment.BaseBlankFillingFragment;
import com.vallenix.android.question.common.pdf.PdfInfo;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.AnswerCardLauncher;
import unnamed.BaseExerciseController;
import unnamed.ExerciseArgs;
import unnamed.ExerciseController;
import unnamed.PageIndicatorListener;
import unnamed.PdfDownloader;
import unnamed.QuestionIndexUpdater;
import unnamed.Router;
import unnamed.TimeUtils2;
import unnamed.ToastUtils;
import unnamed.UserManager;
import unnamed.ViewUtils;

/**
 * Answering page of a mock exam (jam). Questions are shown only while the jam status is 20 (exam
 * in progress); submitting leads to the course's mock exam history.
 */
@Route("/{tiCourse}/mkds/{mkdsId:\\d+}/question")
public class QuestionActivity extends NormalQuestionActivity implements ExerciseArgs {

    @PathVariable
    public String tiCourse;
    @PathVariable
    public int mkdsId;

    @BindView(R.id.question_bar_download)
    public View barDownload;
    @BindView(R.id.question_bar_answercard)
    public View answerCardView;
    @BindView(R.id.question_view_pager)
    public ViewPager viewPager;
    @BindView(R.id.action_bar)
    public ExerciseBar exerciseBar;
    @BindView(R.id.question_index)
    public QuestionIndexView questionIndexView;

    /**
     * Comes from a ViewModelProvider, so it and its loaded exercise outlive a recreated activity.
     */
    public ExerciseViewModel viewModel;
    public QuestionPagerAdapter pagerAdapter;
    // The not-started / ended notice is shown once per page.
    public boolean timeWarningShown;

    @Override
    public int getLayoutResId() {
        return R.layout.mkds_question_activity;
    }

    public ExerciseViewModel createViewModel() {
        return new ViewModelProvider(this, new ExerciseViewModel.Factory(tiCourse, mkdsId))
                .get(ExerciseViewModel.class);
    }

    /**
     * Key of a question's scratch pad, per user, so drafts of different users stay apart.
     */
    public String getScratchKey(String type, int jamId, long exId) {
        int userId = UserManager.getInstance().getUserIdOrZero();
        // Example: user 123, type "choice", jam 5 and exercise 987 give "mkds_123_choice_5_987";
        // without a user the id part is 0.
        return String.format("mkds_%s_%s_%s_%s", userId, type, jamId, exId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onInitContent(Bundle savedInstanceState) {
        super.onInitContent(savedInstanceState);
        viewModel = createViewModel();
        // The same object serves getExerciseController and getQuestionIds below.
        exerciseController = viewModel;

        viewModel.statusData.observe(this, status -> {
            if (status != null) {
                handleExamStatus(status);
            }
        });
        viewModel.getSubmitState().observe(this, loadResult -> {
            // State 0 is handled as still running: a progress dialog is shown and any other state
            // dismisses it.
            if (loadResult.getState() == 0) {
                getDialogManager().showDialog(getSelf(), "");
                return;
            }
            getDialogManager().dismissDialog();
            if (loadResult.isSuccess()) {
                setResult(Activity.RESULT_OK);
                // On success the page opens the history and finishes instead of showing the result
                // here.
                navigateToHistory();
            } else if (loadResult.isFailed()) {
                ToastUtils.show(R.string.load_data_fail);
            }
        });

        // Already loaded, as after recreation, so the page is built without a new request.
        if (viewModel.getExercise() != null) {
            init();
        } else {
            getDialogManager().showDialog(this, "");
            viewModel.getStateEvents().observe(this, loadResult -> {
                if (loadResult.isSuccess()) {
                    getDialogManager().dismissDialog();
                    init();
                } else if (loadResult.isFailed()) {
                    getDialogManager().dismissDialog();
                    ToastUtils.show(R.string.load_data_fail);
                    // Without an exercise the page has nothing to show, so it closes.
                    finish();
                }
            });
            // Observers are attached before the load starts, so the outcome goes to them.
            viewModel.loadExercise();
        }
    }

    /**
     * Needs the exercise loaded: builds the pages, the answer card and the paper download.
     */
    public void init() {
        // The adapter keeps the view model's list itself, not a copy made here.
        pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(), tiCourse, viewModel.getQuestions());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PageIndicatorListener(viewPager));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                QuestionIndexUpdater.refresh(questionIndexView, viewModel, toChapterPosition(position));
            }
        });
        // Must follow setAdapter; before that, setCurrentPosition returns without doing anything.
        setCurrentPosition(BaseExerciseController.getNextQuestionIndex(viewModel));

        answerCardView.setOnClickListener(v -> {
            AnswerCardLauncher.showFragment(getSupportFragmentManager(),
                    AnswerCardFragment.newInstance(false), android.R.id.content, 0, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ViewUtils.setVisible(barDownload, true);
        barDownload.setOnClickListener(v -> {
            // The data version is 0 while there is no running status.
            PdfDownloader.download(getSelf(), PdfInfo.MkdsPdfInfo.createMkdsQuestion(tiCourse, mkdsId, 0,
                    viewModel.runningStatus != null ? viewModel.runningStatus.getDataVersion() : 0,
                    viewModel.getExercise().sheet.name));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if (viewModel.getTimer() != null) {
            viewModel.getTimer().observeRemaining().observe(this, time -> {
                // Shown on the first tick, so the bar shows no timer when the view model has none.
                exerciseBar.showTimer(true);
                exerciseBar.setTime(TimeUtils2.formatMinuteSecond(time));
            });
        }
        exerciseBar.setSubmitClickListener(v -> {
            QuestionIndexUpdater.confirmSubmit(this, getDialogManager(), viewModel);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if (viewModel.getAnswerSync() != null) {
            viewModel.getAnswerSync().startSync();
        }
    }

    /**
     * 20 is the running exam; before it starts or after it ends the user is told once, and the
     * question content stays hidden (the question pages follow the same status).
     */
    public void handleExamStatus(int status) {
        // Example: status 10 shows the not-started notice, status 30 the ended notice, and 990,
        // checked first, the notice that the exam does not exist.
        if (status == 20 || timeWarningShown) {
            return;
        }
        timeWarningShown = true;
        ToastUtils.show(status == 990 ? "该考试不存在" : (status < 20 ? "考试尚未开始" : "考试已结束"));
    }

    /**
     * After submitting: the answers are in, the report comes later in the history.
     */
    public AlertDialog showSubmittedDialog() {
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(getSelf());
        builder.setManager(getDialogManager());
        builder.setTitle("交卷成功");
        builder.setMessage("成绩报告将在考试结束后生成，可在模考历史中查看。");
        // An empty negative text leaves only the confirm button; the dialog can't be cancelled,
        // and dismissing it closes the page.
        builder.setNegativeText("");
        builder.setPositiveText("知道了");
        builder.setCancelable(false);
        builder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
        return builder.build();
    }

    public void navigateToHistory() {
        Router.getInstance().open(getSelf(), String.format("/%s/mkds/history", tiCourse));
        // Finishing keeps Back from returning to an exam that has already been submitted.
        finish();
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
        return viewPager.getCurrentItem();
    }

    @Override
    public void setCurrentPosition(int position) {
        // Out-of-range or early calls are ignored; with 10 pages, position 10 does nothing.
        if (pagerAdapter == null || position < 0 || position >= pagerAdapter.getCount()) {
            return;
        }
        viewPager.setCurrentItem(position);
        // Refreshed here as well, because the pager fires no page change when the item is already
        // current.
        QuestionIndexUpdater.refresh(questionIndexView, viewModel, toChapterPosition(position));
    }

    /** The pager shows the questions only; the index bar reads positions that count the chapter pages too. */
    public int toChapterPosition(int position) {
        // Goes through the question id, so it holds however many chapter pages the index inserts.
        return viewModel.getQuestionPosition(viewModel.getQuestion(position).id);
    }

    @Override
    public void setIndex(int index) {
        setCurrentPosition(index);
    }

    /**
     * Only the current page's fragment is resumed; the others are kept at most started.
     */
    public static class QuestionPagerAdapter extends FragmentStatePagerAdapter {
        public final String tiCourse;
        public final List<Question> questions;

        public QuestionPagerAdapter(FragmentManager fm, String tiCourse, List<Question> questions) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.tiCourse = tiCourse;
            this.questions = questions;
        }

        @Override
        public int getCount() {
            // Reads the list each time, so the count follows the list it was given.
            return questions.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Question question = questions.get(position);
            // Blank-filling questions get their own fragment; every other type is shown as a
            // choice question.
            if (BaseBlankFillingFragment.isBlankFillingType(question)) {
                return BlankFillingFragment.newInstance(question.id, tiCourse);
            }
            return ChoiceFragment.newInstance(question.id, tiCourse);
        }
    }
}
