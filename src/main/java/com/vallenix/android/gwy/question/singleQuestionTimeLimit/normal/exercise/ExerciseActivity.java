/*
 * Runs a timed exercise in which each question gets its own countdown and swiping between pages is
 * turned off, so only code moves the pager. onCreate builds an ExerciseViewModel and, once an
 * exercise is present or loaded, init wires the toolbar, the QuestionPagerAdapter, an AnswerSync
 * and the LiveData observers. Each question goes through startCountdown, then either the timer
 * reaching zero or AnswerSync's save state turning success or failed, then moveToNextQuestion.
 * That step restarts the countdown on the next page or, on the last question, submits the
 * exercise. A successful submit opens the report and finishes with RESULT_OK.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.normal.exercise;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.scratch.Scratch;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.question.common.ExerciseLoginGuideHelper;
import com.vallenix.android.question.common.fragment.BaseUnSupportFragment;
import com.vallenix.android.question.common.logic.IAnswerSync;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;
import unnamed.QuestionBankApiUrls;
import unnamed.BaseExerciseController;
import unnamed.ChapterIndex;
import unnamed.DbHost;
import unnamed.DimenUtils;
import unnamed.ExerciseArgs;
import unnamed.ExerciseController;
import unnamed.ExerciseStore;
import unnamed.FragmentTabPagerAdapter;
import unnamed.JsonUtils2;
import unnamed.LoadResult;
import unnamed.LogInitializer;
import unnamed.PopupMenuHelper;
import unnamed.QuestionApi;
import unnamed.QuestionIndexUpdater;
import unnamed.QuestionTypes;
import unnamed.ReportLauncher;
import unnamed.RequestParams;
import com.vallenix.android.gwy.question.exercise.question.QuestionActivity;
import unnamed.RetrofitServiceCache;
import unnamed.StatusBarUtils;
import unnamed.TimeUtils2;
import unnamed.ToastUtils;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The first path carries a numeric exerciseId for an existing exercise; the create path leaves
 * exerciseId at 0, so onCreate builds a new exercise from createForm instead.
 */
@Route({"/{tiCourse}/exercise/normal/singleQuestionTimeLimit/{exerciseId:\\d+}",
        "/{tiCourse}/exercise/normal/singleQuestionTimeLimit/create"})
public class ExerciseActivity extends BaseActivity implements ExerciseArgs {

    @BindView(R.id.question_bar_download)
    public View barDownload;

    @BindView(R.id.question_bar_scratch)
    public View barScratch;

    @BindView(R.id.question_bar_answercard)
    public View barAnswerCard;

    @BindView(R.id.question_bar)
    public ExerciseBar exerciseBar;

    @BindView(R.id.question_bar_more)
    public View barMore;

    @BindView(R.id.view_pager)
    public FbViewPager viewPager;

    @BindView(R.id.question_index)
    public QuestionIndexView questionIndexView;

    @PathVariable
    public String tiCourse;

    // Form used only on the create path; starts as QuestionActivity.defaultCreateForm.
    @RequestParam
    public RequestParams createForm = QuestionActivity.defaultCreateForm;

    // Zero on the create path until the load succeeds and onCreate copies the loaded exercise's id
    // here; init builds the scratch key and AnswerSync from it.
    @PathVariable
    public long exerciseId;

    public ExerciseController viewModel;
    // Countdown for the current question only; startCountdown stops and replaces it for each
    // question, and onPause and onResume pause and resume it.
    public ExerciseStore countdownTimer;
    public int secondsPerQuestion;

    public Scratch scratch;
    public Dialog scratchDialog;

