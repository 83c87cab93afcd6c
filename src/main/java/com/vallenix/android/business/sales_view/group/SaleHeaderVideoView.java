/*
 * Plays a video in a sales header and swaps the header's static parts for the video while it
 * plays. bindPlayerViews finds the header views through a ViewHelper2 and sets their starting
 * look. It stores a progressListener that switches between header and video on progress and
 * completion. It then moves this view into player_container and returns the player it takes out.
 * setVideo starts playback with a callback that forwards progress and completion to
 * progressListener and reports start, progress and end to the ElementClickListener. The playing
 * flag, shared by both paths, decides the video container's visibility whenever the views are
 * bound again.
 */
package com.vallenix.android.business.sales_view.group;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.sales_view.SaleVideoView;
import com.vallenix.android.business.sales_view.SalesElement;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AudioPlayerCallback;
import unnamed.ElementClickListener;
import unnamed.ViewHelper2;

public class SaleHeaderVideoView extends SaleVideoView {
    /**
     * Set on each progress tick and cleared on completion, so binding the views again mid-playback
     * keeps the video container visible instead of hiding it.
     */
    private boolean playing = false;

    public SaleHeaderVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SaleHeaderVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SaleHeaderVideoView(Context context) {
        super(context);
    }

    @Override
    public SaleVideoView bindPlayerViews(ViewHelper2 helper) {
        // The first child starts transparent so the header background shows through; onProgress
        // turns it white once video frames arrive.
        getChildAt(0).setBackgroundColor(Color.TRANSPARENT);
        View container = helper.findView(R.id.video_container);
        if (container != null) {
            container.setBackgroundColor(Color.TRANSPARENT);
            container.setVisibility(playing ? View.VISIBLE : View.GONE);
        }
        // The header play icon opens full screen rather than starting playback here; the click is
        // then reported to analytics.
        helper.setOnClickListener(R.id.header_video_play_icon, v -> {
            toggleFullScreen();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        View bigIcon = helper.findView(R.id.video_play_big);
        if (bigIcon != null) {
            // Alpha 0 makes the big play icon invisible while it keeps its place in the layout.
            bigIcon.setAlpha(0);
        }

        // progressListener is inherited state that the callback built in setVideo forwards to, so
        // the header only reacts to playback after this method has run.
        progressListener = new AudioPlayerCallback() {
            @Override
            public void onProgress(int current_position, int total_position) {
                super.onProgress(current_position, total_position);
                // Every progress tick repeats these settings, so the first tick is what switches
                // the header from background and play icon to the video container.
                playing = true;
                getChildAt(0).setBackgroundColor(Color.WHITE);
                helper.setVisibility(R.id.header_video_bg, View.INVISIBLE);
                helper.setVisible(R.id.header_video_play_icon, false);
                helper.setVisible(R.id.video_container, true);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Completion undoes each change made in onProgress, bringing back the header
                // background and play icon.
                playing = false;
                getChildAt(0).setBackgroundColor(Color.TRANSPARENT);
                helper.setVisibility(R.id.header_video_bg, View.VISIBLE);
                helper.setVisible(R.id.header_video_play_icon, true);
                helper.setVisible(R.id.video_container, false);
            }
        };
        // Move this view into the player container and return the player it replaced
        ViewGroup screenContainer = (ViewGroup) helper.findView(R.id.player_container);
        // When this view already sits in the container nothing moves and null is returned, so a
        // caller gets a replaced player only from the first move.
        if (getParent() == screenContainer) {
            return null;
        }
        SaleVideoView player = null;
        if (getParent() != screenContainer) {
            // A view can have only one parent, so this view is detached from its current parent
            // before it is appended to the container in place of the child with id player.
            player = screenContainer.findViewById(R.id.player);
            screenContainer.removeView(player);
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup)getParent()).removeView(this);
            }
            screenContainer.addView(this);
        }
        return player;
    }

    @Override
    public void setVideo(SalesElement element, ElementClickListener listener) {
        super.setVideo("", element.videoUrl, 0, new AudioPlayerCallback() {
            @Override
            public void onStop() {
                super.onStop();
                // A stop is reported as an end, the same as a completion.
                listener.onVideoEnd(element);
            }

            @Override
            public void onProgress(int current_position, int total_position) {
                super.onProgress(current_position, total_position);
                if (progressListener != null) {
                    progressListener.onProgress(current_position, total_position);
                }
                // The header views are updated first, and the outside listener then gets the same
                // positions.
                listener.onVideoProgress(element, current_position, total_position);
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
            public void onStart() {
                super.onStart();
                listener.onVideoStart(element);
            }
        });
    }
}
