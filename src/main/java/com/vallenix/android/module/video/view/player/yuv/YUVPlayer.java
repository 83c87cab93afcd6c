/*
 * Wraps the YUV texture view with a background thread that paces frames to it. Callers configure
 * rendering with setupPlayback and then call startThread. enqueueFrame puts frames into the
 * thread's blocking queue, and the thread takes them one at a time, pairs each with the view's
 * current position and hands it to the view. The same thread tracks gaps between frames and
 * reports loading to the listener on the UI thread: true when frames stop, false when they resume.
 * stopThread ends the loop and drops the thread reference.
 */
package com.vallenix.android.module.video.view.player.yuv;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.databinding.VideoYuvPlayerBinding;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import unnamed.AppContextHolder;
import unnamed.Consumer;
import unnamed.SpeakerStateModel;

public class YUVPlayer extends FbLinearLayout {
    public VideoYuvPlayerBinding binding;

    public PlayerThread playThread;

    public Consumer<Boolean> loadingListener;

    public YUVPlayer(Context context) {
        super(context);
    }

    public YUVPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YUVPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);

        binding = VideoYuvPlayerBinding.inflate(inflater, this, true);
    }

    public void setupPlayback(int scaleType, boolean replaceGreenOnAlpha, Consumer<Boolean> loadingListener) {
        binding.player.initRenderer(scaleType, replaceGreenOnAlpha);
        this.loadingListener = loadingListener;
    }

    /**
     * Frames that arrive while no thread exists are dropped, not buffered.
     */
    public void enqueueFrame(SpeakerStateModel.SpeakerState speakerState) {
        if (playThread != null) {
            playThread.enqueue(speakerState);
        }
    }

    /**
     * Reuses a thread whose loop is still active; otherwise builds a new one with the listener
     * stored by setupPlayback, so setupPlayback should come first.
     */
    public void startThread() {
        if (playThread != null && playThread.isRunning()) {
            return;
        }
        playThread = new PlayerThread(binding.player, loadingListener);
        playThread.start();
    }

    /**
     * The thread exits after its current poll returns, which waits at most 100 ms, and frames
     * still in its queue are never rendered.
     */
    public void stopThread() {
        if (playThread != null) {
            playThread.stopRunning();
            playThread = null;
        }
    }

    public Bitmap getBitmap() {
        return binding.player.getBitmap();
    }

    public static class PlayerThread extends Thread {
        public YUVGLTextureView view;
        public boolean running;
        public Consumer<Boolean> listener;
        public LinkedBlockingQueue<SpeakerStateModel.SpeakerState> frameQueue;

        // record last render time
        public long lastFrameTime = 0;
        // true while no frames are arriving
        public boolean stalled = true;

        public PlayerThread(YUVGLTextureView view, Consumer<Boolean> listener) {
            this.view = view;
            this.listener = listener;
            this.frameQueue = new LinkedBlockingQueue<>();
        }

        /**
         * Reads the view's position and size at render time, so each frame carries the layout
         * current when it is drawn rather than when it was queued.
         */
        public final void renderFrame(SpeakerStateModel.SpeakerState speakerState) {
            SpeakerStateModel.ViewPosition viewPosition = new SpeakerStateModel.ViewPosition(view.getX(), view.getY(), view.getWidth(), view.getHeight());
            this.view.queueFrame(new SpeakerStateModel(speakerState, viewPosition));
        }

        public final boolean isRunning() {
            return running;
        }

        /**
         * The queue is unbounded, so put never waits for capacity; null states are ignored.
         */
        public final void enqueue(SpeakerStateModel.SpeakerState speakerState) {
            if (frameQueue != null && speakerState != null) {
                try {
                    frameQueue.put(speakerState);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        public final void stopRunning() {
            running = false;
        }

        @Override
        public void run() {
            super.run();
            running = true;
            while (running) {
                try {
                    // The timed poll lets the loop recheck running at least every 100 ms even when
                    // no frames arrive.
                    SpeakerStateModel.SpeakerState speakerState = frameQueue.poll(100, TimeUnit.MILLISECONDS);
                    if (running) {
                        if (speakerState == null) {
                            // Example: with the last frame at 10,000 ms, a null poll at 13,050 ms
                            // gives a 3,050 ms gap, which is over 3,000, so loading is reported
                            // once and stalled stays true until the next frame.
                            if (!stalled && System.currentTimeMillis() - lastFrameTime > 3 * 1000) {
                                stalled = true;
                                AppContextHolder.getInstance().runOnUiThread(() -> {
                                    if (listener != null) {
                                        listener.accept(true);
                                    }
                                });
                            }
                            continue;
                        }

                        // stalled starts true, so the very first frame reports loading false.
                        if (stalled) {
                            stalled = false;
                            AppContextHolder.getInstance().runOnUiThread(() -> {
                                if (listener != null) {
                                    listener.accept(false);
                                }
                            });
                        }
                        renderFrame(speakerState);
                        lastFrameTime = System.currentTimeMillis();
                    } else {
                        break;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
