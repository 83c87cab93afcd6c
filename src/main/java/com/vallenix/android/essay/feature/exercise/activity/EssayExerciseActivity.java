/*
 * Runs one essay-answering session from loading to submission. onCreate checks the route
 * parameters, configures the timer and asks the view model to load the exercise. The state
 * observer then builds an AnswerSaver and calls showExercise, which wires the material and
 * question pages, the timer and the optional smart-pen watcher. Answers are entered through a text
 * input dialog or a SmartPenDialog, and every save goes through answerSaver. Submission runs
 * checkAndSubmit, then submitExercise, then either openReport plus finishWithResult or
 * handleSubmitError. The methods share currentQuestionIndex, editMode, answerTime and submitted,
 * so a save always refers to the question currently on screen.
 */
package com.vallenix.android.essay.feature.exercise.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.app.ui.titlebar.ActionBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.accessory.WritingAccessory;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.business.vip.data.EssayMemberWithCount;
import com.vallenix.android.business.vip.data.UniUser;
import com.vallenix.android.essay.feature.exercise.dialog.SmartPenDialog;
import com.vallenix.android.essay.feature.exercise.ui.EssayExerciseMaterialPage;
import com.vallenix.android.essay.feature.exercise.ui.EssayExerciseQuestionPage;
import com.vallenix.android.essay.feature.exercise.ui.EssayExerciseSmartpenEditPage;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.essay.ui.QMSwitchView;
import com.vallenix.android.question.common.data.shenlun.question.PaperSolution;
import com.vallenix.android.question.common.data.shenlun.question.ShenlunQuestion;
import com.vallenix.android.question.common.dialog.WritingInputDialog;
import com.vallenix.android.question.common.logic.IExerciseTimer;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.HttpException;

import unnamed.AnswerSaver;
import unnamed.BlockingApiClient;
import retrofit2.Response;
import unnamed.ArrayUtils;
import unnamed.LoadingDialog;
import unnamed.BaseDialog;
import unnamed.PageBitmapPool;
import unnamed.Callback2;
import unnamed.ClickLogFunction;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.Consumer;
import androidx.lifecycle.DefaultLifecycleObserver;
import unnamed.DensityUtils;
import io.reactivex.disposables.Disposable;
import unnamed.EssayTypeChecker;
import unnamed.ExerciseLoader;
import unnamed.ExerciseReportHelper;
import unnamed.ExerciseRequests;
import unnamed.ExerciseRouteLoader;
import unnamed.ExerciseTimerFactory;
import unnamed.ImageCacheHelper;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LoginHelper;
import unnamed.MainThreadScheduler;
import unnamed.MoneyFormatter;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;
import unnamed.PenSyncManager;
import unnamed.PopupMenuHelper;
import unnamed.RouteRequest;
import unnamed.Router;
import io.reactivex.schedulers.Schedulers;
import unnamed.ShenlunExerciseHelper;
import unnamed.ShenlunScratchHelper;
import unnamed.SolutionApi;
import unnamed.StatisticsLogger;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.TimeUtils2;
import unnamed.ToastUtils;
import unnamed.UserManager;
import androidx.lifecycle.ViewModelProviders;
import unnamed.ViewStateHelper;
import unnamed.VipMemberManager;

/**
 * 申论答题
 */
@Route(priority = 1, value = {"/shenlun/exercise",
        "/shenlun/exercise/{exerciseId:\\d+}",
        "/shenlun/exercise/create",
        "/{tiCourse}/prime_manual/exercise/{exerciseId:\\d+}"})
public class EssayExerciseActivity extends BaseActivity {

    // Filled from the route path and defaulting to "shenlun". It is sent with every request and
    // builds the report path. Any other value makes the load step re-key the user answers by
    // question id.
    @PathVariable
    public String tiCourse = "shenlun";
    // Arrives from the path or a query parameter. It is overwritten with the loaded exercise's id
    // once loading succeeds, and saved into the instance state so a recreated activity reloads the
    // same exercise.
    @PathVariable
    @RequestParam
    public long exerciseId;
    // Returned to the caller in the result intent, used for the PDF export, and substituted as the
    // item id in the payment dialog for paper sheets.
    @RequestParam
    public long paperId;
    @RequestParam
    public long sheetId;
    @RequestParam
    public int sheetType;
    @RequestParam
    public String from = "";
    // This and the next three route values only take effect through exerciseTimerFactory.configure
    // in onCreate, which runs before any timer is created.
    @RequestParam
    public boolean enablePause = true;
    @RequestParam
    public boolean forbiddenQuit;
    @RequestParam
    public int forceCountDown;
    @RequestParam
    public int countDownElapsedSeconds;
    // 知识点id，传给报告页
    @RequestParam
    public long keypointId;
    // 为 true 时直接进入智慧笔作答
    @RequestParam
    public boolean smartpenEditMode;


    @BindView(R.id.qm_switch_view)
    public QMSwitchView qmSwitchView;
    @BindView(R.id.essay_material_page)
    public EssayExerciseMaterialPage essayMaterialPage;
    @BindView(R.id.essay_question_page)
    public EssayExerciseQuestionPage essayQuestionPage;
    @BindView(R.id.control_bar)
    public ViewGroup controlBar;
    @BindView(R.id.input_container)
    public ViewGroup inputContainer;
    @BindView(R.id.keyboard_view)
    public TextView keyboardView;
    @BindView(R.id.camera_view)
    public ImageView cameraView;
    @BindView(R.id.voice_view)
    public ImageView voiceView;
    @BindView(R.id.exercise_bar)
    public ExerciseBar exerciseBar;

    // Shared by the question page and every SmartPenDialog so page bitmaps are reused. It is
    // released in onDestroy.
    public PageBitmapPool bitmapPool = new PageBitmapPool();
    // Stays IDLE until an input is opened. SMARTPEN makes submitExercise wait for pen sync and
    // marks saves as pen answers.
    public EditMode editMode = EditMode.IDLE;
    // Set when the user declines the switch to smart-pen mode, after which confirmSmartpenSwitch
    // returns at once. Nothing in this class resets it.
    public boolean smartpenSwitchPending = false;

