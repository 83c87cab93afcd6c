/*
 * Shows the analysis of one essay exercise. onCreate rejects a missing id, then loadExercise
 * fetches the exercise, its paper solution and its report in sequence on an IO thread and calls
 * bindData on the main thread. bindData sets up quick-ask cards, fills the question and material
 * pages and, for single questions and question groups, loads pure solutions through
 * AnalysisSolutionViewModel. The fields exercise, paperSolution and exerciseReport are written in
 * that order and read by most later methods, so those methods expect loading to have finished. The
 * slide listeners keep both pages on the same index for named question groups.
 */
package com.vallenix.android.essay.feature.exercise.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.ActionBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.business.question.data.BaseQuestion;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.essay.feature.exercise.ui.EssayAnalysisQuestionPage;
import com.vallenix.android.essay.feature.exercise.ui.EssayExerciseMaterialPage;
import com.vallenix.android.essay.feature.manual.data.ManualExerciseReport;
import com.vallenix.android.essay.feature.manual.data.ManualUserAnswer;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.essay.prime_manual.report.PrimeManualExerciseReport;
import com.vallenix.android.essay.prime_manual.report.PrimeManualUserAnswer;
import com.vallenix.android.essay.ui.QMSwitchView;
import com.vallenix.android.module.vip.ui.VipVideoView;
import com.vallenix.android.question.common.data.PureSolution;
import com.vallenix.android.question.common.data.shenlun.question.PaperSolution;
import com.vallenix.android.question.common.data.shenlun.question.ShenlunQuestion;
import com.vallenix.android.question.common.data.shenlun.report.QuestionDiagnose;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.question.common.extra_service.quick_ask.QuickAskHelper;
import com.vallenix.android.question.common.pdf.PdfInfo;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.DensityUtils;
import unnamed.LoginHelper;
import unnamed.StringUtils;
import unnamed.ImageCacheHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.UserManager;
import unnamed.TeacherApi;
import unnamed.ApiSubscriber;
import androidx.lifecycle.ViewModelProvider;
import unnamed.BlockingApiClient;
import androidx.lifecycle.ViewModelProviders;
import unnamed.SolutionApi;
import unnamed.ArrayUtils;
import unnamed.PopupMenuHelper;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.PdfDownloader;
import unnamed.StatusBarUtils;
import unnamed.QuestionCardLoader;
import unnamed.CollectionUtils;
import unnamed.FragmentUtils;
import unnamed.EssayTypeChecker;
import unnamed.PageIndexHolder;
import unnamed.CollectionUtils2;
import unnamed.ExerciseRequests;
import unnamed.PureSolutionViewModel;
import unnamed.ViewStateHelper;

/**
 * Matches only the two course segments the pattern allows and copies that segment into tiCourse;
 * exerciseId and token come from request parameters.
 */
@Route(value = "/{tiCourse:(shenlun|zhyynl)}/analysis", priority = 1)
public class EssayAnalysisActivity extends BaseActivity implements PageIndexHolder {
    @RequestParam
    public long exerciseId;
    @PathVariable
    @RequestParam
    public String tiCourse = "shenlun";
    @RequestParam
    public String token;
    @BindView(R.id.exercise_bar)
    public ExerciseBar exerciseBar;
    @BindView(R.id.qm_switch_view)
    public QMSwitchView qmSwitchView;
    @BindView(R.id.control_bar)
    public View controlBar;
    @BindView(R.id.essay_material_page)
    public EssayExerciseMaterialPage essayMaterialPage;
    @BindView(R.id.essay_question_page)
    public EssayAnalysisQuestionPage essayQuestionPage;

    /**
     * Set by loadExercise in this order, each before the next request starts; exercise and
     * paperSolution are written on the IO thread inside the chain, exerciseReport on the main
     * thread, and each stays null until its request succeeds.
     */
    public Exercise exercise;
    public PaperSolution paperSolution;
    public ShenlunExerciseReport exerciseReport;
    /**
     * Created in initQuickAsk; loadQuestionCard depends on it being set.
     */
    public QuestionCardLoader analysisViewModel;

