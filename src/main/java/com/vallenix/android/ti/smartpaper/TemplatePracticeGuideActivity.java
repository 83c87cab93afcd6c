/*
 * Shows a one-page guide for template practice and turns its buttons into actions: starting a new
 * template exercise or downloading an exercise PDF. The guide fragment built in createFragments
 * and any fragment attached later both get guideListener, so button clicks reach this activity's
 * methods. createExercise opens the exercise creation route for tiCourse and then closes the
 * guide. downloadExercise requests exercise info for tiCourse and passes the resulting question
 * document to PdfDownloader. tiCourse comes from the route path, and both actions depend on it.
 */
package com.vallenix.android.ti.smartpaper;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.question.common.CreateExerciseApi;
import com.vallenix.android.question.common.pdf.PdfInfo;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ti.R;
import com.vallenix.android.ti.paperlist.data.ExerciseInfo;

import unnamed.DownloadExerciseApi;
import unnamed.LoginHelper;
import unnamed.PdfDownloader;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.UserManager;
import unnamed.ViewStateHelper;

@Route("/{tiCourse}/smartpaper/guide")
public class TemplatePracticeGuideActivity extends BaseGuideActivity {

    /**
     * Filled from the {tiCourse} segment of the route path and used by both the download request
     * and the creation route.
     */
    @PathVariable
    public String tiCourse;

    @Override
    public void  onFragmentAttached(Fragment fragment, Bundle savedInstanceState) {
        super.onFragmentAttached(fragment, savedInstanceState);

        // The listener is not part of saved state, so a fragment attached again after recreation
        // needs its arguments and listener set here.
        if (fragment instanceof TemplatePaperGuideFragment) {
            Bundle args = TemplatePaperGuideFragment.createArguments(0,
                    R.string.functions_template_practice,
                    R.string.template_practice_guide_desc,
                    R.string.template_practice_lets_go);
            ((TemplatePaperGuideFragment) fragment).setArguments(args);
            ((TemplatePaperGuideFragment) fragment).setListener(guideListener);
        }
    }

    @Override
    public FbFragment[] createFragments() {
        TemplatePaperGuideFragment fragment =
                TemplatePaperGuideFragment.newInstance(R.drawable.ti_smart_paper_icon,
                        R.string.functions_template_practice,
                        R.string.template_practice_guide_desc,
                        R.string.template_practice_lets_go);
        fragment.setListener(guideListener);
        return new TemplatePaperGuideFragment[]{fragment};
    }

    @Override
    public String getPageName() {
        return "mockpaper";
    }

    public final void downloadExercise() {
        new DownloadExerciseApi(tiCourse) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // The base error handling runs first, then a short toast is shown and the guide
                // stays open.
                ViewStateHelper.toast("\u4e0b\u8f7d\u5931\u8d25");
            }

            @Override
            public void deliverSuccess(ExerciseInfo exerciseInfo) {
                super.deliverSuccess(exerciseInfo);
                PdfInfo.ExercisePdfInfo pdfInfo = null;
                PdfDownloader.download(getSelf(),
                        pdfInfo.createExerciseQuestion(tiCourse, exerciseInfo.getExerciseId(),
                                exerciseInfo.getSheetName()));
            }
        }.enqueue(getSelf());
    }

    public final void createExercise() {
        // Example: tiCourse "abc" gives the path /abc/exercise/create, with a template creation
        // form and the constant 13 as the from parameter.
        RouteRequest routeRequest = new RouteRequest.RouteRequestBuilder()
                .path(String.format("/%s/exercise/create", tiCourse))
                .param("createForm", CreateExerciseApi.CreateExerciseForm.genTemplateForm())
                .param("from", 13)
                .build();

        Router.getInstance().open(getSelf(), routeRequest);

        // The guide is finished after navigation, so going back from the new page does not return
        // to it.
        finish();
    }

    /**
     * Public field so createFragments and onFragmentAttached hand the same listener instance to
     * the fragment.
     */
    public TemplatePaperGuideFragment.ActionListener guideListener =
            new TemplatePaperGuideFragment.ActionListener() {
        @Override
        public void onNextClick() {
            createExercise();
        }

        @Override
        public void onDownloadClick() {
            if (UserManager.getInstance().isDataLoaded()) {
                LoginHelper.login(getSelf(), false);
            } else {
                downloadExercise();
            }
        }
    };
}
