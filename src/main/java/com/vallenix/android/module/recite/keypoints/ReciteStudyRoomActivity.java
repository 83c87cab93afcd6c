/*
 * Shows the recite report page of a study room sheet reached by the route with a material id. The
 * router fills materialId from the path, and startTime and liveMode from request parameters.
 * onCreate then writes the material id into the title view, with the layout taken from
 * getLayoutResId.
 */
package com.vallenix.android.module.recite.keypoints;

import android.os.Bundle;
import android.widget.TextView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.recite.R;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

/**
 * Recite report of a study room sheet (opened from the study room and its playback).
 */
@Route("/recite/study/room/{materialId}")
public class ReciteStudyRoomActivity extends BaseActivity {
    @PathVariable
    public long materialId;

    @RequestParam
    public long startTime;

    @RequestParam
    public boolean liveMode;

    @Override
    public int getLayoutResId() {
        return R.layout.recite_study_room_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = findViewById(R.id.title);
        // The title shows the raw number as text, so material id 42 is shown as "42".
        titleView.setText(String.valueOf(materialId));
    }

    @Override
    public String getPageName() {
        return "memo.studyroom";
    }
}
