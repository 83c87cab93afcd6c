/*
 * Browse screen for all questions of one keypoint; the ids are fetched from the question bank API
 * for the course. The keypoint id comes from the route path, and the saved position is kept per
 * keypoint under a "keypoint_" suffix.
 */
package com.vallenix.android.gwy.question.browse;

import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.KeypointSolutionApi;
import unnamed.RetrofitServiceCache;
import unnamed.QuestionBankApiUrls;
import io.reactivex.Observable;

@Route("/{tiCourse}/keypoint/{keypointId}/solution")
public class KeypointSolutionActivity extends BaseBrowseActivity {

    @PathVariable
    public String tiCourse;
    @RequestParam
    public String title;
    @PathVariable
    public long keypointId;

    @Override
    public Observable<List<Long>> createQuestionIdsSource() {
        // The service is resolved against the course-specific base URL, and the base class
        // subscribes to it on the io scheduler.
        return RetrofitServiceCache.getDefault()
                                   .getService(QuestionBankApiUrls.getBaseUrl(tiCourse), KeypointSolutionApi.class)
                                   .fetchQuestionIds(keypointId);
    }

    @Override
    public String getBrowseTitle() {
        return title;
    }

    @Override
    public String getTiCourse() {
        return tiCourse;
    }

    @Override
    public String getCacheSuffix() {
        // Example: keypointId 5 gives suffix "keypoint_5", which keeps separate positions for
        // different keypoints.
        return "keypoint_" + keypointId;
    }
}