    public QuestionPagerAdapter pagerAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.question_activity;
    }

    @Override
    public void initTitleBar() {
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setColor(getWindow(), 0);
        StatusBarUtils.setLightMode(getWindow());
    }

    // Expects viewModel to hold a loaded exercise; onCreate calls it either directly or from the
    // load observer.
    public final void init() {
        // A submitted exercise is not answered again: the dialog offers the report, dismissing it
        // closes with RESULT_OK, and the rest of init is skipped.
        if (viewModel.getExercise().isSubmitted()) {
            new AlertDialog.AlertBuilder(getSelf())
                    .setManager(getDialogManager())
                    .setMessage("试卷已提交，查看报告")
                    .setCallback(new AlertDialog.AlertButtonCallback() {
                        @Override
                        public void onPositiveClick() {
                            navigateToReport(ExerciseActivity.this);
                        }

                        @Override
                        public void onDismiss() {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }).build().show();
            return;
        }
        String exerciseIdStr = String.valueOf(this.exerciseId);
        scratch = new Scratch(exerciseIdStr);
        // Scratch notes are keyed by exercise and question, so each question opens its own page;
        // the dialog is kept so moveToNextQuestion can close it.
        barScratch.setOnClickListener(v -> {
            scratchDialog = scratch.createDialogForPager(this, viewPager, buildScratchKey(exerciseId, getCurrentQuestionId()));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        barMore.setOnClickListener(v -> {
            PopupWindow popupMenu;
            // Question pages get a menu tied to the current question id, other pages the solution
            // menu; the popup opens 6 dp below the More button.
            if (viewModel.getChapterIndex().isQuestion(getCurrentPosition())) {
                popupMenu = new PopupMenuHelper.QuestionMenuFactory()
                        .createMenu(getSelf(), tiCourse, getCurrentQuestionId());
            } else {
                popupMenu = new PopupMenuHelper.SolutionMenuFactory()
                        .createSolutionMenu(getSelf());
            }
            popupMenu.showAsDropDown(barMore, 0, DimenUtils.dp2px(6));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(), viewModel);
        viewPager.setAdapter(pagerAdapter);
        // State 0 shows a blocking progress dialog. Any other state closes it and then either
        // clears the scratch notes, opens the report and finishes, or shows a network error and
        // stays on the last question.
        viewModel.getSubmitState().observe(this, reportLiveData -> {
            if (reportLiveData.getState() == 0) {
                dialogManager.showDialog(getSelf(), "");
            } else {
                dialogManager.dismissDialog();
                if (reportLiveData.isSuccess()) {
                    if (scratch != null) {
                        scratch.clear();
                    }
                    openReport();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.show("提交失败，请检查网络");
                }
            }
        });
        // Integer division splits the sheet time evenly, so 300 seconds over 20 questions gives
        // 15; a share that rounds down to 0, such as 4 seconds over 5 questions, falls back to 10
        // seconds.
        secondsPerQuestion = viewModel.getExercise().sheet.time / viewModel.getQuestionCount();
        if (secondsPerQuestion == 0) {
            secondsPerQuestion = 10;
        }
        // The pager opens on the question after the last answered one
        int pagerCurrentItem = BaseExerciseController.findLastAnsweredIndex(viewModel);
        // A negative index becomes -1, so the pager opens on the first page. An index at or past
        // the question count becomes count - 2, so with 10 questions an index of 12 opens page 9,
        // the last.
        if(pagerCurrentItem < 0){
            pagerCurrentItem = -1;
        }
        if(pagerCurrentItem >= viewModel.getQuestionCount()){
            pagerCurrentItem = viewModel.getQuestionCount() - 2;
        }
        viewPager.setCurrentItem(pagerCurrentItem + 1);
        QuestionIndexUpdater.update(questionIndexView, viewModel, pagerCurrentItem + 1);
        // Installed as the view model's answer sync; its save state, not the chosen answer, moves
        // the pager on.
        AnswerSync answerSync = new AnswerSync(tiCourse, exerciseId);
        ((ExerciseViewModel) viewModel).setAnswerSync(answerSync);
        answerSync.getSaveState().observe(this, l -> {
            // Success and failure both advance, so a failed save does not hold the user on a
            // question, while LOADING does nothing. An empty queue posts success at once, so a
            // submit with nothing queued still moves on.
            if (l.isSuccess() || l.isFailed()) {
                moveToNextQuestion();
            }
            if (l.isFailed()) {
                ToastUtils.show("提交答案失败，请确认网络正常");
            }
        });

        startCountdown();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2003 returns elapsed time in milliseconds under "life_time"; the whole
        // seconds become the exercise timer's elapsed time, so 2500 ms gives 2.
        if (requestCode == 2003) {
            if (data != null) {
                int useTime = (int)(data.getLongExtra("life_time", 0) / 1000);
                viewModel.getTimer().setElapsed(useTime);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExerciseLoginGuideHelper.showLoginGuide(this);
        exerciseBar.setItemVisible(R.id.question_bar_mark, false);
        barDownload.setVisibility(View.GONE);
        barAnswerCard.setVisibility(View.GONE);
        viewPager.setPagingEnabled(false);

        // With an exercise already in the view model, init runs at once; otherwise a progress
        // dialog stays up until the load result arrives.
        viewModel = new ExerciseViewModel(tiCourse);
        if (viewModel.getExercise() != null) {
            init();
        } else {
            dialogManager.showDialog(this, "");
            viewModel.getStateEvents().observe(this, result -> {
                if (result.isSuccess()) {
                    // The loaded exercise's id replaces the route's value, which is 0 on the
                    // create path, before init builds the scratch key and AnswerSync from it.
                    this.exerciseId = viewModel.getExercise().getId();
                    init();
                } else {
                    ToastUtils.showRes(R.string.load_data_fail);
                    finish();
                }
                dialogManager.dismissDialog();
            });

            // A positive route id reloads that exercise; otherwise a new one is created from
            // createForm.
            if (exerciseId > 0) {
                ((ExerciseViewModel) viewModel).loadExerciseById(exerciseId);
            } else {
                ((ExerciseViewModel) viewModel).loadExercise(createForm);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (countdownTimer != null) {
            countdownTimer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (countdownTimer != null) {
            countdownTimer.resume();
        }
    }

    // Called both when the timer expires and when a save finishes. The scratch dialog and the
    // timer are closed first so neither carries over to the next page; on the last page the
    // exercise is submitted instead, and no new countdown starts.
    public final void moveToNextQuestion() {
        if (scratchDialog != null) {
            scratchDialog.dismiss();
            scratchDialog = null;
        }
        if (countdownTimer != null) {
            countdownTimer.stop();
        }
        int currentIndex = getCurrentPosition();
        if (currentIndex == viewModel.getQuestionCount() - 1) {
            viewModel.submitExercise();
        } else {
            viewPager.setCurrentItem(currentIndex + 1);
            QuestionIndexUpdater.update(questionIndexView, viewModel, currentIndex + 1);
            startCountdown();
        }
    }

    // Each question gets a fresh ExerciseStore counting down from secondsPerQuestion. The old one
    // is stopped first so that only one counter drives moveToNextQuestion, and the view model is
    // handed the new timer.
    public final void startCountdown() {
        if (countdownTimer != null) {
            countdownTimer.stop();
        }
        countdownTimer = new ExerciseStore();
        countdownTimer.getRemainSeconds().observe(this, counter -> {
            exerciseBar.setTimerVisible(true);
            exerciseBar.setTime(TimeUtils2.formatMinuteSecond(counter));
            // At zero the page is left without waiting for a save, after the timer is stopped.
            if (counter <= 0) {
                countdownTimer.stop();
                moveToNextQuestion();
            }
        });
        viewModel.setExerciseTimer(countdownTimer);
        countdownTimer.start(secondsPerQuestion);
    }

    public final void openReport() {
        Exercise exercise = viewModel.getExercise();
        ReportLauncher.launch(getSelf(), tiCourse, exercise.getId(), exercise.getSheet());
    }

    public static void navigateToReport(ExerciseActivity activity) {
        activity.openReport();
    }

    // Id of the question on the current page, used for the scratch key and the question menu.
    public final long getCurrentQuestionId() {
        return viewModel.getChapterIndex().getMarkableQuestionId(getCurrentPosition());
    }

    @Override
    public ExerciseController getExerciseController() {
        return viewModel;
    }

    @Override
    public String getTiCourse() {
        return tiCourse;
    }

    @Override
    public int getCurrentPosition() {
        return viewPager.getCurrentItem();
    }

    @Override
    public void setCurrentPosition(int i) {

    }

    @Override
    public List<Long> getQuestionIds() {
        return null;
    }

    // Exercise 42 with question 7 gives exercise_singleQuestionTimeLimit_42_7.
    public static String buildScratchKey(long exerciseId, long questionId) {
        return String.format("exercise_singleQuestionTimeLimit_%s_%s", exerciseId, questionId);
    }


    // Queues answers per question id and sends them as one incremental save request, reporting
    // through syncState, which the activity watches to advance.
    public static final class AnswerSync implements IAnswerSync {
        public long exerciseId;
        public String tiCourse;
        public MutableLiveData<LoadResult> syncState = new MutableLiveData<>();
        /**
         * Keyed by question id, so a newer answer for the same question replaces the queued one.
         */
        public Map<Long, UserAnswer> answers = new ConcurrentHashMap<>();

        public AnswerSync(String tiCourse, long exerciseId) {
            this.tiCourse = tiCourse;
            this.exerciseId = exerciseId;
        }

        @Override
        public void addAnswer(UserAnswer answer) {
            answers.put(answer.questionId, answer);
        }

        @Override
        public Map<Long, UserAnswer> getAnswers() {
            return answers;
        }

        @Override
        public synchronized Observable<Response<Void>> buildSaveObservable() {
            if (answers.size() == 0) {
                syncState.postValue(LoadResult.SUCCESS);
                return Observable.just(Response.success(null));
            }
            syncState.postValue(LoadResult.LOADING);
            List<UserAnswer> list = new ArrayList<>();
            for (UserAnswer answer : answers.values()) {
                try {
                    list.add(answer.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
            final String json = JsonUtils2.toJson(list);
            LogInitializer.cloudLogger.debug(ExternalMarker.create("question"), json);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json);
            return RetrofitServiceCache.getDefault().getService(QuestionBankApiUrls.getBaseUrl(tiCourse), QuestionApi.class)
                    .submitExerciseIncr(exerciseId, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(apiResponse -> {
                        if (apiResponse.code() == 200) {
                            // Drop only the answers that were not changed while the request was running
                            for (UserAnswer answer : list) {
                                if (answers.containsKey(answer.questionId)
                                        && answers.get(answer.questionId) != null
                                        && answers.get(answer.questionId).equals(answer)) {
                                    answers.remove(answer.questionId);
                                }
                            }
                            syncState.postValue(LoadResult.SUCCESS);
                        }
                    })
                    .doOnError(e -> {
                        ApiObserverNew.showError(e, true);
                        syncState.postValue(LoadResult.FAILED);
                        LogInitializer.cloudLogger.error(DbHost.marker, "genSaveAnswerObservable onError", e);
                    });
        }

        @Override
        public MutableLiveData<LoadResult> getSaveState() {
            return syncState;
        }

        @Override
        public void flush() {
            buildSaveObservable()
                    .subscribe(new ApiObserverNew<Response<Void>>() {
                        @Override
                        public void onData(Response<Void> data) {

                        }
                    });
        }

        @Override
        public void startSync() {

        }

        @Override
        public void cancelSync() {

        }
    }

    // Builds one fragment per chapter index entry, taking both the page count and the
    // page-to-question mapping from the view model's chapter index.
    public static final class QuestionPagerAdapter extends FragmentTabPagerAdapter {

        public ExerciseController viewModel;

        public QuestionPagerAdapter(FragmentManager fm, ExerciseController viewModel) {
            super(fm);
            this.viewModel = viewModel;
        }

        @Override
        public int getCount() {
            return viewModel.getChapterIndex().getCount();
        }

        @Override
        public Fragment getItem(int position) {
            ChapterIndex chapterIndex = viewModel.getChapterIndex();
            // The position maps to an index and the index to a question id. Choice questions get
            // the manual-submit fragment with the unsure option off; every other type gets the
            // unsupported-question page.
            int type = chapterIndex.getQuestionIndex(position);
            long questionId = chapterIndex.getQuestionId(type);
            String sheetName = viewModel.getExercise().sheet.name;
            if (QuestionTypes.isChoice(viewModel.getQuestionById(questionId).type)) {
                return ManualSubmitChoiceFragment.newInstance(questionId, sheetName, false);
            } else {
                return BaseUnSupportFragment.newInstance(questionId, sheetName);
            }
        }
    }
}
