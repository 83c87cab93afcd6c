/*
 * Routes an external link to a course's exercise screens and then closes itself, drawing nothing,
 * since it has no layout and a transparent window. When a positive exercise id is given, it opens
 * the report if exerciseState is 1 and the exercise itself otherwise. Without an id, it asks the
 * router to create an exercise of type 114 linked to mkdsId and logs a statistics event.
 */
package com.vallenix.android.gwy.mkds.router;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.RequestParams;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;

@Route({"/{tiCourse}/mkds/external/exercise"})
public class ExternalExerciseRouter extends BaseActivity {

    @PathVariable
    public String tiCourse;
    @RequestParam
    public long exerciseId;
    @RequestParam
    public int mkdsId;
    @RequestParam
    public int exerciseState = -1;

    @Override
    public int getLayoutResId() {
        return 0;
    }
    @Override
    public int getWindowBackgroundColor() {
        return android.R.color.transparent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero, the default when the parameter is missing, takes the create path, and so do
        // negative ids.
        if (exerciseId > 0) {
            if (exerciseState == 1) {
                Router.getInstance().open(this, String.format("/%s/report?exerciseId=%s", tiCourse, exerciseId));
            } else {
                Router.getInstance().open(this, String.format("/%s/exercise/%s", tiCourse, exerciseId));
            }
        } else {
            RequestParams requestParams = new RequestParams();
            requestParams.addParam("type", 114);
            requestParams.addParam("memberjamId", mkdsId);
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.uri(String.format("/%s/exercise/create", tiCourse));
            builder.extra("createForm", requestParams);
            RouteRequest request = builder.build();
            Router.getInstance().route(this, request);

            StatisticsLogger.trackWithId(10012928L);
        }
        // Runs after every branch, so this routing screen does not stay on the back stack.
        finish();
    }
}
