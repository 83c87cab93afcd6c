/*
 * Connects one YUV video view to one user's frames from a live engine and stops that view's player
 * when an Android lifecycle is destroyed. The constructor registers for lifecycle events and adds
 * an engine callback that passes on only the matching user's frames; show and hide switch the view
 * on and off in between.
 */
package com.vallenix.android.zixi.bszx.room;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.view.player.yuv.YUVVideoView;

import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.SpeakerStateModel;

public class VideoComponent implements LifecycleObserver {

    public YUVVideoView videoView;

    public VideoComponent(final LifecycleOwner owner, final YUVVideoView view, Live live, final long userId) {
        this.videoView = view;
        owner.getLifecycle().addObserver(this);
        // The callback uses the view parameter rather than the field, so frames keep going to the
        // original view even if videoView is reassigned later; the int userid is widened to long
        // for the comparison.
        live.addEngineCallback(new EngineCallback(){
            @Override
            public void onVideoYUV(int type, int userid, SpeakerStateModel.SpeakerState speakerState) {
                if(userid != userId) return;
                view.enqueueFrame(speakerState);
            }
        });
    }

    /**
     * Clears the video flag together with the Android visibility, and show sets both back, so the
     * two always change in step.
     */
    public void hide() {
        videoView.setVideoVisible(false);
        videoView.setVisibility(View.GONE);
    }

    public void show() {
        videoView.setVideoVisible(true);
        videoView.setVisibility(View.VISIBLE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        videoView.stopPlayer();
    }
}