    // Holds the smart-pen confirmation dialog while it is showing, so a second pen event cannot
    // stack another one. onDismiss clears it.
    public BaseDialog dialog;
    // Becomes true after a successful submit or when time runs out. While true, onPause stops
    // auto-saving. It is also reported in the result intent.
    public boolean submitted = false;
    // Index of the question on screen, updated by the question slide listener. Both saveAnswer and
    // openAnswerInput read the answer at this index.
    public int currentQuestionIndex = 0;
    public boolean guideShown = false;
    // Stays null until the first successful load, so saveAnswer checks it before use.
    public AnswerSaver answerSaver;
    @Deprecated
    public List<ShenlunQuestion> questions;

    // Passed to the view model load and consulted first in onActivityResult. When it recognises
    // the loaded solution, the observer opens another exercise instead of showing this one.
    public final ShenlunExerciseHelper activityResultHandler = new ShenlunExerciseHelper();

    // Fed once per timer tick by onElapsedTick and handed to SmartPenDialog so the pen screen can
    // show the clock.
    public MutableLiveData<Long> elapsedSeconds = new MutableLiveData<>();
    /**
     * 答题计时器
     */
    public final ExerciseTimerFactory exerciseTimerFactory = new ExerciseTimerFactory();
    public ShenlunExerciseViewModel viewModel;
    // Seconds spent on the current question. loadAnswerTime restores it on each question change,
    // each timer emission adds one, and it is sent with every save.
    public int answerTime = 0;
    // Created in onCreate and returned by getDialogManager, so any dialog call made before
    // onCreate finds it null.
    public DialogManager dialogManager3;
    public WritingInputDialog.RecognitionLauncher writingInputBuilder;

    @Override
    public boolean isNightModeSupported() {
        return true;
    }

    @Override
    public boolean isFontScaleEnabled() {
        return true;
    }

