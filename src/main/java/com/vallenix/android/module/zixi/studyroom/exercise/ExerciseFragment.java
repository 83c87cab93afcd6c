/*
 * Shows a study-room exercise in a swipeable pager, using the exercise identity and saved
 * remaining time held by the activity-scoped StudyRoomViewModel. Each time that state emits, the
 * observer in onViewCreated fills the id fields, obtains the activity-scoped ExerciseViewModel as
 * controller and calls loadExercise. loadExercise either sets up at once or requests the exercise
 * by id or by sheet, then sets up once loading succeeds. setupExercise wires the bar buttons,
 * timer display, submit handling and resume page. onPause records time on the current question and
 * flushes pending answers, and onResume restarts syncing and the timer. Results go to the hosting
 * activity, which must implement StudyRoomCallback because the back handler casts to it.
 */
package com.vallenix.android.module.zixi.studyroom.exercise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.app.ui.titlebar.ActionBar;
import com.vallenix.android.business.question.data.BaseQuestion;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.scratch.Scratch;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.gwy.question.exercise.ketang.KeTangQuestionActivity;
import com.vallenix.android.gwy.question.exercise.question.AnswerCardFragment;
import com.vallenix.android.gwy.question.exercise.question.ExerciseViewModel;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.module.zixi.studyroom.StudyRoomViewModel;
import com.vallenix.android.question.common.logic.IExerciseTimer;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.AnswerCardLauncher;
import unnamed.AnswerProgressUtils;
import unnamed.AnswerTypeHelper;
import unnamed.QuestionBankApiUrls;
import unnamed.AppContext;
import unnamed.AppContextHolder;
import unnamed.ChapterIndex;
import com.vallenix.android.log.logback.ExternalMarker;
import unnamed.LogInitializer;
import unnamed.DensityUtils;
import unnamed.EssayTypeChecker;
import unnamed.ExerciseApi;
import unnamed.ExerciseArgs;
import unnamed.ExerciseController;
import unnamed.ExerciseDataHolder;
import unnamed.ExercisePagerAdapter;
import unnamed.ExerciseStore;
import unnamed.FileUtils3;
import unnamed.JsonUtils2;
import unnamed.MainThreadScheduler;
import io.reactivex.Observable;
import unnamed.PageIndicatorListener;
import unnamed.PathUtils;
import unnamed.PageIndexHolder;
import unnamed.PauseDialog;
import unnamed.PdfOpener;
import unnamed.PopupMenuHelper;
import unnamed.QuestionIndexUpdater;
import io.reactivex.schedulers.Schedulers;
import unnamed.StudyRoomCallback;
import unnamed.TimeUtils2;
import unnamed.ToastUtils;
import unnamed.VideoUploader;
import androidx.lifecycle.ViewModelProvider;

/**
 * Study-room exercise screen: loads an exercise by id or by sheet, wires up the question bars and
 * pager, runs the timer and saves the current answer on pause. The load-result callback observes
 * with the activity as lifecycle owner, so it outlives this fragment's view.
 */
public class ExerciseFragment extends FbFragment implements ExerciseArgs, PageIndexHolder {
    /**
     * Course prefix passed to the question APIs, used in the PDF download URL and given to the
     * ExerciseViewModel factory.
     */
    public String tiCourse;
    /**
     * Used only when exerciseId is not positive, to create an exercise from this sheet through
     * submitRoomExercise.
     */
    public long sheetId;
    /**
     * Filled from the saved state, then overwritten with the loaded exercise's id; a positive
     * value makes loadExercise load by id.
     */
    public long exerciseId;
    // 1 forces a countdown, -1 forces counting up, anything else lets the sheet type decide
    public int mode = 1;
    public boolean questionIdsMode = false;
    /**
     * Seconds from the saved state; zero means setupExercise derives the timer start from the time
     * already spent.
     */
    public int timeRemain;

    /**
     * Set in loadExercise from mode; picks countdown or counting up and the timer implementation.
     */
    public boolean timed = false;

