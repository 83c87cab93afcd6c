/*
 * Routed screen reached from the select menu, with the course and lecture in the path and
 * questionType and rootKeypointId as request values. onCreate only titles the shared pick-list
 * layout and wires its back button, which also reports the click to analytics.
 */
package com.vallenix.android.module.prime_manual.select.paper.list;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.prime_manual.R;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ViewHelper2;

/**
 * The papers a manual review of the lecture may pick from; it opens with the route's values and
 * shows its title over an empty list.
 */
@Route({"/{tiCourse}/prime/{lectureId}/paper/list"})
public class PaperListActivity extends BaseActivity {

    @PathVariable
    public String tiCourse;
    @PathVariable
    public long lectureId;
    @RequestParam
    public int questionType = -1;
    @RequestParam
    public int rootKeypointId;

    @Override
    public int getLayoutResId() {
        return R.layout.prime_manual_pick_list_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up under content_container of the pick-list layout, which
        // QuestionListActivity uses as well.
        ViewHelper2 views = new ViewHelper2(findViewById(R.id.content_container));
        views.setText(R.id.title, "选择试卷");
        views.setOnClick(R.id.back, v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
