/*
 * Runs a timed mock essay exam for one jam id on top of the base essay exercise screen. A status
 * view model reports the jam status to onJamStatusChanged. Status 13 shows a start countdown and
 * blocks answering, 20 syncs the timer and enables answering, 21 and 22 show exit dialogs, and any
 * other status leaves the screen. loadExercise wires answer saving and submission to the jam APIs
 * through an AnswerSubmitter. Submit failures with code 409 or 423 open the already-submitted
 * dialog or the other-device dialog. The other-device path relocks the jam and replaces local
 * answers with the server's.
 */
package com.vallenix.android.essay.feature.jam.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.essay.feature.exercise.activity.EssayExerciseActivity;
import com.vallenix.android.essay.feature.exercise.activity.ShenlunExerciseDialogs;
import com.vallenix.android.essay.feature.exercise.activity.ShenlunExerciseViewModel;
import com.vallenix.android.essay.feature.jam.data.Jam;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.gwy.mkds.Api;
import com.vallenix.android.gwy.mkds.data.GlobalVersion;
import com.vallenix.android.gwy.mkds.data.JamStatusInfo;
import com.vallenix.android.question.common.data.shenlun.question.PaperSolution;
import com.vallenix.android.question.common.logic.IExerciseTimer;
import com.vallenix.android.question.common.pdf.PdfInfo;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.HttpException;

import unnamed.AnswerSubmitter;
import retrofit2.Response;
import unnamed.BaseDialog;
import unnamed.Callback2;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import unnamed.ExerciseLoader;
import unnamed.ExerciseStore;
import unnamed.ClickLogFunction;
import unnamed.AnswerSaver;
import unnamed.JamApis;
import unnamed.JamExerciseLoader;
import unnamed.JsonUtils2;
import unnamed.MainThreadScheduler;
import unnamed.MkdsApiFactory;
import io.reactivex.Observable;
import unnamed.PdfDownloader;
import unnamed.PopupMenuHelper;
import io.reactivex.schedulers.Schedulers;
import unnamed.ShenlunScratchHelper;
import unnamed.ToastUtils;
import unnamed.ViewStateHelper;

/**
 * The second route only matches a jamId made of digits.
 */
@Route(value = {"/essay/jam/exercise", "/shenlun/mkds/{jamId:\\d+}/question"}, priority = 1)
public class ShenlunMkdsActivity extends EssayExerciseActivity {
    @BindView(R.id.exercise_bar)
    public ExerciseBar exerciseBar;
    // Defaults to "shenlun" and is passed to the API factory, the exercise loader, the answer
    // submitter and the PDF info.
    @PathVariable
    public String tiCourse = "shenlun";
    @RequestParam
    public long jamId;
    // Assigned in loadExercise; downloadPdf does nothing until this loader holds a jam.
    public JamExerciseLoader jamLoader;
    // Built by the answer-saver function handed to the base in loadExercise; submitExercise calls
    // it directly, so the base must have created it first.
    public AnswerSubmitter answerSubmitter;
    // Lets onResume skip the first resume and re-poll the status only on later ones.
    public boolean resumed = false;
    // Makes the enterJam call in the status-20 branch run at most once per activity.
    public boolean answersLoaded = false;
    public JamStateViewModel jamStateViewModel;
    // Non-null while the other-device dialog is shown or its lock request is pending. Resetting it
    // to null lets the dialog appear again.
    public BaseDialog otherDeviceDialog;
    // The single timer that createTimer hands to the base, so the ticks it drives in onExamRunning
    // are the ones the screen shows.
    public final IExerciseTimer exerciseTimer = new ExerciseStore();
    // Set once the remaining-time observer is registered, so repeated status-20 polls add no more.
    private boolean remainingObserved = false;

    // Shared by submit failures and jam-lock failures. 409 means the exercise is already submitted
    // and finishes with RESULT_OK. 423 means another device holds the jam. Any other code only
    // shows a toast.
    private void onSubmitError(int code) {
        switch (code) {
            case 409:
                ShenlunExerciseDialogs.showExerciseSubmittedDialog(this, () -> finishWithResult(Activity.RESULT_OK, -1));
                break;
            case 423:
                showOtherDeviceDialog();
                break;
            default:
                ViewStateHelper.toast("交卷失败");
        }
    }