    /**
     * Activity-scoped ExerciseViewModel, created on the first state emission and reused
     * afterwards, so it outlives view recreation.
     */
    public ExerciseController controller;
    public ExercisePagerAdapter pagerAdapter;
    /**
     * Created in setupExercise and keyed by exerciseId; cleared after a successful submit.
     */
    public Scratch scratch;

    /**
     * The bound views below are assigned by ExerciseFragment_ViewBinding from the inflated layout.
     */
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
    @BindView(R.id.question_bar_mark)
    public View barMark;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.question_index)
    public QuestionIndexView questionIndexView;

    /**
     * One scratch key per question, e.g. exerciseKey(12, 345) gives "exercise_normal_12_345".
     */
    public static String exerciseKey(long exerciseId, long questionId) {
        return String.format("exercise_normal_%s_%s", exerciseId, questionId);
    }

    /**
     * Does nothing until a controller exists.
     */
    public void flushController() {
        if (controller != null) {
            controller.clearData();
        }
    }

    @Override
    public ExerciseController getExerciseController() {
        return controller;
    }

    @Override
    public String getTiCourse() {
        return tiCourse;
    }

    /**
     * The pager position goes through the chapter index rather than being used as an index into
     * getQuestionIds.
     */
    public long getCurrentQuestionId() {
        return controller.getChapterIndex().getMarkableQuestionId(getCurrentPosition());
    }

    /**
     * Takes the larger of the summed per-answer times and the exercise's elapsed time, e.g.
     * answers totalling 300 with elapsed 240 give 300.
     */
    public final int calculateTotalTime(ExerciseController controller) {
        int answeredSeconds = Exercise.calculateAnswerTotalTime(controller.getUserAnswers()
                .getAnswerMap().values());
        int elapsed = controller.getExercise().getElapsedTime();
        return Math.max(answeredSeconds, elapsed);
    }

    /**
     * Needs controller.getExercise() to be non-null; it runs each time loadExercise finds or loads
     * an exercise.
     */
    public final void setupExercise() {
        // A submitted exercise gets a non-cancelable dialog with no negative button, and
        // dismissing it reports the exercise as finished; no pager or bars are set up.
        if (controller.getExercise().isSubmitted()) {
            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(getActivity());
            builder.setManager(getDialogManager());
            builder.setMessage("试卷已提交，查看报告");
            builder.setNegativeText(null);
            builder.setCancelable(false);
            builder.setCallback(new AlertDialog.AlertButtonCallback() {
                @Override
                public void onDismiss() {
                    notifyPageFinish();
                }
            });
            builder.build().show();
            return;
        }

        // updateBarsForPage reads pagerAdapter, so the adapter must exist before any bar update.
        pagerAdapter = new ExercisePagerAdapter(getChildFragmentManager(), controller);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PageIndicatorListener(viewPager));
        // Each page selection refreshes which bar items show and the question index view.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateBarsForPage(position);
                QuestionIndexUpdater.update(questionIndexView, controller, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        barDownload.setVisibility(View.VISIBLE);
        barDownload.setOnClickListener(v -> {
            downloadPdf(getActivity(), getDialogManager(), tiCourse, exerciseId);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // One scratch pad per exercise; exerciseKey separates the drawings of each question.
        scratch = new Scratch(String.valueOf(exerciseId));
        barScratch.setOnClickListener(v -> {
            scratch.createDialogForPager(getFbActivity(), viewPager, exerciseKey(exerciseId, getCurrentQuestionId()));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        barAnswerCard.setOnClickListener(v -> {
            AnswerCardLauncher.showFragment(getChildFragmentManager(), AnswerCardFragment.createInstance(false), R.id.content, 0, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        exerciseBar.setExtraButtonAdder(KeTangQuestionActivity::addVideoButton);
        exerciseBar.setVisible(true);
        exerciseBar.setOnIndexClick(v -> {
            QuestionIndexUpdater.showIndex(getActivity(), getDialogManager(), controller);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Back on the title bar goes to handleBackPressed, and returning true consumes the click.
        exerciseBar.setListener(new ActionBar.DefaultActionBarListener() {
            @Override
            public boolean interceptBackClick() {
                handleBackPressed();
                return true;
            }
        });

        // Question pages get the question menu with this fragment as target; other pages get the
        // solution menu, shown 6dp below the button.
        barMore.setOnClickListener(v -> {
            (controller.getChapterIndex().isQuestion(getCurrentPosition())
                    ? new PopupMenuHelper.QuestionMenuFactory().createMenuWithTarget(getActivity(), tiCourse, getCurrentQuestionId(), ExerciseFragment.this)
                    : new PopupMenuHelper.SolutionMenuFactory().createSolutionMenu(getActivity()))
                    .showAsDropDown(barMore, 0, DensityUtils.dp2px(6.0F));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The bars start in the state for page 0, before the resume page is chosen below.
        updateBarsForPage(0);
        // Observers are removed first because setupExercise runs again on each state emission,
        // which would otherwise stack observers on the same view lifecycle.
        controller.getSubmitState().removeObservers(getViewLifecycleOwner());
        controller.getSubmitState().observe(getViewLifecycleOwner(), result -> {
            // State 0 shows a progress dialog; any other state closes it, and success clears the
            // scratch pad, tracks the event and reports the finish, while failure only shows a
            // toast.
            if (result.getState() == 0) {
                getDialogManager().showDialog(getActivity(), "");
            } else {
                getDialogManager().dismissDialog();
                if (result.isSuccess()) {
                    if (scratch != null) {
                        scratch.clear();
                    }
                    AppContextHolder.getInstance().trackEvent("question.submit.succ");
                    notifyPageFinish();
                } else {
                    ToastUtils.showToast("提交失败，请检查网络");
                }
            }
        });

        IExerciseTimer timer = controller.getTimer();
        // The same remove-then-observe order; the display clamps negative values to zero before
        // formatting.
        timer.observeRemaining().removeObservers(getViewLifecycleOwner());
        timer.observeRemaining().observe(getViewLifecycleOwner(), remaining -> {
            if (remaining <= 0) {
                remaining = 0;
            }
            exerciseBar.setTimeText(TimeUtils2.formatMinuteSecond(remaining));
        });
        // Countdown start: the sheet time minus time already spent unless a saved timeRemain
        // exists, e.g. sheet time 3600, answers 900 and elapsed 600 give 2700.
        if (timed) {
            int totalTime = controller.getExercise().sheet.time;
            // A non-positive sheet time is only logged; setup continues.
            if (timed && totalTime <= 0) {
                LogInitializer.cloudLogger.warn(ExternalMarker.create("zixi"), "QuestionActivity countdown totalTime:" + totalTime);
            }
            // A second observer stops the timer when the remaining value reaches zero, logging
            // when the exercise is already submitted.
            timer.observeRemaining().observe(getViewLifecycleOwner(), remaining -> {
                if (remaining <= 0) {
                    if (controller.getExercise().isSubmitted()) {
                        LogInitializer.cloudLogger.warn(ExternalMarker.create("zixi"), "QuestionActivity countdown submit repeat");
                    }
                    timer.stop();
                }
            });
            int ess = timeRemain == 0 ? totalTime - calculateTotalTime(controller) : timeRemain;
            timer.setElapsed(ess);
        } else {
            int ess = timeRemain == 0 ? calculateTotalTime(controller) : timeRemain;
            timer.setElapsed(ess);
        }

        // resume at the page after the last answered question
        int lastAnswered = AnswerProgressUtils.findLastAnsweredIndex(controller);
        int index;
        // A last-answered index of -1 starts at page 0; otherwise it moves one page past that
        // question's position, clamped to the last page when that question is on the final page.
        if (lastAnswered >= 0) {
            index = controller.getChapterIndex().getPosition(controller.getQuestionIds().get(lastAnswered)) + 1;
            if (index >= controller.getChapterIndex().getCount()) {
                index = controller.getChapterIndex().getCount() - 1;
            }
        } else {
            index = 0;
        }
        viewPager.setCurrentItem(index);
        QuestionIndexUpdater.update(questionIndexView, controller, index);

        // Syncing starts only once the exercise is on screen; onPause cancels and flushes it and
        // onResume starts it again.
        controller.getAnswerSync().startSync();
        ExerciseEventUtils.bindExercise(getActivity(), viewPager, controller, index);
    }

    /**
     * With the activity-scoped controller, an exercise already loaded, for example before the view
     * was recreated, goes straight to setup without another request.
     */
    public final void loadExercise() {
        if (controller.getExercise() != null) {
            setupExercise();
        } else {
            // The dialog is dismissed in the callback whatever the result, and a failed load
            // leaves the screen without setup.
            getDialogManager().showDialog(getFbActivity(), "");
            controller.getStateEvents().observe(requireActivity(), result -> {
                if (result.isSuccess()) {
                    exerciseId = controller.getExercise().getId();
                    // mode 1 always counts down and -1 always counts up; any other value counts
                    // down only for essay sheet types.
                    if (1 == mode) {
                        timed = true;
                    } else if (-1 == mode) {
                        timed = false;
                    } else {
                        timed = EssayTypeChecker.isEssayType(controller.getExercise().sheet.type);
                    }

                    // The timer object depends on timed: ExerciseStore when counting down,
                    // ExerciseDataHolder otherwise; setupExercise then reads it through getTimer.
                    controller.setExerciseTimer(timed ? new ExerciseStore() : new ExerciseDataHolder());
                    setupExercise();
                }
                getDialogManager().dismissDialog();
            });
            // A positive id loads the existing exercise; otherwise one is created from the sheet
            // through the API with fixed arguments.
            if (exerciseId > 0) {
                ((ExerciseViewModel) controller).loadExerciseById(exerciseId);
            } else {
                Observable<Exercise> sheetObservable = ExerciseApi.getInstance()
                        .submitRoomExercise(tiCourse, sheetId, 115, "ubb")
                        .map(rsp -> {
                            // An unsuccessful response becomes an ApiRspContentException carrying
                            // its code and message, so it reaches the observable's error path
                            // instead of yielding null data.
                            if (rsp.isSuccess()) {
                                return rsp.getData();
                            }
                            throw new ApiRspContentException(rsp.getCode(), rsp.getMessage());
                        });
                ((ExerciseViewModel) controller).subscribeExercise(sheetObservable);
            }

        }

    }

    /**
     * The last page hides answer card, download and more, while scratch and mark show only where
     * the position maps to a positive question id.
     */
    public final void updateBarsForPage(int position) {
        boolean isLastPage = (position == pagerAdapter.getCount() - 1);
        long qid = 0;
        ChapterIndex index = controller.getChapterIndex();
        // Positions outside the chapter index keep qid at 0 instead of being looked up.
        if (index.getCount() > position) {
            qid = index.getMarkableQuestionId(position);
        }
        boolean inAnalysisPage = qid > 0;
        exerciseBar.setItemVisible(R.id.question_bar_scratch, inAnalysisPage);
        exerciseBar.setItemVisible(R.id.question_bar_answercard, !isLastPage);
        exerciseBar.setItemVisible(R.id.question_bar_mark, inAnalysisPage);
        exerciseBar.setItemVisible(R.id.question_bar_download, !isLastPage);
        exerciseBar.setItemVisible(R.id.question_bar_more, !isLastPage);

        if (qid > 0) {
            barMark.setSelected(controller.isFavorite(qid));
            // The listener is replaced on each page, so it always toggles the question of the page
            // it was set for.
            long markQuestionId = qid;
            exerciseBar.setItemClickListener(R.id.question_bar_mark, v -> {
                // The favorite state is read when clicked, not when bound, so repeated taps
                // alternate.
                boolean markOn = controller.isFavorite(markQuestionId);
                controller.setFavorite(markQuestionId, !markOn);
                barMark.setSelected(!markOn);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    // the exercise is submitted: timing and answer syncing stop before the fragment is removed
    public void onSubmitSuccess() {
        // Can run before any state has created the controller.
        if (controller == null) {
            return;
        }
        if (controller.getTimer() != null) {
            controller.getTimer().stop();
        }
        if (controller.getAnswerSync() != null) {
            controller.getAnswerSync().cancelSync();
        }
    }

    /**
     * Always consumes the back press and asks the activity to show its video.
     */
    public final boolean handleBackPressed() {
        ((StudyRoomCallback) requireActivity()).showVideo();
        return true;
    }

    public final void notifyPageFinish() {
        // The submit result, dialog dismiss and load result can fire after detach, and
        // requireActivity would throw then.
        if (isAdded() && requireActivity() instanceof StudyRoomCallback) {
            ((StudyRoomCallback) requireActivity()).onExerciseSubmitted(exerciseId);
        }
    }

    /**
     * Adds the timer's getRemainingSeconds value to the current question's answer time.
     */
    public final void saveCurrentAnswer() {
            if (controller.getAnswerSync() == null) {
                return;
            }
            // Nothing is saved before the exercise loads or after it is submitted.
            if (controller.getExercise() == null || controller.getExercise().isSubmitted()) {
                return;
            }
            int seconds = controller.getTimer().getRemainingSeconds();
            long questionId = controller.getChapterIndex().getMarkableQuestionId(getCurrentPosition());
            BaseQuestion question = controller.getQuestionById(questionId);
            if (question == null) {
                return;
            }
            UserAnswer answer = controller.getUserAnswers().getAnswer(questionId);
            // For an answered question the time is added and the answer queued on the answer sync,
            // which onPause flushes right after.
            if (!(null == answer || null == answer.answer || !answer.answer.isAnswered())) {
                answer.time += seconds;
                controller.getUserAnswers().putAnswer(answer);
                controller.getAnswerSync().addAnswer(answer);
                return;
            }

            // an unanswered question still gets its time recorded and sent right away
            if (answer == null) {
                // An unanswered question gets a placeholder record with its index and an
                // UnknownTypeAnswer typed from the question, so the time has somewhere to go.
                answer = new UserAnswer();
                answer.questionId = questionId;
                answer.setQuestionIndex(controller.indexOfQuestion(questionId));
            }
            if (answer.answer == null) {
                answer.answer = new Answer.UnknownTypeAnswer();
                ((Answer.UnknownTypeAnswer) answer.answer).setType(AnswerTypeHelper.toAnswerType(question.type));
            }
            answer.time += seconds;
            controller.getUserAnswers().putAnswer(answer);
            // The single answer is sent as a one-element JSON array through the forced incremental
            // submit on IO threads.
            String json = JsonUtils2.toJson(Arrays.asList(answer));
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json);
            QuestionBankApiUrls.getApi(tiCourse).submitExerciseIncrForced(controller.getExercise().getId(), 1, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe();
    }

    public static void downloadPdf(Activity activity, DialogManager dialogManager,
                                   String tiCourse, long tikuExerciseId) {
        // Cached as studyRoom/<id>.pdf in external cache, e.g. id 88 gives studyRoom/88.pdf; a
        // file already present opens with no download.
        File file = new File(AppContext.getAppContext().getExternalCacheDir(),
                String.format(Locale.CHINESE, "studyRoom/%d.pdf", tikuExerciseId));
        if (FileUtils3.isFileExists(file)) {
            PdfOpener.open(activity, file.getAbsolutePath());
            return;
        }
        // The studyRoom directory must exist before the download writes into it.
        FileUtils3.createOrExistsDir(file.getParentFile());
        dialogManager.showDialog(activity, "正在下载试卷");
        // For id 88 the URL is the base URL, then "/android/", the course prefix and
        // "/exercises/88/pdf".
        String url = String.format("%s/exercises/%s/pdf", PathUtils.getBaseUrl() + "/android/" + tiCourse, tikuExerciseId);
        VideoUploader.downloadFile(url, file)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserver<Integer>() {
                    @Override
                    public void onNext(Integer percent) {
                        // The progress text caps the percentage at 100.
                        String text = String.format(Locale.CHINESE,
                                "正在下载试卷 %d%%", Math.min(100, percent));
                        dialogManager.showDialog(activity, text);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dialogManager.dismissDialog();
                        PdfOpener.open(activity, file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialogManager.dismissDialog();
                        ToastUtils.showToast("下载失败，请重试");
                        // The partial file is deleted so the next call does not open a broken file
                        // as if it were cached.
                        FileUtils3.delete(file);
                    }

                    @Override
                    public void onData(Integer percent) {
                    }
                });
    }

    // the question menu names the exercise by its sheet
    @Override
    public CharSequence getTitle() {
        // Empty until the exercise and its sheet have loaded.
        if (controller == null || controller.getExercise() == null || controller.getExercise().sheet == null) {
            return "";
        }
        return controller.getExercise().sheet.getName();
    }

    @Override
    public int getCurrentPosition() {
        return viewPager.getCurrentItem();
    }

    @Override
    public List<Long> getQuestionIds() {
        return controller.getQuestionIds();
    }

    @Override
    public void setCurrentPosition(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2003 returns life_time in milliseconds, cut to whole seconds as the timer limit,
        // e.g. 90500 gives 90.
        if (requestCode == 2003 && data != null) {
            long lifeTime = data.getLongExtra("life_time", 0L);
            int timeLimit = (int) (lifeTime / 1000L);
            controller.getTimer().setTimeLimit(timeLimit);
        }
        // The back-click listener is set again after any result, with the same behavior as in
        // setupExercise.
        exerciseBar.setListener(new ActionBar.DefaultActionBarListener() {
            @Override
            public boolean interceptBackClick() {
                handleBackPressed();
                return true;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity's back press goes to handleBackPressed too.
        setActivityCallback(this::handleBackPressed);
    }

    @Override
    public void onPause() {
        // Time is saved first; then syncing is cancelled and flushed so queued answers, including
        // the one just saved, are sent.
        super.onPause();
        if (controller == null) {
            return;
        }
        if (controller.getTimer() != null) {
            saveCurrentAnswer();
        }
        if (controller.getAnswerSync() != null) {
            controller.getAnswerSync().cancelSync();
            controller.getAnswerSync().flush();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (controller == null) {
            return;
        }

        if(controller.getTimer() != null) {
            // A paused timer resumes only when no PauseDialog is showing, so an open pause dialog
            // keeps it paused.
            if (IExerciseTimer.State.PAUSE == controller.getTimer().getState() && !getDialogManager().hasDialog(PauseDialog.class)) {
                controller.getTimer().resume();
            }
        }
        if(controller.getAnswerSync() != null){
            controller.getAnswerSync().startSync();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each emission overwrites the ids and reloads; the controller is created only once, so
        // later emissions reuse it and any exercise it already holds.
        StudyRoomViewModel statusViewModel = new ViewModelProvider(requireActivity()).get(StudyRoomViewModel.class);
        statusViewModel.exerciseState.observe(getViewLifecycleOwner(), savedExercise -> {
            tiCourse = savedExercise.tikuPrefix;
            sheetId = savedExercise.tiSheetId;
            exerciseId = savedExercise.tikuExerciseId;
            timeRemain = savedExercise.exerciseTimeRemain;
            if (null == controller) {
                controller = new ViewModelProvider(requireActivity(), new ExerciseViewModel.ExerciseViewModelFactory(tiCourse)).get(ExerciseViewModel.class);
            }
            loadExercise();
        });
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.zixi_exercise_fragment, viewGroup, false);
    }
}
