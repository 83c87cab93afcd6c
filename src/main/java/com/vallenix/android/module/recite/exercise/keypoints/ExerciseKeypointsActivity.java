/*
 * Routed screen at /reciteExercise/{exerciseId} whose id comes from the path and fromJingpinban
 * from the request, both filled through the router annotations. onCreate shows only a title bar
 * with the key-point title, so neither value is read here.
 */
package com.vallenix.android.module.recite.exercise.keypoints;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

/**
 * Key points of one recite exercise (a task of the jingpinban plan).
 */
@Route("/reciteExercise/{exerciseId}")
public class ExerciseKeypointsActivity extends BaseActivity {
    @PathVariable
    public long exerciseId;
    @RequestParam
    public boolean fromJingpinban;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("知识点背诵");
        setContentView(titleBar);
    }
}
