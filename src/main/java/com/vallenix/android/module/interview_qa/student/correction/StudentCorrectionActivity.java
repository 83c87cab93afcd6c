/*
 * Shows a student's corrected interview exercise, building on CorrectionBaseActivity for pager
 * setup and teardown. The activity supplies the detail request built from the kePrefix base URL,
 * the per-question fragments and the title. Once the pager is set up, the title bar's right button
 * reflects the exercise's comment flags. It routes to the evaluate page, and an OK result from
 * that page marks the exercise as commented. On destroy it releases the shared correction data for
 * this exerciseId.
 */
package com.vallenix.android.module.interview_qa.student.correction;

import unnamed.InterviewQaService;
import unnamed.InterviewQaApis;
import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.module.interview_qa.base.CorrectionBaseActivity;
import com.vallenix.android.module.interview_qa.data.ExerciseDetail;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import unnamed.CorrectionApi;
import unnamed.CorrectionDataManager;
import io.reactivex.Observable;
import unnamed.RetrofitServiceCache;
import unnamed.RouteRequest;
import unnamed.Router;

@Route("/{kePrefix}/interview/qa/student/correction")
public class StudentCorrectionActivity extends CorrectionBaseActivity {
    /**
     * Links the evaluate route's result back to onActivityResult.
     */
    private static final int REQ_COMMENT_EVALUATE = 100;

    @PathVariable
    public String kePrefix;

    @Override
    public void setupQuestionPager(ExerciseDetail exerciseDetail) {
        super.setupQuestionPager(exerciseDetail);
        // The button state comes from the freshly loaded detail, so it must run after the base
        // setup has stored it.
        updateTitleBar(exerciseDetail.isCanUserComment(), exerciseDetail.isHasUserComment());
    }

    @Override
    public StudentCorrectionFragment createQuestionFragment(ExerciseDetail exerciseDetail,
                                                            int index) {
        return StudentCorrectionFragment.newInstance(exerciseDetail, index);
    }

    public final void updateTitleBar(boolean canUserComment, boolean hasUserComment) {
        titleBar.setRightText(hasUserComment ? "已评价" : "评价");

        // The colour is gray only when both flags are false, which matches the early return in
        // onRightClick, where the click does nothing.
        titleBar.setRightTextColor(canUserComment || hasUserComment ?
                R.color.fb_blue : R.color.interview_qa_time_gray);

        // Each call replaces the listener, so clicks always use the latest flags captured here.
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                if (!canUserComment && !hasUserComment) {
                    return;
                }

                Router router = Router.getInstance();
                BaseActivity activity = StudentCorrectionActivity.this.getSelf();

                RouteRequest.Builder requestBuilder = new RouteRequest.Builder();
                // For example, kePrefix "abc" gives the path "/abc/interview/qa/evaluate".
                requestBuilder.setPath(String.format("/%s/interview/qa/evaluate", kePrefix));
                requestBuilder.setRequestCode(REQ_COMMENT_EVALUATE);
                requestBuilder.addParam("exerciseId", exerciseId);
                requestBuilder.addParam("hasUserComment", hasUserComment);
                router.route(activity, requestBuilder.build());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the evaluate page returns OK, the title shows commented. Clicks still route
        // because hasUserComment is now true.
        if (requestCode == REQ_COMMENT_EVALUATE && resultCode == Activity.RESULT_OK) {
            updateTitleBar(false, true);
        }
    }

    @Override
    public void onDestroy() {
        // Frees the cached correction data for this exercise before the base teardown.
        CorrectionDataManager.getInstance().release(exerciseId);
        super.onDestroy();
    }

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.interview_qa_simulate);
    }

    @Override
    public Observable<BaseRsp<ExerciseDetail>> createExerciseRequest() {
        // The service is looked up per kePrefix base URL, so different prefixes reach different
        // hosts.
        return RetrofitServiceCache.getDefault().getService(InterviewQaApis.getBaseUrl(kePrefix), InterviewQaService.class).getExerciseDetail(exerciseId);
    }
}
