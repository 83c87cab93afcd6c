/*
 * Opens a quick-ask question on the essay analysis screen by fetching it by askId and turning it
 * into an exercise with one answer. The report and the solution are then built from that fetched
 * question instead of separate exercise lookups. The exercise observable's mapping stores the
 * question in quickAskQuestion, and the report and solution observables read that field. They must
 * therefore run only after the exercise has loaded.
 */
package com.vallenix.android.essay.extra_service;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.essay.feature.exercise.activity.EssayAnalysisActivity;
import com.vallenix.android.question.common.data.shenlun.question.PaperSolution;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.question.common.extra_service.quick_ask.QuickAskQuestion;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import unnamed.KeApiProvider;
import unnamed.BlockingApiClient;
import unnamed.ExerciseRequests;
import io.reactivex.Observable;

import java.util.HashMap;

@Route("/quickAsk/shenlunAnalysis/{askId}")
public class ShenlunQuickAskAnalysisActivity extends EssayAnalysisActivity {
    @PathVariable
    public long askId;
    public QuickAskQuestion quickAskQuestion;

    @Override
    public boolean hasExerciseId() {
        // A zero or negative askId from the route counts as no id.
        return askId > 0;
    }

    @Override
    public Observable<Exercise> createExerciseObservable() {
        return KeApiProvider.getKeApi().getAskedQuestion(askId).map(rsp -> {
            // Kept in a field so the report and solution observables can reuse this response.
            this.quickAskQuestion = rsp.getData();
            Exercise exercise = new Exercise();
            exercise.setId(quickAskQuestion.getTikuId());
            // The inherited exerciseId is given the same tiku id as the Exercise built here.
            exerciseId = quickAskQuestion.getTikuId();
            HashMap<Long, UserAnswer> userAnswers = new HashMap<>();
            // A single-entry map that keys the user's stored answer by the asked question's id.
            userAnswers.put(quickAskQuestion.getQuestionId(), quickAskQuestion.getUserAnswer());
            exercise.setUserAnswers(userAnswers);
            return exercise;
        });
    }

    @Override
    public Observable<ShenlunExerciseReport> createReportObservable() {
        ShenlunExerciseReport report = new ShenlunExerciseReport();
        // The report holds exactly one analysis, the one returned with the asked question.
        report.setAnalyses(new QuestionAnalysis[]{quickAskQuestion.getQuestionAnalysis()});
        return Observable.just(report);
    }

    @Override
    public Observable<PaperSolution> createSolutionObservable(Exercise exercise) {
        // The solution is looked up by the asked question's id under "shenlun" rather than from
        // the passed exercise.
        return BlockingApiClient.create(() -> ExerciseRequests.getSolutionByExercise("shenlun", quickAskQuestion.getQuestionId()));
    }
}
