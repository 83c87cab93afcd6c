/*
 * Offline-mode room screen for the shuatiban course, reached by the /shuatiban/offline/inner
 * route. It adds exercise handling and an honor view on top of the shared offline player. For
 * KeTang episodes it wires an ExerciseActionHelper, an STBLivePresenter and a HonorHelper to the
 * player's engine. A RESULT_OK for request 526 resumes the exercise, and a back press first tries
 * to close the rank view.
 */
package com.vallenix.android.module.shuatiban.room;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.refact.webrtc.offline.OfflineActivity;
import com.vallenix.android.module.video.refact.webrtc.offline.OfflineTopBar;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.EpisodeUtils;
import unnamed.ExerciseActionHelper;

/**
 * 刷题班离线模式
 *
 */
@Route("/shuatiban/offline/inner/{kePrefix}/{episodeId}")
public class STBOfflineActivity extends OfflineActivity {
    /**
     * Taken from the route path and passed to HonorHelper together with shuatiId.
     */
    @PathVariable
    public long episodeId;
    @RequestParam
    public long shuatiId;
    @RequestParam
    public long taskId;

    /**
     * Both stay null unless initKeTangExercise sees a KeTang episode, which is why the callbacks
     * below check them.
     */
    public HonorHelper honorHelper;
    public STBLivePresenter livePresenter;

    @Override
    public void initKeTangExercise(@NonNull Episode episode, OfflineTopBar topBarContainer) {
        if (EpisodeUtils.isKeTang(episode)) {
            ExerciseActionHelper offlinePlayerPresenter = new ExerciseActionHelper();
            offlinePlayerPresenter.attach(this, topBarContainer);
            livePresenter = new STBLivePresenter(shuatiId, taskId, this, offlinePlayerPresenter);
            honorHelper = new HonorHelper((ViewGroup) findViewById(android.R.id.content), shuatiId, episodeId);
            // The presenter is bound last, once the honor helper it takes has been built over the
            // content view.
            livePresenter.bindEngine(getEngine(), honorHelper, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request 526 is handled here, and only RESULT_OK resumes the exercise. A 526 with
        // any other result is dropped without reaching the superclass.
        if (requestCode != 526) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == Activity.RESULT_OK) {
            if (livePresenter != null) {
                livePresenter.resumeExercise();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While a rank view is shown, back removes it and stays on this screen; otherwise the
        // normal back handling runs.
        if (honorHelper != null && honorHelper.removeRankView()) {
            return;
        }
        super.onBackPressed();
    }
}
