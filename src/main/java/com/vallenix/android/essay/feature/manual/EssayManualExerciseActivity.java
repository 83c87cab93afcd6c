/*
 * Runs a shenlun exercise whose answers come from uploaded images, with the keyboard, camera and
 * voice inputs hidden. One view model holds the loaded exercise and paper solution; the other
 * holds answers keyed by question id and handles image upload and saving. Showing an exercise
 * publishes it, draws the answer page and loads answers, and each change to the answer map redraws
 * the page and restores that question's elapsed time.
 */
package com.vallenix.android.essay.feature.manual;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.essay.feature.exercise.activity.EssayExerciseActivity;
import com.vallenix.android.essay.feature.exercise.activity.ShenlunExerciseDialogs;
import com.vallenix.android.essay.feature.exercise.activity.ShenlunExerciseViewModel;
import com.vallenix.android.essay.feature.manual.data.ManualUserAnswer;
import com.vallenix.android.essay.feature.manual.data.ManualUserAnswerRequest;
import com.vallenix.android.essay.feature.manual.guide.EssayManualExerciseGuideFragment;
import com.vallenix.android.essay.feature.manual.ui.ManualUploadStatusDialog;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.question.common.data.shenlun.question.ShenlunQuestion;
import com.vallenix.android.router.annotation.Route;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.UserManager;
import unnamed.CollectionUtils2;
import unnamed.EssayManualDemoDialog;
import unnamed.EssayTypeChecker;
import unnamed.LoginHelper;
import unnamed.ManualAnswerViewModel;
import unnamed.ManualExerciseViewModel;
import unnamed.MemberState;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import androidx.lifecycle.ViewModelProviders;

@Route("/shenlun/manual/exercise")
@Deprecated
public class EssayManualExerciseActivity extends EssayExerciseActivity {
    public ManualAnswerViewModel answerViewModel;
    public ManualExerciseViewModel exerciseViewModel;

    /**
     * The exercise model is built by a factory from tiCourse, and the answer model uses the
     * default one; every change to the answer map redraws the answer page.
     */
    public void initViewModels() {
        this.exerciseViewModel = ViewModelProviders.of(this,
                new ManualExerciseViewModel.Factory(this.tiCourse)).get(ManualExerciseViewModel.class);
        this.answerViewModel  = ViewModelProviders.of(this).get(ManualAnswerViewModel.class);
        answerViewModel.getAnswersLiveData().observe(this, m -> updateAnswerPage());
    }

    @Override
    public void setupViews(ShenlunExerciseViewModel.ExerciseState2 exerciseState) {
        super.setupViews(exerciseState);
        keyboardView.setVisibility(View.GONE);
        cameraView.setVisibility(View.GONE);
        voiceView.setVisibility(View.GONE);
    }

    public final void updateAnswerPage() {
        Map<Integer, ManualUserAnswer> answers = answerViewModel.getAnswersLiveData().getValue();
        // Re-keys answers from question id to the question's position in questions so the page can
        // look them up by index. Questions without a stored answer get no entry, and a missing or
        // empty answer map or question list leaves the map empty.
        Map<Integer, ManualUserAnswer> map = new HashMap<>();
        if (!CollectionUtils2.isEmptyMap(answers) && !CollectionUtils2.isEmpty(questions)) {
            for (int i = 0; i < questions.size(); i++) {
                ShenlunQuestion q = questions.get(i);
                if (answers.get(q.getId()) != null) {
                    map.put(i, answers.get(q.getId()));
                }
            }
        }
        essayQuestionPage.setManualData(map, () -> {
            DialogManager dialogManager = getDialogManager();
            new EssayManualDemoDialog(getSelf(), dialogManager).show();
        });

        loadAnswerTime(currentQuestionIndex);
    }

    @Override
    public void loadAnswerTime(int questionIndex) {
        // Elapsed time comes from the stored answer for that question and falls back to 0 when
        // answers are not loaded, the question list is empty or the question has no answer.
        ManualUserAnswer answer = (answerViewModel.getAnswersLiveData().getValue() == null || CollectionUtils2.isEmpty(questions)) ?
                null : answerViewModel.getAnswersLiveData().getValue().get(questions.get(questionIndex).getId());
        answerTime = answer != null ? answer.getElapsedTime() : 0;
        // Only sheet types that are neither untimed kind push a time to the tick display; the view
        // model derives it from the current question index and answerTime.
        if (!EssayTypeChecker.isUntimed(getSheetType()) && !EssayTypeChecker.isUntimedVariant(getSheetType())) {
            long time = viewModel.getQuestionTime(currentQuestionIndex, answerTime);
            onElapsedTick((int) time);
        }
    }

