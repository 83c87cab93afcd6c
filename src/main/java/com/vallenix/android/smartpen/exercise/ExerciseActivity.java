/*
 * Runs a smart-pen answering session for one exercise. It loads the exercise into an
 * ExerciseViewModel, fetches the answer sheet's page areas, draws the non-option pages, then
 * starts point timing and answer-card recognition before wiring up the toolbar and the pen
 * connection. Each step starts the next from its success callback, so the order is fixed:
 * loadExerciseById, loadPageAreaInfo, loadPageViewer, initPointTimeManager, then init and
 * connectPen. A load failure at any of these steps toasts and finishes the screen. Recognized
 * marks on option areas become ChoiceAnswers saved through the view model, and the inner pen
 * listeners share connectDialog, dismissing the old dialog before replacing or clearing it.
 */
package com.vallenix.android.smartpen.exercise;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.BaseQuestion;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.gwy.question.exercise.question.ExerciseViewModel;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.smartpen.data.OptionAreaInfo;
import com.vallenix.android.smartpen.data.OptionGroupAreaInfo;
import com.vallenix.android.smartpen.data.PageAreaInfo;
import com.vallenix.android.smartpen.pair.PenConnStatePresenter;
import com.vallenix.android.smartpen.recognizer.answercard.AnswerCardRecognizer;
import com.vallenix.android.smartpen.viewer.SmartpenPageViewerComponent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

import unnamed.AnswerCardLauncher;
import unnamed.AppContextHolder;
import unnamed.BaseDialog;
import unnamed.ChoiceAnswerUtils;
import unnamed.DensityUtils;
import unnamed.DialogCallbacks;
import unnamed.LoadResult;
import unnamed.MainThreadScheduler;
import unnamed.PenConnectionManager;
import unnamed.ReportRouter;
import unnamed.Router;
import io.reactivex.schedulers.Schedulers;
import unnamed.SmartpenApi;
import unnamed.TimeUtils2;
import unnamed.ToastUtils;
import unnamed.ViewHelper;
import androidx.lifecycle.ViewModelProviders;
import unnamed.ViewUtils;

/**
 * tiCourse must match word characters and exerciseId digits; both are injected into the fields
 * below and used for the API calls, the mode store and the routes opened here.
 */
@Route("/smartpen/exercise/{tiCourse:\\w+}/{exerciseId:\\d+}")
public class ExerciseActivity extends BaseActivity {

    @PathVariable
    public String tiCourse;
    @PathVariable
    public long exerciseId;

    @BindView(R.id.bar_close)
    public View closeView;
    @BindView(R.id.bar_time_text)
    public TextView timeTextView;
    @BindView(R.id.bar_answercard)
    public View answerCardView;
    @BindView(R.id.bar_more)
    public View moreView;

    @BindView(R.id.smartpen_content)
    public FrameLayout pageContentView;

    /**
     * Replaced wholesale by each page-area response; it still holds the option-group entries and
     * is the list PointTimeManager receives.
     */
    public List<PageAreaInfo> pageAreaInfos = new ArrayList<>();
    /**
     * Page areas that are not option groups (areaType 4); only these are drawn by the page viewer.
     */
    public List<PageAreaInfo> nonOptionPages = new ArrayList<>();
    /**
     * Single option areas expanded from option-group entries; the answer-card recognizer is built
     * over this list.
     */
    public List<OptionAreaInfo> optionAreaInfos = new ArrayList<>();

    public ExerciseViewModel viewModel;
    /**
     * Created in initPointTimeManager after the pages load; init reads its total time, so init
     * must not run before it exists.
     */
    public PointTimeManager pointTimeManager;
    public PenConnStatePresenter penPresenter;
    public AnswerCardRecognizer answerCardRecognizer;

    /**
     * The pen dialog currently referenced by the PenConnStateListener handlers, which dismiss it
     * before showing another one.
     */
    public BaseDialog connectDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.smartpen_exercise_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Records this exercise as answered in pen mode; showSwitchModeDialog stores false before
        // routing to the online version.
        EntryActivity.ExerciseModeStore.saveMode(tiCourse, exerciseId, true);

