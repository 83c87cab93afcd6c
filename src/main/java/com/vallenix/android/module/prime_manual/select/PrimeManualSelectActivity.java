/*
 * Menu screen with three entries; each opens another routed screen for the same course and lecture
 * through open. open passes this screen's questionType and rootKeypointId on as request
 * parameters. questionType decides which entries show: the paper list for -1 or 2, the question
 * list for any value but 2, while search always shows. Each click handler reports the click to the
 * analytics helper after acting.
 */
package com.vallenix.android.module.prime_manual.select;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.prime_manual.R;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ViewHelper2;

/**
 * Where the user picks the question of a manual review: by searching, from a paper, or from the
 * question list of the lecture. A questionType of -1 allows both papers and questions.
 */
@Route({"/{tiCourse}/prime_manual/{lectureId}/select"})
public class PrimeManualSelectActivity extends BaseActivity {

    @PathVariable
    public String tiCourse;
    @PathVariable
    public long lectureId;
    // The default of -1 shows both the paper and the question entries.
    @RequestParam
    public int questionType = -1;
    @RequestParam
    public int rootKeypointId;

    @Override
    public int getLayoutResId() {
        return R.layout.prime_manual_select_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewHelper2 views = new ViewHelper2(findViewById(R.id.content_container));
        views.setOnClick(R.id.back, v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        views.setOnClick(R.id.search_entry, v -> {
            open(String.format("/%s/prime_manual/%s/search", tiCourse, lectureId));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // A paper can be reviewed only when no single question type is asked for, or papers are.
        views.setVisible(R.id.paper_entry, questionType == -1 || questionType == 2);
        views.setOnClick(R.id.paper_entry, v -> {
            open(String.format("/%s/prime/%s/paper/list", tiCourse, lectureId));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Example: questionType 2 shows only the paper entry, 1 only the question entry, and -1
        // both.
        views.setVisible(R.id.question_entry, questionType != 2);
        views.setOnClick(R.id.question_entry, v -> {
            open(String.format("/%s/prime/%s/question/list", tiCourse, lectureId));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void open(String path) {
        RouteRequest.Builder builder = new RouteRequest.Builder();
        builder.uri(path);
        // Passing both values on keeps the same filter on the next screen, whose fields carry the
        // same names and the same -1 default.
        builder.addParam("questionType", questionType);
        builder.addParam("rootKeypointId", rootKeypointId);
        Router.getInstance().openRequest(this, builder.build());
    }
}