    @Override
    public void finishWithResult(int resultCode, int jamEndType) {
        Intent data = new Intent();
        // With no loaded exercise, the result intent carries no extras.
        if (viewModel.getState().getValue() == null || viewModel.getState().getValue().getExercise() == null) {
            // 无结果
        } else {
            data.putExtra("jam_id", jamId);
            data.putExtra("exercise_submitted", submitted);
        }
        // Calls super.finish() rather than this class's path, after the result is set so the
        // caller receives it.
        setResult(resultCode, data);
        super.finish();
    }

    @Override
    public boolean isValidParams(ExerciseLoader routeParams) {
        // Only the jam id is checked; the route params object is ignored.
        return jamId > 0;
    }

    @Override
    public IExerciseTimer createTimer(final ShenlunExerciseViewModel vm, ShenlunExerciseViewModel.ExerciseState2 data) {
        // Ignores vm and data and always returns the shared field timer.
        return this.exerciseTimer;
    }

    public final void downloadPdf() {
        if (jamLoader == null || jamLoader.getJam() == null) {
            return;
        }
        // The global data version is fetched first, so the PDF request carries the current version
        // together with the jam's id and subject.
        MkdsApiFactory.createApi(tiCourse).getGlobalVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserverNew<GlobalVersion>() {
                    @Override
                    public void onData(GlobalVersion response) {
                        Jam jam = jamLoader.getJam();
                        PdfDownloader.download(getSelf(),
                                PdfInfo.MkdsPdfInfo.createMkdsQuestion(tiCourse, jam.getId(), 0,
                                        response.getDataVersion(), jam.getSubject()));
                    }
                });
    }

    public final void showOtherDeviceDialog() {
        // Prevents stacking a second dialog while one is shown or its lock request is still
        // pending.
        if (otherDeviceDialog != null) {
            return;
        }
        // The state is captured when the dialog opens; the positive click later reads and updates
        // this same object.
        final ShenlunExerciseViewModel.ExerciseState2 state = viewModel.getState().getValue();
        otherDeviceDialog = AlertDialog.AlertDialogFactory.create(this, getDialogManager(),
                "当前有另外一台设备正在答题，如果选择继续答题，则保存当前作答和另一设备的其它作答内容；如果选择放弃作答，则退出当前答题，仅保存另一设备的作答进度",
                "", "继续作答", "放弃作答",
                false, new AlertDialog.AlertButtonCallback() {
                    @Override
                    public void onPositiveClick() {
                        final Exercise exercise = state.getExercise();
                        // The local answers go out as a JSON array of the answer map's values to
                        // claim the jam lock.
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"),
                                JsonUtils2.toJson(exercise.getUserAnswers().values()));
                        final Api api = MkdsApiFactory.createApi("shenlun");
                        api.lockJam(jamId, body).flatMap(response -> {
                                    // A non-200 reply becomes an HttpException, so handleError
                                    // routes its code through onSubmitError.
                                    if (response.code() != 200) {
                                        throw new HttpException(response);
                                    }
                                    // A 200 reply whose boolean body is false fails as a content
                                    // error, which falls through to the default error handling.
                                    if (!response.body()) {
                                        throw new ApiRspContentException(0, "require exercise lock fail");
                                    }
                                    // Only after the lock succeeds are the server's answers for
                                    // this exercise fetched.
                                    return api.getUserAnswers(exerciseId);
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(MainThreadScheduler.getScheduler())
                                .subscribe(new ApiObserverNew<List<UserAnswer>>() {
                                    @Override
                                    public void handleError(Throwable t) {
                                        // The reset comes before onSubmitError, so a 423 here can
                                        // open a fresh other-device dialog.
                                        otherDeviceDialog = null;
                                        if (t instanceof HttpException) {
                                            onSubmitError(((HttpException) t).code());
                                        } else {
                                            super.handleError(t);
                                        }
                                    }

                                    @Override
                                    public void onData(List<UserAnswer> data) {
                                        // The map is keyed by question id; if the server lists a
                                        // question twice, the later entry wins.
                                        Map<Long, UserAnswer> userAnswers = new HashMap<>();
                                        for (UserAnswer userAnswer : data) {
                                            userAnswers.put(userAnswer.questionId, userAnswer);
                                        }
                                        exercise.setUserAnswers(new HashMap<>(userAnswers));
                                        // The updated exercise is written back into the captured
                                        // state, replacing the local answers with the server's
                                        // set.
                                        state.setExercise(exercise);

                                        otherDeviceDialog = null;
                                    }
                                });
                    }

                    @Override
                    public void onNegativeClick() {
                        finish();
                    }
                });
        otherDeviceDialog.show();
    }

    public final void showNotInExamTime() {
        ToastUtils.showText("不在考试时间");
        finish();
    }

    public final void showNotStartedTip() {
        ViewStateHelper.toast(getSelf(), getString(R.string.input_mkds_not_started_tip));
    }

    public final ShenlunExerciseViewModel.ExerciseState2 getExerciseData() {
        return viewModel != null ? viewModel.getState().getValue() : null;
    }

    public final void loadJamAnswers() {
        // enterJam is called with an empty parameter map, and both its result and its errors are
        // ignored.
        JamApis.getInstance().enterJam(jamId, new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(response -> {
                }, throwable -> {
                });
    }

    @Override
    public void loadExercise(ExerciseLoader routeParams,
                             ClickLogFunction<Exercise, Observable<PaperSolution>> solutionLoader,
                             ClickLogFunction<ShenlunExerciseViewModel.ExerciseState2, AnswerSaver> answerSubmitterFunction) {
        // The given route params and functions are replaced. This screen's jam loader, its
        // solution loader and an answer submitter bound to the jam APIs are passed up instead.
        super.loadExercise(
                jamLoader = new JamExerciseLoader(tiCourse, jamId),
                state -> jamLoader.loadSolution(),
                state -> answerSubmitter = new AnswerSubmitter(
                        tiCourse,
                        state,
                        exercise -> {
                            // When there are no answers, an empty string is sent instead of
                            // serialising an empty collection.
                            String answerString = CollectionUtils2.isEmpty(exercise.getUserAnswers()) ?
                                    "" : JsonUtils2.toJson(exercise.getUserAnswers().values());
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), answerString);
                            return JamApis.getInstance().saveAnswers(jamId, body);
                        },
                        exercise -> JamApis.getInstance().submit(exercise.getId(), 1)
                )
        );
    }

    @Override
    public void showExercise(ShenlunExerciseViewModel.ExerciseState2 exerciseState) {
        super.showExercise(exerciseState);
        // The running status is requested once the exercise is on screen, so the status-driven
        // controls act on views that are already populated.
        jamStateViewModel.loadRunningStatus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jamStateViewModel = new JamStateViewModel(tiCourse, jamId);
        jamStateViewModel.getStatusData().observe(this, this::onJamStatusChanged);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer ends the remaining-time ticks that could otherwise save or show
        // dialogs after destruction.
        if (exerciseTimer != null) {
            exerciseTimer.stop();
        }
        essayMaterialPage.cancelCountDown();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume this only sets the flag, because showExercise already requests the
        // status. Later resumes re-poll it, for example after returning from the background.
        if (resumed) {
            jamStateViewModel.loadRunningStatus();
        } else {
            resumed = true;
        }
    }

    @Override
    public void submitExercise() {
        // The blocking progress dialog is dismissed in both the error and the data callbacks.
        getDialogManager().showDialog(this, getString(R.string.submitting));
        // The state is read before the async submit, so the scratch sheet and event logging use
        // the state at submit time.
        final ShenlunExerciseViewModel.ExerciseState2 exerciseData = getExerciseData();
        answerSubmitter.submit(new ApiObserverNew<Response<Void>>() {
            @Override
            public void handleError(Throwable t) {
                getDialogManager().dismissDialog();
                if (t instanceof HttpException) {
                    onSubmitError(((HttpException) t).code());
                } else {
                    super.handleError(t);
                }

            }

            @Override
            public void onData(Response<Void> data) {
                getDialogManager().dismissDialog();
                // A non-2xx reply delivered as data goes through the same code mapping as an
                // HttpException.
                if (data.isSuccessful()) {
                    ToastUtils.showText("交卷成功");
                    if (exerciseData != null) {
                        ShenlunScratchHelper.openScratch(exerciseId, exerciseData.questions);
                    }
                    // The flag is set before the dialog, so finishWithResult reports the exercise
                    // as submitted.
                    submitted = true;
                    showSubmitSuccessDialog();
                } else {
                    onSubmitError(data.code());
                }
            }
        });
        if (exerciseData != null) {
            // Logging runs right after the request starts, whatever the submit outcome.
            ExerciseEventUtils.logFinishExercise(exerciseData.getExercise());
        }
    }

    @Override
    public void saveAnswerSilently(int questionIndex) {
        JamStatusInfo jamStatusInfo = jamStateViewModel.getStatusData().getValue();
        // Silent saves run only while the latest status is 20. A status that has not loaded yet,
        // or any other status, skips the save; this includes the save made when time runs out.
        if (jamStatusInfo != null && jamStatusInfo.getStatus() == 20) {
            super.saveAnswerSilently(questionIndex);
        }
    }

    public final void onJamStatusChanged(JamStatusInfo jamStatusInfo) {
        // A null status is ignored.
        if (jamStatusInfo == null) {
            return;
        }
        switch (jamStatusInfo.getStatus()) {
            // Status 13: after the countdown ends, a toast shows and the status is polled again,
            // which is expected to bring status 20.
            case 13:
                onExamStart(jamStatusInfo, () -> {
                    ToastUtils.showText("考试开始, 可以答题啦");
                    jamStateViewModel.loadRunningStatus();
                });
                break;
            case 20:
                onExamRunning(jamStatusInfo);
                ShenlunExerciseViewModel vm = this.viewModel;
                // Reads the local answer map through a null-safe chain, giving null if the view
                // model, state or exercise is missing.
                Map<Long, UserAnswer> userAnswers = vm != null && vm.getState().getValue() != null && vm.getState().getValue().getExercise() != null ?
                        vm.getState().getValue().getExercise().getUserAnswers() : null;
                // enterJam is called only when local answers exist, and only the first time status
                // 20 is handled.
                if (CollectionUtils2.isNotEmpty(userAnswers) && !answersLoaded) {
                    loadJamAnswers();
                    answersLoaded = true;
                }
                break;
            case 21:
                showExitDialog(getString(R.string.jam_illegal_exam_expired));
                break;
            case 22:
                showExitDialog(getString(R.string.jam_illegal_exam_end));
                break;
            // Every status other than 13, 20, 21 and 22 shows a toast and closes the screen.
            default:
                showNotInExamTime();
                break;
        }
    }

    public final void onExamStart(JamStatusInfo jamStatusInfo, Runnable countDownFinishRunnable) {
        // When the countdown ends, it is cancelled and hidden before the callback runs, so the
        // callback's new status poll starts with the countdown gone.
        essayMaterialPage.setCountDownListener(() -> {
            essayMaterialPage.cancelCountDown();
            essayMaterialPage.hideCountDown();
            countDownFinishRunnable.run();
        });
        essayMaterialPage.showCountDown();
        essayMaterialPage.startCountDown(jamStatusInfo.getDeltaTime());

        // 答题控制
        exerciseBar.setItemClickListener(R.id.question_bar_scratch, view -> {
            showNotStartedTip();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        exerciseBar.setItemClickListener(R.id.question_bar_download, view -> {
            downloadPdf();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        exerciseBar.setItemClickListener(R.id.question_bar_more, view -> {
            new PopupMenuHelper.SolutionMenuFactory().createSolutionMenu(this)
                    .showAsDropDown(view, 0, DensityUtils.dp2px(6.0F));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        exerciseBar.setItemClickListener(R.id.question_bar_submit, view -> {
            showNotStartedTip();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        inputContainer.setOnClickListener(view -> {
            showNotStartedTip();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        cameraView.setOnClickListener(view -> {
            showNotStartedTip();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        voiceView.setOnClickListener(view -> {
            showNotStartedTip();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public final void onExamRunning(JamStatusInfo jamStatusInfo) {
        // The delta is read as milliseconds and truncated to whole seconds; for example, 90,500 ms
        // becomes 90.
        exerciseTimer.setElapsed((int) (TimeUnit.MILLISECONDS.toSeconds(jamStatusInfo.getDeltaTime())));
        if (!remainingObserved) {
            remainingObserved = true;
            // The observer is bound to this activity's lifecycle, and the flag above keeps it to a
            // single registration.
            exerciseTimer.observeRemaining().observe(this, new Callback2<Integer>() {
                // Kept per observer. Only one observer is registered, however many status-20
                // polls arrive.
                boolean remind15MinShown = false;

                @Override
                public void accept(Integer remain) {
                    // statistic
                    answerTime++;
                    // The base screen receives each remaining-seconds value as it ticks.
                    onElapsedTick(remain);
                    // When time runs out, the screen saves silently, flags itself submitted, hides
                    // the keyboard, and shows a dialog whose button finishes. The timer stops so
                    // no further ticks repeat this.
                    if (remain <= 0) {
                        // auto submit
                        saveAnswerSilently(currentQuestionIndex);
                        submitted = true;
                        KeyboardUtils.hideSoftInput(getSelf());
                        showAutoSubmitDialog();
                        exerciseTimer.stop();
                    }
                    // 15min notice
                    if (!remind15MinShown && remain < 15 * 60 && remain > 15 * 60 - 10) {
                        ToastUtils.showTextRes(R.string.jam_remind_exam_remain_15min);
                        remind15MinShown = true;
                    }
                }
            });
        }

        // 答题控制
        exerciseBar.setItemClickListener(R.id.question_bar_scratch, view -> {
            openScratchPaper(getExerciseData());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        exerciseBar.setItemClickListener(R.id.question_bar_download, view -> {
            downloadPdf();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        exerciseBar.setItemClickListener(R.id.question_bar_more, view -> {
            new PopupMenuHelper.SolutionMenuFactory().createSolutionMenu(this)
                    .showAsDropDown(view, 0, DensityUtils.dp2px(6.0F));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        exerciseBar.setItemClickListener(R.id.question_bar_submit, view -> {
            checkAndSubmit(getExerciseData());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        inputContainer.setOnClickListener(view -> {
            // All three entry views open the text editor and differ only in the second argument: 0
            // for the input box, 1 for the camera and 2 for the voice view.
            openAnswerInput(EditMode.TEXT, 0, getExerciseData());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        cameraView.setOnClickListener(view -> {
            openAnswerInput(EditMode.TEXT, 1, getExerciseData());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        voiceView.setOnClickListener(view -> {
            openAnswerInput(EditMode.TEXT, 2, getExerciseData());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public final void showExitDialog(String tip) {
        // A non-cancelable dialog with a single button that finishes the screen.
        new AlertDialog.AlertBuilder(getSelf())
                .setManager(getDialogManager())
                .setMessage(tip)
                .setCancelable(false)
                .setNegativeText(null)
                .setPositiveText("确定")
                .setCallback(new AlertDialog.AlertButtonCallback() {
                    @Override
                    public void onPositiveClick() {
                        finish();
                    }
                })
                .build()
                .show();
    }

    public final void showAutoSubmitDialog() {
        // Its button finishes without the result extras that finishWithResult would add.
        new AlertDialog.AlertBuilder(getSelf())
                .setManager(getDialogManager())
                .setMessage(getString(R.string.jam_remind_auto_submit))
                .setCancelable(false)
                .setNegativeText(null)
                .setPositiveText("确定")
                .setCallback(new AlertDialog.AlertButtonCallback() {
                    @Override
                    public void onPositiveClick() {
                        finish();
                    }
                })
                .build()
                .show();
    }

    public final void showSubmitSuccessDialog() {
        // Its button finishes with RESULT_OK through finishWithResult, so the caller receives
        // jam_id and the submitted flag.
        new AlertDialog.AlertBuilder(getSelf())
                .setManager(getDialogManager())
                .setMessage(getString(R.string.jam_remind_submit_success))
                .setCancelable(false)
                .setNegativeText(null)
                .setPositiveText("确定")
                .setCallback(new AlertDialog.AlertButtonCallback() {
                    @Override
                    public void onPositiveClick() {
                        finishWithResult(Activity.RESULT_OK, -1);
                    }
                })
                .build()
                .show();
    }
}
