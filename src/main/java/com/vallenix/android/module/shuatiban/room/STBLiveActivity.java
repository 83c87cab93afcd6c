/*
 * Live-class screen that adds exercise handling on top of LiveActivity. For supported episodes it
 * wires an ExerciseActionHelper, an STBLivePresenter and a HonorHelper to the live engine. It then
 * routes one activity result to the presenter and back presses to the rank overlay.
 */
package com.vallenix.android.module.shuatiban.room;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.refact.webrtc.live.LiveActivity;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.EpisodeUtils;
import unnamed.ExerciseActionHelper;

/**
 * episodeId is taken from the route path; shuatiId and taskId come from request parameters.
 */
@Route({"/shuatiban/live/inner/{kePrefix}/{episodeId}"})
public class STBLiveActivity extends LiveActivity {
    public HonorHelper honorHelper;
    @PathVariable
    public long episodeId;
    public STBLivePresenter presenter;
    @RequestParam
    public long shuatiId;
    @RequestParam
    public long taskId;

    @Override
    public void initExercisePresenter(@NonNull Episode episode) {
        // Unsupported episodes leave presenter and honorHelper null, which both overrides below
        // check for.
        if (EpisodeUtils.isSupported(episode)) {
            ExerciseActionHelper exerciseActionHelper = new ExerciseActionHelper();
            exerciseActionHelper.attach(this, this.topBar);
            this.presenter = new STBLivePresenter(this.shuatiId, this.taskId, this, exerciseActionHelper);
            this.honorHelper = new HonorHelper((ViewGroup) findViewById(android.R.id.content), this.shuatiId, this.episodeId);
            // true makes onExerciseStart pass openNow true when it loads a sheet.
            this.presenter.bindEngine(getEngine(), this.honorHelper, true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        STBLivePresenter sTBLivePresenter;
        // Request code 526 never reaches the superclass. A RESULT_OK (-1) result reloads the
        // remembered sheet; any other result is dropped.
        if (requestCode != 526) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == -1 && (sTBLivePresenter = this.presenter) != null) {
            sTBLivePresenter.resumeExercise();
        }
    }

    @Override
    public void onBackPressed() {
        HonorHelper honorHelper = this.honorHelper;
        // A showing rank overlay absorbs the back press; the activity goes back only when none was
        // removed.
        if (honorHelper == null || !honorHelper.removeRankView()) {
            super.onBackPressed();
        }
    }
}