    @Override
    public void saveAnswerSilently(int index) {
        // Does nothing when the index is past the question list or the answers have not loaded.
        if (questions == null || questions.size() <= index || answerViewModel.getAnswersLiveData().getValue() == null) {
            return;
        }
        ManualUserAnswer answer = answerViewModel.getAnswersLiveData().getValue().get(questions.get(index).getId());
        ManualUserAnswerRequest answerRequest = new ManualUserAnswerRequest();
        // With a stored answer, its ids and image answers are sent again; otherwise a request
        // carrying only ids is built from the loaded exercise and its sheet. Both branches send
        // the current answerTime and the user id, or zero.
        if (answer != null) {
            answerRequest.setExerciseId(answer.getExerciseId());
            answerRequest.setSheetId(answer.getSheetId());
            answerRequest.setQuestionId(answer.getQuestionId());
            answerRequest.setElapsedTime(answerTime);
            answerRequest.setUserId(UserManager.getInstance().getUserIdOrZero());
            answerRequest.setAnswers(answer.getUserAnswers());
        } else {
            Exercise e = exerciseViewModel.getExerciseLiveData().getValue();
            answerRequest.setExerciseId(e.getId());
            answerRequest.setSheetId(e.getSheet().getId());
            answerRequest.setQuestionId((int) questions.get(index).getId());
            answerRequest.setElapsedTime(answerTime);
            answerRequest.setUserId(UserManager.getInstance().getUserIdOrZero());
        }
        answerViewModel.saveAnswer(exerciseId, answerRequest, false);
    }

    @Override
    public void openReport() {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.url("/shenlun/manual/report");
        builder.addParam("exerciseId", exerciseId);
        RouteRequest routeRequest = builder.build();
        Router.getInstance().open(getSelf(), routeRequest);
        StatisticsLogger.trackWithId(10020515L, "类型", getSheetTypeName(), "路径", "答题提交");
    }

    @Override
    public void onPostLoad() {
        // guideShown limits the guide to once per activity, and it appears only while MemberState
        // reports the manual guide as not shown; the exercise view is logged only in that branch.
        if (guideShown) {
            return;
        }
        boolean showGuide = !MemberState.getInstance().hasShownManualGuide();
        if (showGuide) {
            DialogManager dialogManager = getDialogManager();
            new EssayManualExerciseGuideFragment(getSelf(), dialogManager).show();
            guideShown = true;
            logExerciseView();
        }
    }

    @Override
    public void checkAndSubmit(ShenlunExerciseViewModel.ExerciseState2 exerciseInfo) {
        if (UserManager.getInstance().isDataLoaded()) {
            LoginHelper.toLogin(getSelf(), false);
        } else if (exerciseInfo.getExercise() == null) {
            return;
        } else {
            Map<Integer, ManualUserAnswer> answers = answerViewModel.getAnswersLiveData().getValue();
            // Counted as finished once every question has an entry and at least one entry holds answers
            boolean unfinished = true;
            // For three questions, a map with three entries where only one holds answers counts as
            // finished; a map with two entries counts as unfinished whatever it holds.
            if (answers != null && answers.size() == questions.size()) {
                for (Map.Entry<Integer, ManualUserAnswer> entry : answers.entrySet()) {
                    if (entry.getValue() != null && !CollectionUtils2.isEmpty(entry.getValue().getUserAnswers())) {
                        unfinished = false;
                        break;
                    }
                }
            }

            if (unfinished) {
                // Both dialogs receive submitExercise as their action, and the completion status
                // is logged afterward.
                ShenlunExerciseDialogs.showUnfinishedSubmitDialog(this, this::submitExercise);
            } else {
                ShenlunExerciseDialogs.showSubmitConfirmDialog(this, this::submitExercise);
            }
            StatisticsLogger.trackWithId(10020502L, "类型", getSheetTypeName(), "状态", unfinished ? "未完成" : "已完成");
        }
    }

    public final void uploadImages(List<Image> images) {
        // The status dialog opens before the upload starts. The images are attached to the current
        // question using the loaded exercise and sheet ids and the current answerTime, so the
        // exercise must already be loaded.
        presenter.showDialog(ManualUploadStatusDialog.class);
        answerViewModel.uploadImages(images, exerciseViewModel.getExerciseLiveData().getValue().getId(),
                exerciseViewModel.getExerciseLiveData().getValue().getSheet().getId(),
                questions.get(currentQuestionIndex).getId(), answerTime);
    }

    @Override
    public void showExercise(ShenlunExerciseViewModel.ExerciseState2 exerciseState) {
        super.showExercise(exerciseState);
        // Publishing the exercise and solution comes before updateAnswerPage and loadAnswers. The
        // first redraw uses whatever answers are held, and the observer set in initViewModels
        // redraws again once the loaded answers reach the map.
        exerciseViewModel.getExerciseLiveData().setValue(exerciseState.getExercise());
        exerciseViewModel.getPaperSolutionLiveData().setValue(exerciseState.paperSolution);
        updateAnswerPage();
        answerViewModel.loadAnswers(exerciseState.getExercise().getId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of picking answer images
        if (requestCode == 1901 || requestCode == 1902) {
            if (data != null) {
                // The image list is read from the extra keyed by the Image class name; a result
                // with no data is ignored.
                List<Image> images = (List<Image>) data.getSerializableExtra(Image.class.getName());
                uploadImages(images);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view model fields stay null until this runs, and the other methods here dereference
        // them.
        initViewModels();
    }
}
