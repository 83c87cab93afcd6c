/*
 * Previews a paper or a single question before the user picks it for a lecture, with the course
 * and lecture id taken from the route path and the content id and question type from request
 * parameters. onCreate wires the back, tab and select buttons and then loads the solution: on
 * success both pages are filled and the select button appears with the material tab active, on
 * failure the select button is made invisible. Tapping select shows a loading dialog and posts the
 * choice; PrimeManualPreviewActivity$1 handles the reply and opens the lecture's home page.
 */
package com.vallenix.android.essay.prime_manual.preview;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.essay.feature.exercise.ui.EssayExerciseMaterialPage;
import com.vallenix.android.essay.feature.exercise.ui.EssayExerciseQuestionPage;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.question.common.data.shenlun.question.PaperSolution;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.PrimeManualProvider;
import io.reactivex.Observable;

@Route("/{tiCourse}/prime_manual/{lectureId}/preview")
public class PrimeManualPreviewActivity extends BaseActivity {

    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.select)
    public TextView select;

    @BindView(R.id.essay_material_page)
    public EssayExerciseMaterialPage essayMaterialPage;
    @BindView(R.id.essay_question_page)
    public EssayExerciseQuestionPage essayQuestionPage;

    @BindView(R.id.material_view)
    public TextView materialView;
    @BindView(R.id.question_view)
    public TextView questionView;

    /**
     * Defaults to -1 when the parameter is absent; only the value 2 loads a single-question
     * solution.
     */
    @RequestParam
    public int questionType = -1;

    /**
     * Identifies the previewed content in both the solution request and the selection request.
     */
    @RequestParam
    public long contentId;

    @PathVariable
    public String tiCourse;
    @PathVariable
    public long lectureId;

    // Accessors for the inherited dialog manager and self reference, used by PrimeManualPreviewActivity$1.
    public static DialogManager getDialogManager(PrimeManualPreviewActivity activity) {
        return activity.dialogManager;
    }

    public static BaseActivity getSelfActivity(PrimeManualPreviewActivity activity) {
        activity.getSelf();
        return activity;
    }

    /**
     * Returns the same dialog manager as getDialogManager.
     */
    public static DialogManager getErrorDialogManager(PrimeManualPreviewActivity activity) {
        return activity.dialogManager;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.essay_prime_preview_question_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so it is expected to have set them.
        super.onCreate(savedInstanceState);
        back.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        materialView.setOnClickListener(v -> {
            showMaterialPage();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        questionView.setOnClickListener(v -> {
            showQuestionPage();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        select.setOnClickListener(v -> {
            // The dialog opens before the request starts and is closed by
            // PrimeManualPreviewActivity$1 on either outcome.
            dialogManager.showDialog(getSelf(), "");
            PrimeManualProvider.getApi().selectContent(lectureId, contentId, questionType)
                    .subscribe(new PrimeManualPreviewActivity$1(this));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Until this request resolves, the select button keeps the visibility it has in the
        // layout.
        requestSolution()
                .subscribe(new ApiObserverNew<PaperSolution>() {
                    @Override
                    public void handleError(Throwable throwable) {
                        super.handleError(throwable);
                        select.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onData(PaperSolution solution) {

                        // One Sheet named after the solution is shared by both pages.
                        Sheet sheet = new Sheet();
                        sheet.setName(solution.getName());
                        essayMaterialPage.setSolution(solution, sheet);
                        essayQuestionPage.setQuestions(solution.getQuestions(), sheet);
                        select.setVisibility(View.VISIBLE);
                        showMaterialPage();
                    }
                });
    }

    public final Observable<PaperSolution> requestSolution() {
        // A question type of 2 fetches one question's solution; any other value, including the
        // default -1, fetches the whole paper.
        if (questionType == 2) {
            return PrimeManualProvider.getApi().getQuestionSolution(tiCourse, contentId);
        } else {
            return PrimeManualProvider.getApi().getPaperSolution(tiCourse, contentId);
        }
    }

    /**
     * The two tab methods mirror each other: one page visible, the other gone, and the tab labels'
     * activated states follow.
     */
    public final void showMaterialPage() {
        essayMaterialPage.setVisibility(View.VISIBLE);
        materialView.setActivated(true);
        essayQuestionPage.setVisibility(View.GONE);
        questionView.setActivated(false);
    }

    public final void showQuestionPage() {
        essayQuestionPage.setVisibility(View.VISIBLE);
        questionView.setActivated(true);
        essayMaterialPage.setVisibility(View.GONE);
        materialView.setActivated(false);
    }
}