    // Called by the smart-pen watcher when pen input is detected; the sheetId argument is not
    // read. In SMARTPEN mode it opens the pen input directly. Otherwise it asks for confirmation
    // first, unless the user already declined or a confirmation dialog is open.
    public final void confirmSmartpenSwitch(long sheetId, ShenlunExerciseViewModel.ExerciseState2 exerciseState2) {
        if (smartpenSwitchPending) {
            return;
        }
        if (dialog != null) {
            return;
        }

        // Opens a pen dialog only when none is showing, so repeated pen events cannot open a
        // second one. It closes other dialogs and saves the current answer before the pen input
        // opens.
        Runnable runnable = () -> {
            editMode = EditMode.SMARTPEN;
            if (!dialogManager3.hasDialog(SmartPenDialog.class)) {
                dialogManager3.dismissAll();
                saveAnswerSilently(currentQuestionIndex);

                openAnswerInput(EditMode.SMARTPEN, 0, exerciseState2);
            }
        };
        if (editMode != EditMode.SMARTPEN) {
            // Hides the soft keyboard before the confirmation dialog appears.
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInputByToggle(this);
            }

            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(this);
            builder.setManager(getDialogManager());
            builder.setMessage("是否要切换到智慧笔答题模式？");
            builder.setCallback(new AlertDialog.AlertButtonCallback() {
                @Override
                public void onNegativeClick() {
                    // Remembers the refusal so later pen strokes do not ask again.
                    smartpenSwitchPending = true;
                }

                @Override
                public void onPositiveClick() {
                    runnable.run();
                }

                @Override
                public void onDismiss() {
                    // Clearing the reference lets a later pen event show a new confirmation.
                    dialog = null;
                }
            });
            // The dialog can only close through its buttons, so one of the two callbacks runs
            // before dismissal.
            builder.setCancelable(false);
            dialog = builder.build();
            dialog.show();
        } else {
            runnable.run();
        }

    }

    // Chooses the solution request from the sheet type. A paper with a positive paperId loads by
    // paper id, a single question loads by its first question id, and a fragment loads by all its
    // question ids. Every other case, including a paper with paperId 0, fetches solutions by the
    // joined ids and wraps them in a PaperSolution named after the sheet with exerciseId as its
    // id. The method returns null when the exercise or its sheet is missing.
    public Observable<PaperSolution> loadPaperSolution(Exercise exercise) {
        if (exercise != null && exercise.getSheet() != null) {
            Sheet sheet = exercise.getSheet();
            Observable<PaperSolution> observable = null;
            if (EssayTypeChecker.isPaper(sheet.getType()) && sheet.getPaperId() > 0) {
                observable = BlockingApiClient.create(() -> ExerciseRequests.getPaperSolution(tiCourse, sheet.getPaperId()));
            } else if (EssayTypeChecker.isSingleQuestion(sheet.getType()) && !ArrayUtils.isEmptyInts(sheet.getQuestionIds())) {
                observable = BlockingApiClient.create(() -> ExerciseRequests.getSolutionByExercise(tiCourse, sheet.getQuestionIds()[0]));
            } else if (EssayTypeChecker.isFragment(sheet.getType()) && !ArrayUtils.isEmptyInts(sheet.getQuestionIds())) {
                observable = BlockingApiClient.create(() -> ExerciseRequests.getPaperSolutionByQuestions(tiCourse, sheet.getQuestionIds()));
            } else {
                return SolutionApi.getInstance()
                        .fetchSolutions(tiCourse, ExerciseRequests.joinIds(sheet.getQuestionIds()))
                        .flatMap(data -> {
                            PaperSolution solution = new PaperSolution();
                            solution.setQuestions(data.solutions);
                            solution.setMaterials(data.materials);
                            solution.setName(sheet.getName());
                            solution.setId(exerciseId);
                            return Observable.just(solution);
                        });
            }
            return observable;
        }
        return null;
    }

    // Sends the current question's text, or "" when it has no WritingAnswer, together with
    // answerTime and the pen flag. The result callback does nothing. onPause passes silently=true;
    // saveAnswerSilently passes false.
    public final void saveAnswer(boolean silently) {
        if (answerSaver != null && viewModel != null) {
            String answer = "";
            UserAnswer userAnswer = viewModel.getUserAnswer(currentQuestionIndex);
            if (userAnswer != null && userAnswer.getAnswer() instanceof WritingAnswer) {
                answer = ((WritingAnswer) userAnswer.getAnswer()).getAnswer();
            }
            answerSaver.save(currentQuestionIndex, answer, answerTime, editMode == EditMode.SMARTPEN, new ApiObserverNew<Pair<Boolean, Boolean>>(EssayExerciseActivity.this) {
                @Override
                public void onData(Pair<Boolean, Boolean> pair) {
                }
            }, silently);
        }
    }

    // Picks the report route. The default is "/<tiCourse>/report", so "shenlun" gives
    // "/shenlun/report". Sheet type 25 routes to the fixed minimkds path, and prime-manual sheets
    // go to "/<tiCourse>/prime_manual/report". The method returns early when no state has loaded,
    // and it expects the state's exercise to be non-null.
    public void openReport() {
        ShenlunExerciseViewModel.ExerciseState2 exerciseState2 = ViewModelProviders.of(this).get(ShenlunExerciseViewModel.class).getState().getValue();
        if (exerciseState2 == null) {
            return;
        }
        String path = String.format("/%s/report", tiCourse);

        Exercise exercise = exerciseState2.getExercise();
        Sheet sheet = exercise.getSheet();
        if (sheet != null && sheet.getType() == 25) {
            path = "/shenlun/report/minimkds";
        } else if (sheet != null && EssayTypeChecker.isPrimeManual(sheet.getType())) {
            path = String.format("/%s/prime_manual/report", tiCourse);
        }

        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath(path);
        builder.addParam("tiCourse", tiCourse);
        builder.addParam("exerciseId", exercise.getId());
        // Sheet type, keypoint id and origin are forwarded only for type 3 sheets opened from
        // "home.keypoint".
        if (sheet != null && 3 == sheet.getType() && "home.keypoint".equals(this.from)) {
            builder.addParam("sheetType", sheet.getType());
            builder.addParam("keypointId", this.keypointId);
            builder.addParam("from", this.from);
        }
        Router.getInstance().open(getSelf(), builder.build());

        StatisticsLogger.trackWithId(10020515L,
                "类型", EssayTypeChecker.isPaper(getSheetType()) ? "套题" : "单题",
                "路径", "答题提交");
    }

    // The exercise, paper, question and sheet ids and the submitted flag are attached only after
    // an exercise has loaded; realResultCode is always attached. In this class, callers pass -1
    // after a submit or report and 0 on quit or load failure. It calls super.finish() directly.
    public void finishWithResult(int resultCode, int realResultCode) {
        Intent intent = new Intent();

        ShenlunExerciseViewModel.ExerciseState2 exerciseState2 = ViewModelProviders.of(this).get(ShenlunExerciseViewModel.class).getState().getValue();
        if (exerciseState2 != null && exerciseState2.getExercise() != null) {
            intent.putExtra("exercise_id", (long) exerciseState2.getExercise().getId());
            intent.putExtra("paper_id", paperId);
            intent.putExtra("question_id", getIntent().getStringExtra("questionId"));
            intent.putExtra("sheet_id", sheetId);
            intent.putExtra("exercise_submitted", submitted);
        }
        intent.putExtra("realResultCode", realResultCode);
        setResult(resultCode, intent);
        super.finish();
    }

    // Shows the "edit" hint when the question at the index has non-empty WritingAnswer text, and
    // the "input" hint otherwise. It does nothing when there is no view model or no answer.
    public final void updateKeyboardHint(int index) {
        if (viewModel == null) {
            return;
        }

        UserAnswer userAnswer = viewModel.getUserAnswer(index);
        if (userAnswer == null) {
            return;
        }

        if (userAnswer.getAnswer() instanceof WritingAnswer && !TextUtils.isEmpty(((WritingAnswer) userAnswer.getAnswer()).getAnswer())) {
            keyboardView.setText("编辑答案...");
        } else {
            keyboardView.setText("输入答案...");
        }
    }


    // Returns 0 when the view model, state, exercise or sheet is missing. getSheetTypeName then
    // falls through to "unknown".
    public final int getSheetType() {
        if (viewModel == null || viewModel.getState().getValue() == null) {
            return 0;
        }
        Exercise exercise = viewModel.getState().getValue().getExercise();
        if (exercise == null || exercise.getSheet() == null) {
            return 0;
        }
        return exercise.getSheet().getType();
    }

    // Overridable hook; the base rule accepts whatever the loader reports as loadable.
    public boolean isValidParams(ExerciseLoader params) {
        return params.isLoadable();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.essay_exercise_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passes the saved exercise id after recreation, or -1 on a fresh start, so the loader can
        // resume the same exercise.
        ExerciseRouteLoader params = new ExerciseRouteLoader(getIntent(), savedInstanceState != null ? savedInstanceState.getLong("key.exercise.id", -1) : -1);
        if (!isValidParams(params)) {
            ToastUtils.showToast(R.string.illegal_call);
            finish();
            return;
        }

        // Must run before showExercise creates the timer, because creation and countdown checks
        // depend on this configuration.
        exerciseTimerFactory.configure(forceCountDown, countDownElapsedSeconds, enablePause, forbiddenQuit);

        // Created before loadExercise, which shows its loading dialog through getDialogManager.
        dialogManager3 = new DialogManager(getLifecycle(), false);
        writingInputBuilder = new WritingInputDialog.RecognitionLauncher(this);
        viewModel = ViewModelProviders.of(this).get(ShenlunExerciseViewModel.class);

        if (savedInstanceState != null) {
            guideShown = savedInstanceState.getBoolean("state_guide");
        }

        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setColor(getWindow(), 0);
        StatusBarUtils.setLightStatusBar(getWindow());

        loadExercise(params, this::loadPaperSolution, (state) -> new AnswerSaver(tiCourse, state));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("state_guide", guideShown);
        super.onSaveInstanceState(outState);
        // Written after super so the id loaded by the observer is what a recreated activity reads
        // in onCreate.
        outState.putLong("key.exercise.id", exerciseId);
    }

    @Override
    public void onRestoreInstanceState(Bundle outState) {
        super.onRestoreInstanceState(outState);
        guideShown = outState.getBoolean("state_guide");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bitmapPool.release();
    }

    // Auto-saves the current answer whenever the screen leaves the foreground, unless the exercise
    // was already submitted.
    @Override
    public void onPause() {
        super.onPause();
        if (!submitted) {
            saveAnswer(true);
        }
    }

    // Shows a loading dialog, starts the view-model load and observes the state. On each state
    // value the observer dismisses the dialog. A null exercise shows a toast and finishes. A
    // solution that the result handler recognises opens that exercise instead. Otherwise the
    // observer clears cached images, builds the saver, normalises answers and calls showExercise.
    public void loadExercise(ExerciseLoader params, ClickLogFunction<Exercise, Observable<PaperSolution>> solutionLoader, ClickLogFunction<ShenlunExerciseViewModel.ExerciseState2, AnswerSaver> answerSaverProvider) {
        getDialogManager().showDialog(this, getString(R.string.loading));
        viewModel.loadExercise(tiCourse, params, solutionLoader::apply, activityResultHandler);
        viewModel.getState().observe(this, exerciseState2 -> {
            getDialogManager().dismissDialog();
            if (exerciseState2.getExercise() == null) {
                dialogManager.hasDialog(LoadingDialog.class);
                ViewStateHelper.toast(getString(R.string.tip_load_failed_server_error));
                finishWithResult(Activity.RESULT_OK, 0);
                return;
            }

            exerciseId = exerciseState2.getExercise().getId();

            // Returning here skips creating the saver and showing the pages, because another
            // exercise is opened instead.
            if (this.activityResultHandler.isCurrent(exerciseState2.paperSolution)) {
                this.activityResultHandler.openExercise(getSelf(), exerciseId);
                return;
            }

            // Clears cached images whose key starts with the exercise prefix, for example
            // "exercise_42_" for exercise 42.
            ImageCacheHelper.clearByPrefix(this, String.format("exercise_%s_", exerciseState2.getExercise().getId()));
            answerSaver = answerSaverProvider.apply(exerciseState2);
            questions = exerciseState2.questions;
            Exercise exercise = exerciseState2.getExercise();
            // 非申论课程按题目 id 重新整理作答
            if (!TextUtils.equals(tiCourse, "shenlun") && !CollectionUtils.isEmpty(exercise.getUserAnswers())) {
                Map<Long, UserAnswer> tmpAnswers = new HashMap<>();
                // Each answer is re-keyed by its own question id and null entries are dropped. For
                // example, {7: answer for question 1203} becomes {1203: answer}.
                for (Long questionId : exercise.getUserAnswers().keySet()) {
                    UserAnswer userAnswer = exercise.getUserAnswers().get(questionId);
                    if (userAnswer == null) {
                        continue;
                    }
                    tmpAnswers.put((long) userAnswer.getQuestionId(), userAnswer);
                }
                exercise.setUserAnswers(new HashMap<>(tmpAnswers));
            }
            showExercise(exerciseState2);
        });
    }

    // An exercise with status 1 only offers the finished dialog, which opens the report and
    // finishes. Otherwise the method wires the views, fills both pages, attaches the timer and
    // restores the first question's time. It then runs the onPostLoad hook, sets up smart-pen
    // support and chooses the first screen.
    public void showExercise(ShenlunExerciseViewModel.ExerciseState2 exerciseState2) {
        if (exerciseState2.getExercise().getStatus() == 1) {
            ShenlunExerciseDialogs.showExerciseFinishedDialog(this, () -> {
                openReport();
                finishWithResult(Activity.RESULT_OK, -1);
            });
            return;
        }

        setupViews(exerciseState2);

        essayMaterialPage.setSolution(exerciseState2.paperSolution, exerciseState2.getExercise().getSheet());
        essayQuestionPage.setExerciseData(tiCourse, exerciseState2.getExercise());
        essayQuestionPage.setQuestions(exerciseState2.questions, exerciseState2.getExercise().getSheet());

        // createTimer reuses any timer the view model already holds, so the clock survives
        // recreation.
        viewModel.setTimer(createTimer(viewModel, exerciseState2));
        loadAnswerTime(currentQuestionIndex);

        onPostLoad();

        // 初始化智慧笔书写
        if (exerciseState2.supportsSmartPen()) {
            essayQuestionPage.setSmartpenPageList(exerciseState2.pageAreaInfos);
            essayQuestionPage.setBitmapPool(bitmapPool);
            // The watcher routes every detected pen page to confirmSmartpenSwitch with this state.
            new EssayExerciseSmartpenEditPage.SmartpenEditModeSwitchWatcher(this, exerciseState2.pageAreaInfos, sheetId -> confirmSmartpenSwitch(sheetId, exerciseState2));
        }

        ExerciseReportHelper.reportExerciseEvents(this, exerciseState2.getExercise(), exerciseState2.questions);

        // 智慧笔模式或第一题为智慧笔作答时直接打开作答，否则显示材料
        boolean showAnswerPage;
        EditMode currentMode = EditMode.TEXT;
        if (smartpenEditMode) {
            currentMode = EditMode.SMARTPEN;
            showAnswerPage = true;
        } else {
            // Only the first question's answer is checked, because the session starts at index 0.
            UserAnswer userAnswer = viewModel.getUserAnswer(0);
            if (userAnswer != null && userAnswer.getAnswer() instanceof WritingAnswer && ((WritingAnswer) userAnswer.getAnswer()).isSmartpenAnswer()) {
                currentMode = EditMode.SMARTPEN;
                showAnswerPage = true;
            } else {
                showAnswerPage = false;
            }
        }

        if (showAnswerPage) {
            showQuestionPage();
            openAnswerInput(currentMode, 0, exerciseState2);
        } else {
            showMaterialPage();
        }
    }

    // Records the mode before any other step, so editMode changes even when the current question
    // is missing and nothing opens. In SMARTPEN mode it opens SmartPenDialog. Otherwise it opens
    // the text dialog with the saved text and the word limit. The focus value comes from the
    // callers: 0 for the input bar, 1 for the camera button and 2 for the voice button.
    public void openAnswerInput(EditMode mode, int focus, ShenlunExerciseViewModel.ExerciseState2 exerciseState2) {
        editMode = mode;

        UserAnswer userAnswer = viewModel.getUserAnswer(currentQuestionIndex);
        ShenlunQuestion question = viewModel.getQuestion(currentQuestionIndex);
        if (question == null) {
            return;
        }

        // 智慧笔作答
        if (mode == EditMode.SMARTPEN) {
            // When the pen dialog is dismissed, the latest answer is saved with the pen flag and
            // the question page is refreshed. The submit callback saves and then runs
            // checkAndSubmit. The last callback switches to text input.
            BaseDialog dialog = new SmartPenDialog(this,
                    new BaseDialog.DialogListener() {
                        @Override
                        public void onDismiss() {
                            // Read at dismiss time rather than when the dialog opened, so strokes
                            // made inside the dialog are included. The answer is null, not "",
                            // when absent.
                            UserAnswer current = viewModel.getUserAnswer(currentQuestionIndex);
                            String answer = null;
                            if (current != null && current.getAnswer() instanceof WritingAnswer) {
                                answer = ((WritingAnswer) current.getAnswer()).getAnswer();
                            }
                            answerSaver.save(currentQuestionIndex, answer, answerTime, true, new ApiObserverNew<Pair<Boolean, Boolean>>(EssayExerciseActivity.this) {
                                @Override
                                public void onData(Pair<Boolean, Boolean> pair) {
                                    essayQuestionPage.setExerciseData(tiCourse, exerciseState2.getExercise());
                                }
                            }, true);
                        }
                    }, tiCourse, exerciseId, question.getId(), currentQuestionIndex, userAnswer == null, exerciseState2.pageAreaInfos, v -> {
                saveAnswerSilently(currentQuestionIndex);
                checkAndSubmit(exerciseState2);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }, bitmapPool, elapsedSeconds, () -> {
                openAnswerInput(EditMode.TEXT, 0, exerciseState2);
            });
            dialog.show();
            return;
        }

        String answer = null;
        if (userAnswer != null && userAnswer.getAnswer() instanceof WritingAnswer) {
            answer = ((WritingAnswer) userAnswer.getAnswer()).getAnswer();
        }

        // 文字作答
        WritingAccessory accessory = null;
        int limit = 0;
        // The word limit comes only from the first accessory; with no
        // accessories the limit stays 0.
        if (!CollectionUtils2.isEmpty(question.getAccessories())) {
            accessory = question.getAccessories().get(0);
            limit = accessory.getWordCount();
        }
        // The title uses the 1-based question number in Chinese numerals; index 2 gives the third
        // question's title.
        WritingInputDialog.InputConfig config = new WritingInputDialog.InputConfig(focus,
                "问题" + MoneyFormatter.toChineseNumber(currentQuestionIndex + 1),
                answer,
                limit,
                true,
                true);

        new WritingInputDialog(this, tiCourse, question.getId(), config, new Consumer<Pair<String, Boolean>>() {
            // Kept per dialog instance, so each newly opened input dialog starts unthrottled.
            private long lastSaveTime = 0;

            @Override
            public void accept(Pair<String, Boolean> data) {
                // Text changes are saved at most once every 10 seconds unless data.second requests
                // an explicit save. For example, changes at 0 s, 4 s and 11 s after a save produce
                // a save only at 11 s.
                if (SystemClock.elapsedRealtime() - lastSaveTime > TimeUnit.SECONDS.toMillis(10) || data.second) {
                    lastSaveTime = SystemClock.elapsedRealtime();
                    if (data.second) {
                        // The blocking progress dialog appears only for explicit saves; throttled
                        // autosaves run without it.
                        getDialogManager().showDialog(EssayExerciseActivity.this, "正在保存答案");
                    }
                    updateKeyboardHint(currentQuestionIndex);

                    answerSaver.save(currentQuestionIndex, data.first, answerTime, false, new ApiObserverNew<Pair<Boolean, Boolean>>(EssayExerciseActivity.this) {
                        @Override
                        public void handleError(Throwable e) {
                            getDialogManager().dismissDialog();
                            essayQuestionPage.setExerciseData(tiCourse, exerciseState2.getExercise());
                            // An HTTP 423 reply opens the locked-answer dialog, which reports back
                            // through handleSubmitError.
                            if (e instanceof HttpException && ((HttpException) e).code() == 423) {
                                ShenlunExerciseDialogs.showAnswerLockedDialog(EssayExerciseActivity.this,
                                        exerciseState2, tiCourse, EssayExerciseActivity.this::handleSubmitError);
                                return;
                            }
                            // Autosave failures stay quiet; only an explicit save shows the
                            // failure toast.
                            if (data.second) {
                                ToastUtils.showToast("答案上传失败");
                            }
                        }

                        @Override
                        public void onData(Pair<Boolean, Boolean> pair) {
                            getDialogManager().dismissDialog();
                            // The confirmation toast shows only when both flags in the pair are
                            // true; the question page is refreshed either way.
                            if (pair.first && pair.second) {
                                ToastUtils.showToast("答案已保存");
                            }
                            essayQuestionPage.setExerciseData(tiCourse, exerciseState2.getExercise());
                        }
                    }, data.second);
                }
            }
        }, writingInputBuilder).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The exercise helper gets the first chance at every result; unhandled results go to the
        // base class.
        if (this.activityResultHandler.handleResult(this, requestCode, resultCode)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Once loaded, the timer factory may consume back presses, given the submitted state and
        // submitExercise as the submit action. Otherwise, or before loading, the quit dialog
        // decides.
        ShenlunExerciseViewModel.ExerciseState2 exerciseState2 = viewModel.getState().getValue();
        if (exerciseState2 != null && exerciseState2.getExercise() != null) {
            if (this.exerciseTimerFactory.onBackRequested(
                this,
                exerciseState2.getExercise().isSubmitted(),
                this::submitExercise)) {
                return;
            }
        }
        ShenlunExerciseDialogs.showQuitDialog(this, () -> finishWithResult(Activity.RESULT_OK, 0));
    }

    @Override
    public DialogManager getDialogManager() {
        return dialogManager3;
    }

    // Shows the submitting dialog, then submits through answerSaver. In SMARTPEN mode it first
    // waits on the io scheduler for PenSyncManager to finish syncing the page areas, then submits
    // on the main thread. Dismissing the dialog or destroying the activity disposes that wait.
    public void submitExercise() {
        ShenlunExerciseViewModel.ExerciseState2 exerciseState2 = viewModel.getState().getValue();
        if (exerciseState2 == null) {
            return;
        }

        BaseDialog loadingDialog = getDialogManager().showDialog(this, getResources().getString(R.string.submitting));
        // The holder lets the dismiss listener, created before the subscription, see the
        // disposable that is assigned later.
        AtomicReference<Disposable> penSyncCompleteObservable = new AtomicReference<>();
        loadingDialog.setOnDismissListener(iDialog -> {
            if (penSyncCompleteObservable.get() != null && !penSyncCompleteObservable.get().isDisposed()) {
                penSyncCompleteObservable.get().dispose();
            }
        });

        Runnable runnable = () -> answerSaver.submit(new ApiObserverNew<Response<Void>>(this) {
            @Override
            public void handleError(Throwable e) {
                getDialogManager().dismissDialog();
                if (e instanceof HttpException) {
                    handleSubmitError(((HttpException) e).code());
                } else {
                    ToastUtils.showToast("交卷失败");
                }

            }

            @Override
            public void onData(Response<Void> shenlunExerciseRet) {
                getDialogManager().dismissDialog();
                // A non-successful response is handled like an HTTP error. On success, the timer
                // is marked submitted, the flag is set, the report opens and the activity
                // finishes; statistics are still logged after finishing.
                if (shenlunExerciseRet.isSuccessful()) {
                    exerciseTimerFactory.setSubmitted(true);
                    ToastUtils.showToast("交卷成功");
                    List<ShenlunQuestion> questions = exerciseState2.questions;
                    ShenlunScratchHelper.openScratch(exerciseId, questions);
                    submitted = true;
                    openReport();
                    finishWithResult(Activity.RESULT_OK, -1);
                    if (EssayTypeChecker.isPaper(getSheetType())) {
                        StatisticsLogger.trackWithId(10020518L,
                                "类型", "套题");
                    } else if (EssayTypeChecker.isSingleQuestion(getSheetType())) {
                        StatisticsLogger.trackWithId(10020518L,
                                "类型", "单题");
                    } else if (EssayTypeChecker.isFragment(getSheetType())) {
                        StatisticsLogger.trackWithId(10022002L);
                    }
                    StatisticsLogger.trackWithId(10020503L, "类型", getSheetTypeName());
                    if (exerciseState2 != null) {
                        ExerciseEventUtils.logFinishExercise(exerciseState2.getExercise());
                    }
                } else {
                    handleSubmitError(shenlunExerciseRet.code());
                }
            }
        });

        // A pen-sync error only dismisses the dialog, and nothing is submitted.
        if (EditMode.SMARTPEN != editMode) {  // 切换文字题模式下跳过获取笔数据，直接提交
            runnable.run();
            return;
        }

        Disposable disposable = PenSyncManager.getInstance()
                .waitForSyncComplete(exerciseState2.pageAreaInfos)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(it -> {
                    runnable.run();
                }, (error) -> {
                    error.printStackTrace();
                    getDialogManager().dismissDialog();
                });
        penSyncCompleteObservable.set(disposable);
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        });
    }

    // Reuses the view model's timer or creates one from the exercise's elapsed time. Every
    // emission adds one to answerTime and refreshes the bar. When countdown is required, a second
    // observer handles time-up and the warning given once under five minutes.
    public IExerciseTimer createTimer(ShenlunExerciseViewModel viewModel, ShenlunExerciseViewModel.ExerciseState2 exerciseState2) {
        IExerciseTimer timer = viewModel.getTimer();
        boolean timed = EssayTypeChecker.isTimed(exerciseState2.getSheetType());
        if (timer == null) {
            timer = exerciseTimerFactory.create(exerciseState2.getExercise(), exerciseState2.getExercise().getElapsedTime(), timed);
        }

        timer.observeRemaining().observe(this, elapsed -> {
            answerTime++;
            onElapsedTick(elapsed);
        });

        if (!exerciseTimerFactory.requiresCountDown(timed)) {
            return timer;
        }

        timer.observeRemaining().observe(this, new Callback2<Integer>() {
            private boolean warned = false;

            @Override
            public void accept(Integer remaining) {
                // At zero the answer is saved, submitted is set so onPause stops saving, the
                // keyboard is hidden and the time-up dialog submits.
                if (remaining <= 0) {
                    saveAnswerSilently(currentQuestionIndex);

                    submitted = true;

                    KeyboardUtils.hideSoftInput(getSelf());

                    ShenlunExerciseDialogs.showTimeUpDialog(EssayExerciseActivity.this, () -> submitExercise());
                } else if (!warned && remaining < TimeUnit.MINUTES.toSeconds(5)) {
                    warned = true;
                    // Adding 30 seconds before truncating rounds to the nearest minute: 269 s
                    // remaining shows 4 minutes, 270 s shows 5.
                    String text = String.format("离收卷还剩%s分钟，请合理安排答题时间", TimeUnit.SECONDS.toMinutes(remaining + TimeUnit.SECONDS.toSeconds(30)));
                    ToastUtils.showLongToast(text);
                }
            }
        });

        return timer;
    }

    // Shows the timer, formats the value as minutes and seconds, and publishes it for the pen
    // dialog.
    public void onElapsedTick(int elapsedSecond) {
        exerciseBar.setTimerVisible(true);
        exerciseBar.setTimerText(TimeUtils2.formatMinuteSecond(elapsedSecond));
        elapsedSeconds.setValue(Long.valueOf(elapsedSecond));
    }

    /**
     * 保存当前题目的答案，参数未使用
     */
    public void saveAnswerSilently(int index) {
        saveAnswer(false);
    }

    // Wires the top bar (back, scratch, download, more, submit), the page slide listeners, the
    // page switch and the three input buttons. Each handler captures this exerciseState2.
    public void setupViews(ShenlunExerciseViewModel.ExerciseState2 exerciseState2) {
        exerciseBar.clearMenu();

        /**
         * 顶栏设置
         */
        // 返回
        exerciseBar.setListener(new ActionBar.DefaultActionBarListener() {
            @Override
            public boolean interceptBackClick() {
                onBackPressed();
                return true;
            }
        });
        // 草稿纸
        exerciseBar.setItemClickListener(R.id.question_bar_scratch, v -> {
            openScratchPaper(exerciseState2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        exerciseBar.setItemEnabled(R.id.question_bar_download, isDownloadEnabled());
        // 下载
        exerciseBar.setItemClickListener(R.id.question_bar_download, v -> {
            ShenlunScratchHelper.exportPdf(this, tiCourse, paperId, exerciseState2.getExercise(), exerciseState2.paperSolution);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // 更多
        exerciseBar.setItemClickListener(R.id.question_bar_more, v -> {
            new PopupMenuHelper.SolutionMenuFactory()
                    .createSolutionMenu(this)
                    .showAsDropDown(v, 0, DensityUtils.dpToPx(6.0f));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // 交卷
        exerciseBar.setItemClickListener(R.id.question_bar_submit, v -> {
            checkAndSubmit(exerciseState2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        /**
         * 内容区设置
         */
        updateKeyboardHint(currentQuestionIndex);

        // The old question is saved before currentQuestionIndex changes, because saveAnswer reads
        // the field rather than its argument.
        essayQuestionPage.setQuestionSlideListener((oldPosition, position) -> {
            saveAnswerSilently(oldPosition);
            currentQuestionIndex = position;
            loadAnswerTime(currentQuestionIndex);
            // 片段练习，滑动题目时同步切换对应材料
            if (exerciseState2.getExercise() != null) {
                Sheet sheet = exerciseState2.getExercise().getSheet();
                // In a fragment sheet with a non-empty name, the material follows the question
                // index one-to-one.
                if (sheet != null
                        && EssayTypeChecker.isFragment(sheet.getType())
                        && !StringUtils.isEmpty(sheet.getName())) {
                    essayMaterialPage.setCurrentMaterial(position);
                }
            }

            updateKeyboardHint(position);
        });

        // This is the reverse link: sliding the material selects the matching question under the
        // same fragment rule.
        essayMaterialPage.setMaterialSlideListener((position) -> {
            if (exerciseState2.getExercise() != null && exerciseState2.getExercise().getSheet() != null) {
                Sheet sheet = exerciseState2.getExercise().getSheet();
                if (sheet != null && EssayTypeChecker.isFragment(sheet.getType()) && !StringUtils.isEmpty(sheet.getName())) {
                    essayQuestionPage.setCurrentQuestion(position);
                }
            }

        });

        // Both page-switch callbacks save the current answer before changing pages.
        qmSwitchView.setClickCallbacks(
                () -> {
                    saveAnswerSilently(currentQuestionIndex);
                    showQuestionPage();
                },
                () -> {
                    saveAnswerSilently(currentQuestionIndex);
                    showMaterialPage();
                });

        inputContainer.setOnClickListener(v -> {
            openAnswerInput(EditMode.TEXT, 0, exerciseState2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        cameraView.setOnClickListener(v -> {
            openAnswerInput(EditMode.TEXT, 1, exerciseState2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        voiceView.setOnClickListener(v -> {
            openAnswerInput(EditMode.TEXT, 2, exerciseState2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    // Leaves inputContainer as it is; only showQuestionPage makes it visible.
    public void showMaterialPage() {
        essayMaterialPage.setVisibility(View.VISIBLE);
        essayQuestionPage.setVisibility(View.GONE);
        qmSwitchView.selectMaterial();
    }

    public void showQuestionPage() {
        inputContainer.setVisibility(View.VISIBLE);
        essayMaterialPage.setVisibility(View.GONE);
        essayQuestionPage.setVisibility(View.VISIBLE);
        qmSwitchView.selectQuestion();
    }

    // Shares the scratch sheet for whatever is on screen. On the question page it uses the current
    // question's id; on the material page it uses the current material's id. The id is 0 when the
    // list is empty or the position is out of range.
    public void openScratchPaper(ShenlunExerciseViewModel.ExerciseState2 exerciseState2) {
        if (exerciseState2 == null) {
            return;
        }
        if (qmSwitchView.isQuestionSelected()) {
            int questionId = 0;
            if (!CollectionUtils2.isEmpty(exerciseState2.questions)
                    && exerciseState2.questions.size() > essayQuestionPage.getCurrPosition()) {
                ShenlunQuestion question = exerciseState2.questions.get(essayQuestionPage.getCurrPosition());
                questionId = (int) question.getId();
            }
            ShenlunScratchHelper.shareScratch(this, exerciseId, questionId, essayQuestionPage);
        } else {
            int materialId = 0;
            if (exerciseState2.paperSolution != null
                    && !CollectionUtils2.isEmpty(exerciseState2.paperSolution.getMaterials())
                    && exerciseState2.paperSolution.getMaterials().size() > essayMaterialPage.getCurrPosition()) {
                Material material = exerciseState2.paperSolution.getMaterials().get(essayMaterialPage.getCurrPosition());
                materialId = material.getId();
            }
            ShenlunScratchHelper.shareScratch(this, exerciseId, materialId, essayMaterialPage);
        }
    }

    public void logExerciseView() {
        StatisticsLogger.trackWithId(10020505L,
                "类型", getSheetTypeName());
    }

    // Returns the display label for paper, single-question or fragment sheets, and "unknown"
    // otherwise, including when getSheetType returns 0.
    public final String getSheetTypeName() {
        if (EssayTypeChecker.isPaper(getSheetType())) {
            return "套题";
        } else if (EssayTypeChecker.isSingleQuestion(getSheetType())) {
            return "单题";
        } else if (EssayTypeChecker.isFragment(getSheetType())) {
            return "片段";
        } else {
            return "unknown";
        }
    }

    // Guests are sent to login first. The method then counts the answers: a pen answer counts as
    // both valid and answered. Text counts as answered when non-empty and as valid only when not
    // blank. For example, pen, "  " and "abc" give 3 answered and 2 valid. Mock-exam and
    // prime-manual sheets need every question valid. Other sheets warn when not all are answered,
    // or else check membership before confirming.
    public void checkAndSubmit(ShenlunExerciseViewModel.ExerciseState2 exerciseState2) {
        // 先走登录流程
        if (UserManager.getInstance().isGuest()) {
            LoginHelper.launchLogin(getSelf(), false);
            return;
        }
        // 答题数据不存在
        Exercise exercise = exerciseState2.getExercise();
        if (exercise == null) {
            return;
        }
        // 统计有效作答数与已作答数
        int validCount = 0;
        int answeredCount = 0;
        for (Map.Entry<Long, UserAnswer> entry : exercise.getUserAnswers().entrySet()) {
            UserAnswer userAnswer = entry.getValue();
            // Entries with no answer object count as neither valid nor answered.
            if (userAnswer.getAnswer() == null) {
                continue;
            }

            if (!(userAnswer.getAnswer() instanceof WritingAnswer
                    && ((WritingAnswer) userAnswer.getAnswer()).isSmartpenAnswer())) {
                if (StringUtils.isEmpty(((WritingAnswer) userAnswer.getAnswer()).getAnswer())) {
                    continue;
                }
                if (!StringUtils.isBlank(((WritingAnswer) userAnswer.getAnswer()).getAnswer())) {
                    validCount++;
                }
            } else {
                validCount++;
            }
            answeredCount++;
        }

        // 模考与精批类型需全部作答后才能交卷
        boolean disabledSubmitWhenInsufficientAnswers;
        disabledSubmitWhenInsufficientAnswers =
                exercise.getSheet() != null
                        && (EssayTypeChecker.isMockExam(exercise.getSheet().type)
                        || EssayTypeChecker.isPrimeManual(exercise.getSheet().type));

        if (disabledSubmitWhenInsufficientAnswers
                && validCount < exerciseState2.questions.size()) {
            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(getSelf());
            builder.setManager(getDialogManager());
            builder.setMessage("你有未作答的题目，老师无法为你批改。请检查并作答后重新提交。");
            builder.setPositiveText("我知道了");
            builder.setNegativeText(null);
            builder.build().show();
            return;
        }

        boolean insufficientAnswers = answeredCount < exerciseState2.questions.size();
        if (insufficientAnswers) {
            ShenlunExerciseDialogs.showIncompleteSubmitDialog(this, this::submitExercise);
        } else {
            // A blank progress dialog covers the membership lookup.
            getDialogManager().showDialog(this, "");
            VipMemberManager.getInstance().getEssayMemberWithCount().subscribe(new ApiObserverNew<EssayMemberWithCount>(this) {
                @Override
                public void onData(EssayMemberWithCount essayMemberWithCount) {
                    getDialogManager().dismissDialog();

                    boolean isMember = essayMemberWithCount.isMember;
                    UniUser user = essayMemberWithCount.uniUser;
                    // A non-member with a positive free-correction count on a type 3 sheet gets
                    // the free-correction dialog; everyone else gets the normal confirmation.
                    if (!isMember && user.getPdpgCorrectCount() > 0 && getSheetType() == 3) {
                        // 单题批改且可以免费批改
                        ShenlunExerciseDialogs.showFreeCorrectionSubmitDialog(EssayExerciseActivity.this, user, () -> submitExercise());

                    } else {
                        ShenlunExerciseDialogs.showSubmitConfirmDialog(EssayExerciseActivity.this, () -> submitExercise());

                    }
                }

                @Override
                public void handleError(Throwable e) {
                    super.handleError(e);
                    getDialogManager().dismissDialog();
                }
            });
        }

        // Logged on every path past the blocking alert. On the complete path it runs before the
        // membership reply arrives.
        StatisticsLogger.trackWithId(10020502L,
                "类型", getSheetTypeName(),
                "状态", insufficientAnswers ? "未完成" : "已完成");
    }

    /**
     * 交卷失败处理
     */
    public final void handleSubmitError(int code) {
        ShenlunExerciseViewModel.ExerciseState2 exerciseState2 = viewModel.getState().getValue();
        if (exerciseState2 == null) {
            return;
        }

        // Status 402 opens the payment dialog; its id is the first question id, paperId for paper
        // sheets, or -1 when neither applies. 409 goes straight to the report in countdown mode
        // and otherwise asks first. 423 shows the lock dialog, which calls back into this method.
        // Any other code shows a toast.
        switch (code) {
            case 402: {
                Exercise exercise = exerciseState2.getExercise();
                long questionId = -1;
                if (exercise != null &&  exercise.getSheet() != null) {
                    Sheet sheet = exercise.getSheet();
                    if (!ArrayUtils.isEmptyInts(sheet.getQuestionIds())) {
                        questionId = sheet.getQuestionIds()[0];
                    }
                }

                // 套题时使用 paperId
                if (EssayTypeChecker.isPaper(getSheetType())) {
                    questionId = paperId;
                }
                ShenlunExerciseDialogs.showPaymentRequiredDialog(this, getSheetType(), questionId, () -> finishWithResult(Activity.RESULT_OK, 0));
                break;
            }
            case 409: {
                boolean timed = EssayTypeChecker.isTimed(exerciseState2.getSheetType());
                if (exerciseTimerFactory.requiresCountDown(timed)) {
                    openReport();
                    finishWithResult(Activity.RESULT_OK, -1);
                } else {
                    ShenlunExerciseDialogs.showSubmitConflictDialog(this, () -> {
                        openReport();
                        finishWithResult(Activity.RESULT_OK, -1);
                    });
                }
                break;
            }
            case 423: {
                ShenlunExerciseDialogs.showAnswerLockedDialog(this,
                        exerciseState2, tiCourse, this::handleSubmitError);
                break;
            }
            default: {
                ViewStateHelper.toast("交卷失败");
                break;
            }
        }
    }

    // Restores the seconds already spent on the question at the index so new ticks add to them; it
    // uses 0 when no answer exists.
    public void loadAnswerTime(int index) {
        UserAnswer userAnswer = viewModel.getUserAnswer(index);
        if (userAnswer != null) {
            answerTime = userAnswer.getTime();
        } else {
            answerTime = 0;
        }
    }

    // Overridable hook read by setupViews to enable the download item.
    public boolean isDownloadEnabled() {
        return true;
    }

    // Overridable hook, run after the timer is attached and before smart-pen setup and page
    // selection.
    public void onPostLoad() {

    }

    // IDLE until the first input opens; TEXT and SMARTPEN choose the dialog, the pen flag on saves
    // and whether submission waits for pen sync.
    public enum EditMode {
        IDLE,
        TEXT,// 文字作答
        SMARTPEN // 智慧笔手写作答
    }
}