        // Blocking loading dialog that stays up until recognition has started; cancelling it
        // closes the screen.
        getDialogManager().showDialogWithCancelListener(this, "", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });

        ExerciseViewModel.ExerciseViewModelFactory f = new ExerciseViewModel.ExerciseViewModelFactory(tiCourse);
        viewModel = ViewModelProviders.of(this, f).get(ExerciseViewModel.class);
        viewModel.setMode(1);
        // On success the view model holds the exercise, so loadPageAreaInfo can read its sheet id;
        // a failure toasts and ends the activity.
        viewModel.getStateEvents().observe(this, stateEvent -> {
            if (stateEvent.isSuccess()) {
                loadPageAreaInfo();
            } else {
                ToastUtils.showToast(R.string.load_data_fail);
                finish();
            }
        });
        viewModel.loadExerciseById(exerciseId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is only set in initPointTimeManager, so it is still null if the screen closes
        // while loading.
        if (viewModel != null && viewModel.getTimer() != null) {
            viewModel.getTimer().stop();
        }
        PenConnectionManager.getInstance().stop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null-guarded like onDestroy, since a pause can come before the exercise has finished
        // loading.
        if (viewModel != null && viewModel.getAnswerSync() != null) {
            viewModel.getAnswerSync().flush();
        }
    }

    /**
     * Fetches the page areas of the exercise's sheet and splits them into drawable pages and
     * option areas, then loads the page viewer. viewModel.getExercise() must already be loaded.
     */
    public final void loadPageAreaInfo() {
        final Exercise exercise = viewModel.getExercise();
        SmartpenApi.create(tiCourse).getPageAreas(exercise.sheet.id)
                .subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserverNew<BaseRsp<List<PageAreaInfo>>>(this) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        ToastUtils.showToast(R.string.load_data_fail);
                        ExerciseActivity.this.finish();
                    }

                    @Override
                    public void onData(BaseRsp<List<PageAreaInfo>> rsp) {
                        try {
                            // getDataWhenSuccess can throw ApiRspContentException; the catch below
                            // routes it to handleError, so the screen toasts and finishes.
                            pageAreaInfos = rsp.getDataWhenSuccess();
                            // Both lists are cleared before refilling, so a repeated response does
                            // not add duplicate areas.
                            nonOptionPages.clear();
                            optionAreaInfos.clear();
                            for (PageAreaInfo info : pageAreaInfos) {
                                // option group areas are expanded into single option areas
                                if (4 == info.areaType) {
                                    // The cast relies on every areaType 4 entry being an
                                    // OptionGroupAreaInfo; a group adds the single option areas
                                    // convert returns and nothing to nonOptionPages.
                                    optionAreaInfos.addAll(OptionGroupAreaInfo.convert((OptionGroupAreaInfo) info));
                                } else {
                                    nonOptionPages.add(info);
                                }
                            }
                            loadPageViewer();
                        } catch (ApiRspContentException e) {
                            handleError(e);
                        }
                    }
                });
    }

    /**
     * Final setup, run once recognition has started. It warns if the exercise is already
     * submitted, binds the toolbar, observes submission and the timer, seeds the elapsed time,
     * then connects the pen.
     */
    public final void init() {
        final Exercise exercise = viewModel.getExercise();

        // For a submitted exercise, confirm opens the report and any dismissal finishes the
        // screen. The setup below still runs while the dialog is shown.
        if (exercise.isSubmitted()) {
            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(getSelf());
            builder.setManager(getDialogManager());
            builder.setMessage("试卷已提交，查看报告");
            builder.setCallback(new AlertDialog.AlertButtonCallback() {
                @Override
                public void onPositiveClick() {
                    ReportRouter.openReport(getSelf(), tiCourse, exerciseId, exercise.getSheet());
                    AppContextHolder.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 300);
                }

                @Override
                public void onDismiss() {
                    finish();
                }

                @Override
                public void onNegativeClick() {
                    DialogCallbacks.onNegativeClick(this);
                }

                @Override
                public void onCancel() {
                    DialogCallbacks.defaultOnCancel(this);
                }
            });
            builder.build().show();
        }

        bindClickListeners();
        // Status 0 shows a loading dialog; any other status closes it and is then either success
        // (broadcast, report, delayed finish) or failure (toast).
        viewModel.getSubmitState().observe(this, status -> {
            // 0: the submission has just started
            if (status.getState() == 0) {
                dialogManager.showDialog(getSelf(), "");
            } else {
                dialogManager.dismissDialog();
                if (status.isSuccess()) {
                    AppContextHolder.getInstance().broadcast("question.submit.succ");
                    //显示报告
                    ReportRouter.openReport(getSelf(), tiCourse, exerciseId, viewModel.getExercise().getSheet());
                    AppContextHolder.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 300);
                } else {
                    // For an HttpException with code 500 the toast ends with "http error code:
                    // 500"; other errors append their toString.
                    String error = "提交失败，请检查网络, ";
                    if (status.getError() instanceof HttpException) {
                        error += String.format("http error code: %s", ((HttpException) status.getError()).code());
                    } else {
                        error += status.getError().toString();
                    }
                    ToastUtils.showText(error);
                }
            }
        });
        // Shows the timer's observeRemaining value, formatted as minutes and seconds.
        viewModel.getTimer().observeRemaining().observe(this,
                elapsed -> timeTextView.setText(TimeUtils2.formatMinuteSecond(elapsed)));
        // Seeds the timer with pointTimeManager's total time, which is why init must follow
        // initPointTimeManager.
        viewModel.getTimer().setElapsed(pointTimeManager.getTotalTime());
        // The pen connection starts last, after the pages and the recognizer are ready.
        connectPen();
    }

    /**
     * Close delegates to back handling, and answer card opens AnswerCardFragment over
     * android.R.id.content. More opens a popup whose single item leads to the mode-switch dialog,
     * and each handler also reports the click to Sensors Data tracking.
     */
    public final void bindClickListeners() {
        closeView.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        answerCardView.setOnClickListener(v -> {
            AnswerCardLauncher.showFragment(getSupportFragmentManager(),
                    AnswerCardFragment.newInstance(tiCourse, exerciseId),
                    android.R.id.content, R.anim.pop_in_bottom_up, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        moreView.setOnClickListener(v -> {
            final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // With a background drawable set and outside touches enabled, a tap outside the popup
            // dismisses it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);

            View view = ViewUtils.inflateView(moreView.getContext(), R.layout.smartpen_exercise_bar_more_menu);
            popupWindow.setContentView(view);

            view.findViewById(R.id.more_menu_smartpen).setOnClickListener(v1 -> {
                popupWindow.dismiss();
                showSwitchModeDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v1);
            });

            // Drops the menu 18 dp below the more button, converted to pixels for the screen
            // density.
            popupWindow.showAsDropDown(moreView, 0, DensityUtils.dp2px(18.0F), 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Flushes answers first, then asks for confirmation. Confirming stores pen mode as false,
     * opens the online route (for exercise 42, "/<tiCourse>/exercise/42") and finishes this screen
     * 100 ms later.
     */
    public final void showSwitchModeDialog() {
        viewModel.getAnswerSync().flush();
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(moreView.getContext())
                .setManager(getDialogManager())
                .setMessage("切换模式后将保留答案，你可以通过在线答题的方式修改原答案")
                .setNegativeText("取消")
                .setPositiveText("切换模式");
        builder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onPositiveClick() {
                EntryActivity.ExerciseModeStore.saveMode(tiCourse, exerciseId, false);
                Router.getInstance().open(getSelf(), String.format("/%s/exercise/%s", tiCourse, exerciseId));
                AppContextHolder.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 100);
            }

            @Override
            public void onNegativeClick() {
                DialogCallbacks.onNegativeClick(this);
            }

            @Override
            public void onCancel() {
                DialogCallbacks.defaultOnCancel(this);
            }

            @Override
            public void onDismiss() {
                DialogCallbacks.defaultOnDismiss(this);
            }
        });
        builder.build().show();
    }

    /**
     * Draws only nonOptionPages into pageContentView, loading off the main thread. An unsuccessful
     * LoadResult is handled like an error, so either case toasts and finishes, while success moves
     * on to initPointTimeManager.
     */
    public final void loadPageViewer() {
        new SmartpenPageViewerComponent(this, pageContentView, nonOptionPages).loadPages()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserverNew<LoadResult>(this) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        ToastUtils.showToast(R.string.load_data_fail);
                        ExerciseActivity.this.finish();
                    }

                    @Override
                    public void onData(LoadResult loadResult) {
                        if (loadResult.isSuccess()) {
                            initPointTimeManager();
                        } else {
                            handleError(new Exception("page viewer load fail"));
                        }
                    }
                });
    }

    /**
     * Builds the point timer from all page areas, option groups included, and installs it as the
     * exercise timer. The recognizer over optionAreaInfos is created only once syncPoints calls
     * back.
     */
    public final void initPointTimeManager() {
        this.pointTimeManager = new PointTimeManager(this, viewModel,
                pageAreaInfos, tiCourse, exerciseId);

        viewModel.setExerciseTimer(new PointTimeManager.PointTimer(pointTimeManager));
        this.pointTimeManager.syncPoints(new Runnable() {
            @Override
            public void run() {
                answerCardRecognizer = new AnswerCardRecognizer(ExerciseActivity.this, optionAreaInfos);
                // A single-choice question (type 1) keeps only matchedChoice, while other types
                // keep every marked choice. With choices {0, 2} and matchedChoice 2, type 1 saves
                // only 2 and other types save both.
                answerCardRecognizer.setResultListener((questionId, choices, matchedChoice) -> {
                    Answer existAnswer = viewModel.getUserAnswers().getAnswerOf(questionId);
                    BaseQuestion question = viewModel.getQuestionById(questionId);
                    ChoiceAnswer choiceAnswer = new ChoiceAnswer();
                    // single choice questions keep only the matched option
                    if (question.type == 1) {
                        choiceAnswer.setChoice(ChoiceAnswerUtils.formatChoiceIds(new int[]{matchedChoice}));
                    } else {
                        choiceAnswer.setChoice(ChoiceAnswerUtils.formatChoiceIds(choices));
                    }
                    // An answer equal to the stored one is not saved again, so unchanged
                    // recognitions cause no save.
                    if (choiceAnswer.equals(existAnswer)) {
                        return;
                    }
                    viewModel.saveAnswer(questionId, choiceAnswer);
                });
                answerCardRecognizer.startRecognition(
                        new Runnable() {
                            @Override
                            public void run() {
                                // init is handed to AppContextHolder.post instead of running
                                // inside the recognizer's callback; it first closes the loading
                                // dialog from onCreate.
                                AppContextHolder.getInstance().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        getDialogManager().dismissDialog();
                                        ExerciseActivity.this.init();
                                    }
                                });
                            }
                        });
            }
        });
    }

    /**
     * Starts the shared PenConnectionManager, which onDestroy stops, and attaches a presenter
     * whose state events drive the dialogs below.
     */
    public final void connectPen() {
        PenConnectionManager.getInstance().start();
        this.penPresenter = new PenConnStatePresenter(this, true);
        penPresenter.setStateListener(new PenConnStateListener());
    }

    /**
     * connectFailed is set when the user confirms a connect attempt from the disconnected dialog
     * and cleared on connection. While it is set, a detection shows the reconnect dialog instead.
     */
    public class PenConnStateListener implements PenConnStatePresenter.PenStateListener {

        public boolean connectFailed;

        @Override
        public void onPenConnected() {
            // The field is cleared after dismissing, so later handlers have no stale dialog to
            // dismiss.
            if (null != connectDialog) {
                connectDialog.dismiss();
                connectDialog = null;
            }
            getDialogManager().dismissDialog();
            ToastUtils.showText("连接成功");
            connectFailed = false;
        }

        @Override
        public void onPenDisconnected() {
            if (null != connectDialog) {
                connectDialog.dismiss();
            }
            // Not cancelable, so the user must choose between binding a pen and answering online.
            connectDialog = new AlertDialog.AlertBuilder(getSelf())
                    .setManager(getSelf().getDialogManager())
                    .setTitle("你还没绑定过智慧笔")
                    .setPositiveText("绑定设备")
                    .setNegativeText("线上答题")
                    .setCallback(new BindPenDialogListener())
                    .setCancelable(false)
                    .build();
            connectDialog.setCancelable(false);
            connectDialog.show();
        }

        @Override
        public void onPenDetected() {
            getDialogManager().dismissDialog();
            Dialog tmpDialog = connectDialog;
            if (null != tmpDialog) {
                tmpDialog.dismiss();
            }
            // After a failed attempt the reconnect dialog is shown. Otherwise the custom
            // disconnected dialog is shown, whose confirm runs
            // PenDisconnectDialogListener.onPositiveClick.
            if (connectFailed) {
                connectDialog = new AlertDialog.AlertBuilder(getSelf())
                        .setManager(getSelf().getDialogManager())
                        .setTitle("连接失败")
                        .setMessage("你可以尝试重新连接，或切换到在线作答模式")
                        .setPositiveText("重新连接")
                        .setNegativeText("线上答题")
                        .setCallback(new ReconnectDialogListener())
                        .setCancelable(false)
                        .build();
            } else {
                PenDisconnectDialogListener cb = new PenDisconnectDialogListener();
                connectDialog = new BaseDialog(getSelf(), getSelf().getDialogManager(), cb) {
                    @Override
                    public void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                        View view = ViewUtils.inflateView(getContext(), R.layout.smartpen_exercise_pen_disconnected_dialog);
                        setContentView(view);
                        ViewHelper helper = new ViewHelper(view);
                        view.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
                        helper.setClickListener(R.id.dialog_content, v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
                        helper.setClickListener(R.id.dialog_confirm, v -> {
                            dismiss();
                            // Confirm dismisses the dialog first, then calls the positive action
                            // on the dialog's callback.
                            BaseDialog.DialogListener listener = callback;
                            if (null != listener) {
                                ((AlertDialog.AlertButtonCallback) listener).onPositiveClick();
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    }
                };
            }
            connectDialog.setCancelable(false);
            connectDialog.show();
        }

        @Override
        public void onStateRefresh() {
            if (null != connectDialog) {
                connectDialog.dismiss();
                connectDialog = null;
            }
            // Replaces any pen dialog with the loading dialog while the state refreshes.
            getDialogManager().showDialog(getSelf(), "");
        }

        /**
         * Bind opens the pairing screen through the presenter; online answering opens the
         * mode-switch dialog.
         */
        public class BindPenDialogListener implements AlertDialog.AlertButtonCallback {

            @Override
            public void onNegativeClick() {
                showSwitchModeDialog();
            }

            @Override
            public void onPositiveClick() {
                PenConnStatePresenter pp = penPresenter;
                pp.startPairActivity(getSelf());
            }

            @Override
            public void onCancel() {
                DialogCallbacks.defaultOnCancel(this);
            }

            @Override
            public void onDismiss() {
                DialogCallbacks.defaultOnDismiss(this);
            }
        }

        /**
         * Confirm marks connectFailed before starting the connect timeout, so the next detection
         * shows the reconnect dialog unless a connection clears the flag first.
         */
        public class PenDisconnectDialogListener implements AlertDialog.AlertButtonCallback {

            @Override
            public void onPositiveClick() {
                connectFailed = true;
                PenConnStatePresenter pp = penPresenter;
                pp.startConnectTimeout();
            }

            @Override
            public void onNegativeClick() {
                DialogCallbacks.onNegativeClick(this);
            }

            @Override
            public void onCancel() {
                DialogCallbacks.defaultOnCancel(this);
            }

            @Override
            public void onDismiss() {
                DialogCallbacks.defaultOnDismiss(this);
            }
        }

        /**
         * Reconnect restarts the connect timeout with connectFailed left true; online answering
         * offers the mode switch.
         */
        public class ReconnectDialogListener implements AlertDialog.AlertButtonCallback {

            @Override
            public void onNegativeClick() {
                showSwitchModeDialog();
            }

            @Override
            public void onPositiveClick() {
                PenConnStatePresenter pp = penPresenter;
                pp.startConnectTimeout();
            }

            @Override
            public void onCancel() {
                DialogCallbacks.defaultOnCancel(this);
            }

            @Override
            public void onDismiss() {
                DialogCallbacks.defaultOnDismiss(this);
            }
        }
    }

}
