/*
 * A video player for sales elements that ties itself to the hosting screen's lifecycle. If the
 * view's context is a LifecycleOwner, pause runs on ON_PAUSE and release runs on ON_DESTROY.
 * setVideo loads the cover with Glide and wires player events to an ElementClickListener, and it
 * also forwards progress and completion to progressListener. bindPlayerViews installs that
 * progressListener and moves this view into a row's player container. The fullScreen2 flag is set
 * by play and cleared by release, and toggleFullScreen reads it to choose between start and play.
 */
package com.vallenix.android.business.sales_view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.Lifecycle;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import unnamed.AudioPlayerCallback;
import unnamed.ElementClickListener;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import com.bumptech.glide.Glide;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ViewHelper2;
import unnamed.Consumer;

public class SaleVideoView extends FbVideoPlayerView implements LifecycleObserver {

    public AudioPlayerCallback progressListener;
    public Consumer<Boolean> fullScreenCallback;
    /**
     * True from the first play() until release(). toggleFullScreen reads it to decide between
     * start() and play().
     */
    public boolean fullScreen2;

    public SaleVideoView(Context context) {
        super(context);
        // Every constructor registers with the lifecycle, so the view always gets lifecycle events
        // however it is inflated.
        registerLifecycle();
    }

    public SaleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerLifecycle();
    }

    public SaleVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerLifecycle();
    }

    @Override
    public void exitFullScreen() {
        super.exitFullScreen();
        if (fullScreenCallback != null) {
            // The callback hears false only after the base class has left full screen;
            // enterFullScreen below reports true the same way.
            fullScreenCallback.accept(false);
        }
    }

    @Override
    public void enterFullScreen() {
        super.enterFullScreen();
        if (fullScreenCallback != null) {
            fullScreenCallback.accept(true);
        }
    }

    @Override
    public void play() {
        super.play();
        this.fullScreen2 = true;
    }

    /**
     * Returns the player view this one displaced from the container, or null when this view is
     * already inside it. The progressListener is replaced on every call, including the early null
     * return.
     */
    public SaleVideoView bindPlayerViews(ViewHelper2 helper) {
        // Assumes the base player view has at least one child.
        getChildAt(0).setBackgroundColor(Color.WHITE);
        View videoContainer = helper.getView(R.id.video_container);
        if (videoContainer != null) {
            videoContainer.setBackgroundColor(Color.WHITE);
        }

        View videoPlay = helper.getView(R.id.video_play_big);
        if (videoPlay != null) {
            // Alpha 0 hides the big play button but leaves it laid out and still able to take
            // clicks.
            videoPlay.setAlpha(0.f);
        }

        progressListener = new AudioPlayerCallback() {
            @Override
            public void onProgress(int position, int duration) {
                super.onProgress(position, duration);
                // The duration label stays hidden while progress events arrive. On completion it
                // comes back and the big play button is removed.
                helper.setVisibility(R.id.duration, View.INVISIBLE);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                helper.setVisibility(R.id.duration, View.VISIBLE);
                helper.setVisibility(R.id.video_play_big, View.GONE);
            }
        };
        ViewGroup playerContainer = (ViewGroup) helper.getView(R.id.player_container);
        // Already in this container: nothing is moved, and null tells the caller no other player
        // was displaced.
        if (getParent() == playerContainer) {
            return null;
        }
        SaleVideoView oldPlayer = null;
        if (getParent() != playerContainer) {
            oldPlayer = playerContainer.findViewById(R.id.player);
            playerContainer.removeView(oldPlayer);
            // The view is detached from its current parent first because addView throws
            // IllegalStateException for a view that already has a parent.
            ViewParent viewParent = getParent();
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(this);
            }
            playerContainer.addView(this);
        }
        return oldPlayer;
    }

    public final void registerLifecycle() {
        this.setTrackViewLife(false);
        Context context = getContext();
        // A context that is not a LifecycleOwner gets no observer, so pause and release must then
        // be called by hand.
        if (context instanceof LifecycleOwner) {
            LifecycleOwner lifecycleOwner = (LifecycleOwner) context;
            lifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    /**
     * The annotation makes the lifecycle call this pause on ON_PAUSE; the override only delegates.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @Override
    public void pause() {
        super.pause();
    }

    public void toggleFullScreen() {
        // Once play() has run, start() is called; before that, or after release(), play() is
        // called.
        if (fullScreen2) {
            this.start();
        } else {
            this.play();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void release() {
        // Clearing the flag makes the next toggle call play() again. The registry entry is removed
        // under hashCode(), the same key setVideo passes to the base player.
        super.release();
        this.fullScreen2 = false;
        FbVideoPlayerView.PlayerRegistry.getInstance().unregister(hashCode());
    }

    public void setFullScreenCallback(Consumer<Boolean> fullScreenCallback) {
        this.fullScreenCallback = fullScreenCallback;
    }

    public void setVideo(final SalesElement element, final ElementClickListener listener) {
        Glide.with(this).load(element.coverUrl)
                .into(getCoverView());
        // hashCode() identifies this player to the base class and must match the key unregistered
        // in release().
        super.setVideo("",
                element.videoUrl,
                hashCode(),
                new AudioPlayerCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        listener.onVideoStart(element);
                    }

                    @Override
                    public void onProgress(int playedTime, int currentTime) {
                        super.onProgress(playedTime, currentTime);
                        // progressListener is read when each event fires, so bindPlayerViews can
                        // run before or after setVideo.
                        if (progressListener != null) {
                            progressListener.onProgress(playedTime, currentTime);
                        }
                        listener.onVideoProgress(element, playedTime, currentTime);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (progressListener != null) {
                            progressListener.onComplete();
                        }
                        listener.onVideoEnd(element);
                    }

                    @Override
                    public void onStop() {
                        super.onStop();
                        // A stop reports onVideoEnd just as completion does, so the listener
                        // cannot tell the two apart.
                        listener.onVideoEnd(element);
                    }
                });
    }
}
