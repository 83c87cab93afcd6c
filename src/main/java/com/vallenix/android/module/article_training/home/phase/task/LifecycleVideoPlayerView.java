/*
 * Video player view that follows a LifecycleOwner once one is handed to setLifecycleOwner: it
 * pauses on the owner's ON_PAUSE and, on ON_DESTROY, releases the player and stops observing.
 */
package com.vallenix.android.module.article_training.home.phase.task;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.vallenix.android.videoplayer.FbVideoPlayerView;

import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 生命周期
 */
public class LifecycleVideoPlayerView extends FbVideoPlayerView implements LifecycleObserver {

    public LifecycleOwner lifecycleOwner;

    public LifecycleVideoPlayerView(Context context) {
        super(context);
    }

    public LifecycleVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LifecycleVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        pause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        release();
        // Removing itself drops the owner's reference to this view after release.
        lifecycleOwner.getLifecycle().removeObserver(this);
    }

    /**
     * Must be called for the lifecycle hooks to run; onDestroy relies on the owner stored here.
     */
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        lifecycleOwner.getLifecycle().addObserver(this);
    }
}
