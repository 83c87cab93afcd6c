/*
 * Shows the solution of one exercise on two switchable pages. onCreate binds the views and starts
 * on the question page. It then runs one background job that loads the exercise's sheet and, from
 * it, the paper solution. The result fills both pages; a failure shows a toast and closes the
 * screen. The sheet is kept in a field because both pages need it together with the solution.
 */
package com.vallenix.android.essay.feature.exercise.activity;

import android.os.Bundle;
import android.view.View;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.essay.feature.exercise.ui.EssayExerciseMaterialPage;
import com.vallenix.android.essay.feature.exercise.ui.EssaySolutionQuestionPage;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.essay.ui.QMSwitchView;
import com.vallenix.android.question.common.data.shenlun.question.PaperSolution;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.BlockingApiClient;
import unnamed.ApiSubscriber;
import unnamed.EssayTypeChecker;
import unnamed.ExerciseRequests;
import unnamed.ViewStateHelper;

/**
 * 申论解析: the materials and questions of an exercise with their reference answers, without a report.
 */
@Route(value = "/shenlun/solution", priority = 1)
public class EssaySolutionActivity extends BaseActivity {
    @RequestParam
    public long exerciseId;
    /**
     * Course key passed to every request this screen makes.
     */
    public String tiCourse = "shenlun";
    public Sheet sheet;
    public QMSwitchView qmSwitchView;
    public EssayExerciseMaterialPage essayMaterialPage;
    public EssaySolutionQuestionPage essayQuestionPage;

    @Override
    public int getLayoutResId() {
        return R.layout.essay_solution_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qmSwitchView = findViewById(R.id.qm_switch_view);
        essayMaterialPage = findViewById(R.id.essay_material_page);
        essayQuestionPage = findViewById(R.id.essay_question_page);
        // The first callback shows the question page and the second the material page.
        qmSwitchView.setClickCallbacks(() -> showPage(true), () -> showPage(false));
        // Questions are shown first, before any data has arrived.
        showPage(true);

        BlockingApiClient.create(() -> {
            // Assigned inside the job so that onNext can hand the same sheet to both pages.
            sheet = ExerciseRequests.getExercise(tiCourse, exerciseId).getSheet();
            // A paper-type sheet with a positive paper id loads the whole paper's solution. Any
            // other sheet, or a paper id of 0, loads a solution built from its question ids.
            return EssayTypeChecker.isPaper(sheet.getType()) && sheet.getPaperId() > 0
                    ? ExerciseRequests.getPaperSolution(tiCourse, sheet.getPaperId())
                    : ExerciseRequests.getPaperSolutionByQuestions(tiCourse, sheet.getQuestionIds());
        }).subscribe(new ApiSubscriber<PaperSolution>() {
            @Override
            public void onNext(PaperSolution solution) {
                super.onNext(solution);
                essayMaterialPage.setSolution(solution, sheet);
                essayQuestionPage.setQuestions(solution.getQuestions(), sheet);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failure of either request ends here, since both run in the same job.
                ViewStateHelper.toast(getString(R.string.tip_load_failed_server_error));
                finish();
            }
        });
    }

    /**
     * Always shows exactly one page and keeps the switch's selected tab in step with it.
     */
    public final void showPage(boolean question) {
        essayQuestionPage.setVisibility(question ? View.VISIBLE : View.GONE);
        essayMaterialPage.setVisibility(question ? View.GONE : View.VISIBLE);
        if (question) {
            qmSwitchView.selectQuestion();
        } else {
            qmSwitchView.selectMaterial();
        }
    }
}
