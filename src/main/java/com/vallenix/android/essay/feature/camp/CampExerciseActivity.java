/*
 * Runs a camp essay exercise named by productId and exerciseId from the route, on top of the
 * general essay exercise screen. Download is disabled. The camp helper is applied after creation
 * and again on every elapsed-time tick. The light status bar is set each time the material or
 * question page is shown, and the translucent one when answer input opens. Solutions come from the
 * same camp solution URL as the analysis screen, read with a different type token. The report
 * opens through the router on a mixed-report path.
 */
package com.vallenix.android.essay.feature.camp;

import android.os.Bundle;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.essay.feature.exercise.activity.EssayExerciseActivity;
import com.vallenix.android.essay.feature.exercise.activity.ShenlunExerciseViewModel;
import com.vallenix.android.question.common.data.shenlun.question.PaperSolution;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import java.util.Locale;

import unnamed.RequestParams;
import unnamed.RouteRequest;
import unnamed.BlockingApiClient;
import unnamed.Router;
import io.reactivex.Observable;
import unnamed.StatusBarUtils;
import unnamed.CampActivityHelper;
import unnamed.CampExerciseSolutionListTypeToken;
import unnamed.ExerciseLoader;

@Route("/shenlun/camp/{productId}/exercise/{exerciseId}")
public class CampExerciseActivity extends EssayExerciseActivity {
    @PathVariable
    public int productId;
    @PathVariable
    public long exerciseId;

    @Override
    public boolean isValidParams(ExerciseLoader params) {
        // Validity depends only on the two route ids, not on the loader passed in.
        return exerciseId > 0 && productId > 0;
    }

    @Override
    public boolean isDownloadEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CampActivityHelper.apply(this);
    }

    @Override
    public void showMaterialPage() {
        super.showMaterialPage();
        // Set after the base call so this light style is the one left once the page is shown.
        StatusBarUtils.setLightStatusBar(getWindow());
    }

    @Override
    public void showQuestionPage() {
        super.showQuestionPage();
        StatusBarUtils.setLightStatusBar(getWindow());
    }

    @Override
    public void onElapsedTick(int passTime) {
        super.onElapsedTick(passTime);

        // Camp styling is reapplied on every tick, not only once in onCreate.
        CampActivityHelper.apply(this);
    }

    @Override
    public Observable<PaperSolution> loadPaperSolution(Exercise exercise) {
        // Same URL as the camp analysis screen; the response is parsed as a solution list and
        // merged into one PaperSolution.
        return BlockingApiClient.create(() -> CampUtils.Solution.toPaperSolution(BlockingApiClient.request(
                String.format(CampUtils.extremeSolutionUrlFormat, productId, exerciseId),
                new RequestParams(),
                new CampExerciseSolutionListTypeToken(CampExerciseActivity.this).getType(),
                false)));
    }

    @Override
    public void openReport() {
        // Locale.US keeps the digits ASCII; productId 12 and exerciseId 34 give
        // "/shenlun/mix/report/12/34".
        RouteRequest request = new RouteRequest.Builder().setPath(String.format(Locale.US,
                "/shenlun/mix/report/%d/%d", productId, exerciseId)).build();
        Router.getInstance().open(this, request);
    }

    @Override
    public void finishWithResult(int socre, int state) {
        super.finishWithResult(state, state);
    }

    @Override
    public void openAnswerInput(EditMode editMode, int fromPage,
            final ShenlunExerciseViewModel.ExerciseState2 state) {
        super.openAnswerInput(editMode, fromPage, state);

        // Applied after the base call opens the answer input, so it replaces the status bar style
        // set for the pages.
        StatusBarUtils.setTranslucent(getWindow());
    }
}
