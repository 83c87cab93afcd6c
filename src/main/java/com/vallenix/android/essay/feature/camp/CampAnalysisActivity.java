/*
 * Shows the analysis of a camp essay exercise named by productId and exerciseId from the route. It
 * reuses the essay analysis screen, forces question page mode 1, hides download and applies camp
 * styling after creation. Solutions are loaded from the camp solution URL and the list response is
 * converted by CampUtils.Solution.toPaperSolution.
 */
package com.vallenix.android.essay.feature.camp;

import android.os.Bundle;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.essay.feature.exercise.activity.EssayAnalysisActivity;
import com.vallenix.android.question.common.data.shenlun.question.PaperSolution;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import unnamed.RequestParams;
import unnamed.BlockingApiClient;
import io.reactivex.Observable;
import unnamed.SolutionListTypeToken;
import unnamed.CampActivityHelper;

@Route("/shenlun/camp/{productId}/analysis/{exerciseId}")
public class CampAnalysisActivity extends EssayAnalysisActivity {
    @PathVariable
    public int productId;
    @PathVariable
    public int exerciseId;

    @Override
    public void resetQuestionPage() {
        essayQuestionPage.setMode(1);
    }

    @Override
    public boolean isDownloadVisible() {
        return false;
    }

    @Override
    public boolean hasExerciseId() {
        // Both route ids must be positive; missing path values stay at 0 and fail this check.
        return exerciseId > 0 && productId > 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after the base onCreate.
        CampActivityHelper.apply(this);
    }

    @Override
    public Observable<PaperSolution> createSolutionObservable(Exercise exercise) {
        // For productId 12 and exerciseId 34 the URL ends in
        // "/extreme/12/34/extremeShenlunSolution", and the list it returns is merged into one
        // PaperSolution.
        return BlockingApiClient.create(() -> CampUtils.Solution.toPaperSolution(BlockingApiClient.request(
                String.format(CampUtils.extremeSolutionUrlFormat, productId, exerciseId),
                new RequestParams(),
                new SolutionListTypeToken(CampAnalysisActivity.this).getType(),
                false)));
    }
}