    public QuickAskHelper quickAskHelper;

    /**
     * Returns 0 in manual mode, before the exercise loads, or when there is no sheet, and
     * otherwise the sheet's type. Every EssayTypeChecker branch in this class reads this value, so
     * in manual mode those branches see 0 rather than the real type.
     */
    public int getSheetType() {
        if (isManualMode()) {
            return 0;
        }
        if (exercise == null) {
            return 0;
        }
        Sheet sheet = exercise.getSheet();
        return sheet == null ? 0 : sheet.getType();
    }

    @Override
    public String getTiCourse() {
        return tiCourse;
    }

    /**
     * Chains three requests, and each flatMap stores its result in a field before starting the
     * next. The write to exercise must come before createSolutionObservable, because that method
     * reads the type through getSheetType. A failure at any step shows the server-error toast and
     * closes the screen; bindData runs only after the report arrives.
     */
    public void loadExercise() {
        createExerciseObservable().flatMap(exercise1 -> {
            exercise = exercise1;
            return createSolutionObservable(exercise1);
        }).flatMap(paperSolution1 -> {
            paperSolution = paperSolution1;
            return createReportObservable();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ShenlunExerciseReport>() {
                    @Override
                    public void onNext(ShenlunExerciseReport shenlunExerciseReport) {
                        super.onNext(shenlunExerciseReport);
                        exerciseReport = shenlunExerciseReport;
                        bindData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ViewStateHelper.toast(getString(R.string.tip_load_failed_server_error));
                        finish();
                    }
                });
    }

    /**
     * Routes the bar's back button through onBackPressed, so a full-screen video first returns to
     * portrait. Shows the question page first. The slide callbacks registered here read
     * exerciseReport, which is set only after loading finishes.
     */
    public final void initListeners() {
        exerciseBar.setListener(new ActionBar.DefaultActionBarListener() {
            @Override
            public boolean interceptBackClick() {
                onBackPressed();
                return true;
            }
        });
        exerciseBar.setItemClickListener(R.id.question_bar_download, view -> {
            onDownloadClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        exerciseBar.setItemClickListener(R.id.question_bar_more, view -> {
            PopupMenuHelper.SolutionMenuFactory solutionMenuFactory = new PopupMenuHelper.SolutionMenuFactory();
            solutionMenuFactory.createSolutionMenu(EssayAnalysisActivity.this)
                    .showAsDropDown(view, 0, DensityUtils.dp2px(6.0F));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        qmSwitchView.setClickCallbacks(this::showQuestionPage, this::showMaterialPage);
        showQuestionPage();

        // On a real change, pauses the video registered under the old index and loads the
        // quick-ask card for the new index when the analyses array covers it; the material page is
        // synced even when the index did not change.
        essayQuestionPage.setQuestionSlideListener((oldIndex, newIndex) -> {
            if (oldIndex != newIndex) {
                VipVideoView view = VipVideoView.VideoViewManager.getInstance().getViewById(oldIndex);
                if (view != null) {
                    view.pauseVideo();
                }

                if (exerciseReport.getAnalyses() != null && newIndex < exerciseReport.getAnalyses().length
                        && exerciseReport.getAnalyses()[newIndex] != null) {
                    loadQuestionCard(exerciseReport.getAnalyses()[newIndex].getQuestionId());
                }
            }
            syncMaterialPage(newIndex);
        });
        essayMaterialPage.setMaterialSlideListener(this::syncQuestionPage);
    }

    public final void bindData() {
        // Keys cached images by exercise: for example, id 42 gives the prefix "solution_42_". The
        // request-param exerciseId is used when exercise is null.
        ImageCacheHelper.setKeyPrefix(this, String.format("solution_%s_", exercise != null ?
                exercise.getId() : exerciseId));

        // Creates quickAskHelper and analysisViewModel, which loadQuestionCard and the slide
        // listener need, and shows the first question's card.
        initQuickAsk();
        showQuestions(exerciseId, isManualMode(), paperSolution.getQuestions());

        // Hands the questions to the question page and resets its mode; the pure solutions
        // requested next are attached to that page whenever they arrive.
        showPaper(paperSolution);
        loadPureSolutions(paperSolution.getQuestions());

        exerciseBar.setItemVisible(R.id.question_bar_download, isDownloadVisible());
    }

    /**
     * Only single questions and question groups get pure solutions. Question ids are narrowed to
     * int for the factory. The provider is asked for PureSolutionViewModel, but the factory always
     * supplies an AnalysisSolutionViewModel holding these ids and the course.
     */
    public final void loadPureSolutions(List<ShenlunQuestion> questions) {
        Sheet sheet = exercise.getSheet();
        if (sheet == null) {
            return;
        }
        if (!(EssayTypeChecker.isSingleQuestion(getSheetType()) || EssayTypeChecker.isQuestionGroup(getSheetType()))) {
            return;
        }

        List<Integer> mixSolutionQuestionIds = new ArrayList<>();
        for (ShenlunQuestion question : questions) {
            mixSolutionQuestionIds.add((int) question.getId());
        }

        ViewModelProviders.of(this, createSolutionFactory(CollectionUtils.toIntArray(mixSolutionQuestionIds)))
                .get(PureSolutionViewModel.class)
                .getSolutions()
                .observe(this, solutions -> {
                    // An empty result leaves the page's solutions unchanged.
                    if (CollectionUtils.isEmpty(solutions)) {
                        return;
                    }
                    Map<Long, PureSolution> map = new HashMap<>();
                    for (PureSolution solution : solutions) {
                        // Keeps only solutions with a positive id and a non-empty source; when an
                        // id repeats, the later entry replaces the earlier one.
                        if (solution.getId() > 0 && !StringUtils.isEmpty(solution.getSource())) {
                            map.put(solution.getId(), solution);
                        }
                    }
                    essayQuestionPage.setSolutions(map);
                });
    }

    public void showQuestions(final long id, final boolean manualMode, final List<ShenlunQuestion> questions) {
        // Indexes diagnoses by question id; when two share an id, the later one wins, and with no
        // diagnoses the map stays empty.
        final HashMap<Long, QuestionDiagnose> diagnoses = new HashMap<>();
        ArrayList<QuestionDiagnose> diagnosesList = new ArrayList<>();
        if (!ArrayUtils.isEmptyArray(exerciseReport.getDiagnoses())) {
            diagnosesList.addAll(Arrays.asList(exerciseReport.getDiagnoses()));
            if (diagnosesList.size() > 0) {
                for (QuestionDiagnose questionDiagnose : diagnosesList) {
                    diagnoses.put(questionDiagnose.getQuestionId(), questionDiagnose);
                }
            }
        }
        // Reads the raw sheet type, which, unlike getSheetType, is not zeroed in manual mode. This
        // value goes to the page, while getSheetType picks the branch.
        int type = 0;
        Sheet sheet = exercise.getSheet();
        if (sheet != null) {
            type = sheet.getType();
        }

        if (EssayTypeChecker.isPrimeManual(getSheetType())) {
            // Prime manual reports carry their own answer list, so the report is cast to that
            // subtype.
            List<PrimeManualUserAnswer> myAnswer = ((PrimeManualExerciseReport) exerciseReport).getPrimeManualUserAnswers();
            essayQuestionPage.refreshPrimeManualAnswers(id,
                    type,
                    manualMode,
                    exerciseReport.getType(),
                    questions,
                    exercise.getUserAnswers(),
                    diagnoses,
                    exerciseReport.getAnalyses(),
                    myAnswer);
        } else if (EssayTypeChecker.isManual(getSheetType())) {
            // Collects the ids of answers that name a teacher (id above 0); a teacher who appears
            // on several answers is listed once per answer.
            final List<Integer> teacherIds = new ArrayList<>();
            List<ManualUserAnswer> myAnswer = ((ManualExerciseReport) exerciseReport).getVipCoachUserAnswers();
            if (!CollectionUtils.isEmpty(myAnswer)) {
                for (ManualUserAnswer userAnswer : myAnswer) {
                    if (userAnswer.getTeacherId() > 0) {
                        teacherIds.add(userAnswer.getTeacherId());
                    }
                }
            }

            final int tmpType = type;
            // Fetches the teachers first. On failure the page is still refreshed, with null in
            // place of the teacher list.
            new TeacherApi().getTeachers(teacherIds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<List<Teacher>>() {
                        @Override
                        public void onNext(List<Teacher> teachers) {
                            super.onNext(teachers);
                            essayQuestionPage.refreshWithManualAnswers(
                                    id,
                                    tmpType,
                                    manualMode,
                                    exerciseReport.getType(),
                                    questions,
                                    exercise.getUserAnswers(),
                                    diagnoses,
                                    exerciseReport.getAnalyses(),
                                    myAnswer,
                                    teachers);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            essayQuestionPage.refreshWithManualAnswers(
                                    id,
                                    tmpType,
                                    manualMode,
                                    exerciseReport.getType(),
                                    questions,
                                    exercise.getUserAnswers(),
                                    diagnoses,
                                    exerciseReport.getAnalyses(),
                                    myAnswer,
                                    null);
                        }
                    });
        } else {
            // Every other sheet type gets the plain analysis refresh, without manual answers.
            essayQuestionPage.refreshAnalysis(id,
                    type,
                    manualMode,
                    exerciseReport.getType(),
                    questions,
                    exercise.getUserAnswers(),
                    diagnoses,
                    exerciseReport.getAnalyses());
        }
    }

    public final void showPaper(PaperSolution paper) {
        // Without a sheet, a new Sheet carrying the paper's name is passed to both pages.
        Sheet sheet = exercise.getSheet();
        if (sheet == null) {
            sheet = new Sheet();
            sheet.setName(paper.getName());
        }
        essayMaterialPage.setSolution(paper, sheet);
        List<ShenlunQuestion> questions = paper.getQuestions();

        // Registers a lookup from question id to question by scanning the paper's questions in
        // order; an unknown id yields null.
        ExerciseEventUtils.initViewModel(this, exercise, true, questionId -> {
            if (paper != null) {
                if (!CollectionUtils2.isEmpty(paper.getQuestions())) {
                    for (BaseQuestion baseQuestion : paper.getQuestions()) {
                        if (baseQuestion.getId() == questionId) {
                            return baseQuestion;
                        }
                    }
                }
            }
            return null;
        });
        essayQuestionPage.setQuestions(questions, sheet);
        resetQuestionPage();
        // Logs the analysis page view for the first question only.
        if (CollectionUtils2.isNotEmpty(questions) && questions.get(0) != null) {
            ExerciseEventUtils.logQuestionAnalysisPage(this, questions.get(0).getId(), tiCourse);
        }
    }

    /**
     * Shows a cached card at once. Otherwise it observes the card's LiveData before starting the
     * load, so the result reaches quickAskHelper when it arrives.
     */
    public final void loadQuestionCard(long id) {
        if (analysisViewModel.hasData(id)) {
            quickAskHelper.showEntry(id, analysisViewModel.getData(id));
        } else {
            analysisViewModel.getLiveData(id).observe(this,
                    card -> quickAskHelper.showEntry(id, card));
            analysisViewModel.loadItem(id);
        }
    }

    public void resetQuestionPage() {
        // Sheet type 176 selects mode 2. Any other type, including the 0 returned in manual mode
        // or when there is no sheet, selects mode 0.
        if (!(getSheetType() == 176)) {
            essayQuestionPage.setMode(0);
        } else {
            essayQuestionPage.setMode(2);
        }
    }

    @Override
    public int getBannerType() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.essay_analysis_activity;
    }

    public final void initQuickAsk() {
        // Uses entry mode 4 in manual mode and 3 otherwise, the same value given to the card
        // loader below.
        quickAskHelper = new QuickAskHelper(this, findViewById(android.R.id.content), "shenlun",
                exercise.getId(), isManualMode() ? 4 : 3);
        analysisViewModel = ViewModelProviders.of(this).get(QuestionCardLoader.class);
        // The loader gets the request-param exerciseId, while quickAskHelper above gets the loaded
        // exercise's id.
        analysisViewModel.initialize(exerciseId, exercise == null ? null : exercise.getSheet(),
                isManualMode() ? 4 : 3, Arrays.asList(1, 2), exerciseReport.getAnalyses());

        // A null or zero-length analyses array loads no card here.
        if (exerciseReport.getAnalyses() != null && exerciseReport.getAnalyses().length > 0
                && exerciseReport.getAnalyses()[0] != null) {
            loadQuestionCard(exerciseReport.getAnalyses()[0].getQuestionId());
        }
    }

    /**
     * Switches page visibility and the switch's selected tab together, so they stay in step.
     */
    public final void showMaterialPage() {
        essayMaterialPage.setVisibility(View.VISIBLE);
        essayQuestionPage.setVisibility(View.GONE);
        qmSwitchView.selectMaterial();
    }

    public final void showQuestionPage() {
        essayMaterialPage.setVisibility(View.GONE);
        essayQuestionPage.setVisibility(View.VISIBLE);
        qmSwitchView.selectQuestion();
    }

    @Override
    public void onPageChanged(int position) {
    }

    @Override
    public List<Long> getQuestionIds() {
        List<Long> ids = new LinkedList<>();
        if (paperSolution == null) {
            return ids;
        }

        for (ShenlunQuestion question : paperSolution.getQuestions()) {
            ids.add(question.getId());
        }
        return ids;
    }

    /**
     * Moves the material page only for question groups whose sheet has a name. The question index
     * is used unchanged, so questions and materials correspond by position.
     */
    public final void syncMaterialPage(int questionIndex) {
        Sheet sheet = exercise.getSheet();
        if (!EssayTypeChecker.isQuestionGroup(getSheetType()) || StringUtils.isEmpty(sheet.getName())) {
            return;
        }
        essayMaterialPage.setCurrentMaterial(questionIndex);
    }

    /**
     * A material slide moves the question page to the same index, under the same conditions as
     * syncMaterialPage.
     */
    public final void syncQuestionPage(int exerciseIndex) {
        Sheet sheet = exercise.getSheet();
        if (!EssayTypeChecker.isQuestionGroup(getSheetType()) || StringUtils.isEmpty(sheet.getName())) {
            return;
        }
        essayQuestionPage.setCurrentQuestion(exerciseIndex);
    }

    /**
     * exerciseId is 0 when the parameter is missing, so 0 and negative values count as absent.
     */
    public boolean hasExerciseId() {
        return exerciseId > 0;
    }

    /**
     * When a video is full screen, back returns it to portrait instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        VipVideoView view = VipVideoView.VideoViewManager.getInstance().getCurrentView();
        if (view != null && view.isFullScreen()) {
            view.switchToPortrait();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean isFontScaleEnabled() {
        return true;
    }

    @Override
    public boolean isNightModeSupported() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rejects a missing id before any request is made and closes the screen at once.
        if (!hasExerciseId()) {
            ViewStateHelper.toast("非法调用");
            finish();
            return;
        }

        // Makes the status bar translucent with color 0 and light mode.
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), 0);
        StatusBarUtils.setLightMode(getWindow());

        // loadExercise only starts the asynchronous chain, so the listeners are installed before
        // any data is bound.
        loadExercise();
        initListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the VipVideoView registry that the slide listener and onBackPressed look up.
        VipVideoView.VideoViewManager.getInstance().clear();
    }

    /**
     * Fixed to true here; bindData sets the download item's visibility from it.
     */
    public boolean isDownloadVisible() {
        return true;
    }

    /**
     * Fixed to false here, so getSheetType is not zeroed for this reason and quick-ask uses mode
     * 3.
     */
    public boolean isManualMode() {
        return false;
    }

    public Observable<Exercise> createExerciseObservable() {
        return StringUtils.isEmpty(token)
                ? BlockingApiClient.create(() -> ExerciseRequests.getExercise(tiCourse, exerciseId))
                : BlockingApiClient.create(() -> ExerciseRequests.getExerciseWithToken(tiCourse, exerciseId, token));
    }

    public Observable<ShenlunExerciseReport> createReportObservable() {
        return ExerciseRequests.getExerciseReport(tiCourse, exerciseId);
    }

    public Observable<PaperSolution> createSolutionObservable(Exercise exercise) {
        // Picks the request by sheet type in this order: first, a paper with a positive paper id;
        // then a single question, sending only the first question id (ids [7, 9] request 7); then
        // a question group, sending all ids. Otherwise the joined ids are fetched and a
        // PaperSolution is assembled locally. sheet is dereferenced here, so it must be non-null.
        Sheet sheet = exercise.getSheet();
        if (EssayTypeChecker.isPaper(getSheetType()) && sheet.getPaperId() > 0) {
            return BlockingApiClient.create(() -> ExerciseRequests.getPaperSolution(tiCourse, sheet.getPaperId()));
        } else if (EssayTypeChecker.isSingleQuestion(getSheetType()) && !ArrayUtils.isEmptyInts(sheet.getQuestionIds())) {
            return BlockingApiClient.create(() -> ExerciseRequests.getSolutionByExercise(tiCourse, sheet.getQuestionIds()[0]));
        } else if (EssayTypeChecker.isQuestionGroup(getSheetType()) && !ArrayUtils.isEmptyInts(sheet.getQuestionIds())) {
            return BlockingApiClient.create(() -> ExerciseRequests.getPaperSolutionByQuestions(tiCourse, sheet.getQuestionIds()));
        } else {
            // Builds the paper from the sheet's questions and their materials
            return SolutionApi.getInstance().fetchSolutions(tiCourse, ExerciseRequests.joinIds(sheet.getQuestionIds()))
                    .flatMap(wrapper -> {
                        // The assembled paper takes the sheet's name, the fetched questions and
                        // materials, and the exercise id as its own id.
                        PaperSolution solution = new PaperSolution();
                        solution.setQuestions(wrapper.solutions);
                        solution.setMaterials(wrapper.materials);
                        solution.setName(sheet.getName());
                        solution.setId(exerciseId);
                        return Observable.just(solution);
                    });
        }
    }

    public final ViewModelProvider.Factory createSolutionFactory(int[] ids) {
        // Captures tiCourse now; a later change to that field is not seen by the factory.
        return new AnalysisSolutionFactory(this, ids);
    }

    @Override
    public void onVipVideoState(boolean isFullScreen, long auto) {
        FragmentUtils.shiftPage(this, isFullScreen, auto);
    }

    public boolean supportsCorrection() {
        return true;
    }

    public void onDownloadClick() {
        if (UserManager.getInstance().isDataLoaded()) {
            getSelf();
            LoginHelper.toLogin(this, false);
            return;
        }
        // Stops without feedback when the paper, the exercise or its sheet is not loaded yet.
        if (paperSolution == null || exercise == null || exercise.getSheet() == null) {
            return;
        }
        if (!supportsCorrection()) {
            ViewStateHelper.toast("当前暂无批改");
            return;
        }

        Sheet sheet = exercise.getSheet();
        String title = sheet.getName();
        // Uses the paper's name as the title when the sheet has none.
        if (StringUtils.isEmpty(title)) {
            title = paperSolution.getName();
        }
        PdfInfo.ExercisePdfInfo pdfInfo = null;
        PdfDownloader.download(this,
                pdfInfo.createExerciseSolution(tiCourse, exerciseId, title));

    }
}
