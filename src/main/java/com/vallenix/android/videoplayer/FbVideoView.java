/*
 * Extends PlayerView with a lazily created AudioPlayer: the first setVideoPath builds it, attaches
 * its underlying player to the view and hands it the stored listener. Most control calls are
 * forwarded and do nothing while no player exists, and release drops the player so the next
 * setVideoPath builds a fresh one. A scale type of 100 clips drawing to a centred circle rebuilt
 * whenever the size changes, while other values go to setResizeMode. The screen is kept on and the
 * built-in controller is turned off.
 */
package com.vallenix.android.videoplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.TextureView;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import unnamed.AudioPlayer;
import unnamed.MediaCacheConfig;
import com.google.android.exoplayer2.Player;

import unnamed.AudioPlayerCallback;

public class FbVideoView extends PlayerView {

    public AudioPlayer player;
    // 100 clips the video to a circle; any other value is used as the resize mode
    public int scaleType = 0;
    public Path clipPath;
    /**
     * Kept so that a player created later by setVideoPath receives it; if a player already exists
     * it gets the listener at once.
     */
    public AudioPlayerCallback mediaListener;

    public FbVideoView(Context context) {
        super(context);
        setup(context);
    }

    public FbVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public FbVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    public final void setup(Context context) {
        setKeepScreenOn(true);
        setUseController(false);
    }

    @Override
    public final void setUseController(boolean useController) {
        super.setUseController(useController);
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void start() {
        if (player != null) {
            player.start();
        }
    }

    public void seekTo(int position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    public void play() {
        if (player != null) {
            player.play();
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The clip is applied before super draws the children, so the whole video surface is drawn
        // inside the circle.
        if (scaleType == 100 && clipPath != null) {
            canvas.clipPath(clipPath);
        }
        super.dispatchDraw(canvas);
    }

    public int getCurrentPosition() {
        // The long position is narrowed to int, so positions above Integer.MAX_VALUE milliseconds,
        // about 24.8 days, would wrap.
        return player == null ? 0 : (int) player.getCurrentPosition();
    }

    public int getDuration() {
        return player == null ? 0 : (int) player.getDuration();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (scaleType == 100) {
            // Integer division centres the circle; a 300 by 200 view gives centre (150, 100) and
            // radius 100.
            clipPath = new Path();
            clipPath.addCircle(w / 2, h / 2, Math.min(w, h) / 2, Path.Direction.CW);
        }
    }

    public void setMediaListener(AudioPlayerCallback mediaListener) {
        this.mediaListener = mediaListener;
        if (player != null) {
            player.setListener(mediaListener);
        }
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
        if (scaleType == 100) {
            setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            clipPath = new Path();
            // Called before layout, width and height are 0, so the path is a zero-radius circle
            // until onSizeChanged rebuilds it.
            clipPath.addCircle(getWidth() / 2, getHeight() / 2, Math.min(getWidth(), getHeight()) / 2, Path.Direction.CW);
            invalidate();
        } else {
            setResizeMode(scaleType);
        }
    }

    public void setVideoPath(String path) {
        setVideoPath(path, (MediaCacheConfig) null);
    }

    public void setVideoListener(Player.Listener videoListener) {
        // Unlike the other forwarders this has no null check, so setVideoPath must have created
        // the player first.
        player.getPlayer().addListener(videoListener);
    }

    public void setVideoTextureView(TextureView textureView) {
        if (player != null) {
            player.getPlayer().setVideoTextureView(textureView);
        }
    }

    /**
     * True builds a default cache config from the context; false loads without caching.
     */
    public void setVideoPath(String path, boolean useCache) {
        setVideoPath(path, useCache ? new MediaCacheConfig.Builder(getContext())
                .build() : null);
    }

    public void setVideoPath(String path, MediaCacheConfig mediaCacheConfig) {
        // Reuses an existing player for each new path, so the listener and view attachment are set
        // up only once per player.
        if (player == null) {
            player = new AudioPlayer(getContext());
            setPlayer(player.getPlayer());
            player.setListener(mediaListener);
        }
        player.setVideoPath(path, mediaCacheConfig);
    }
}
