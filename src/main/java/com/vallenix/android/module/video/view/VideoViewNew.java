/*
 * Shows a stream of rotated bitmap frames on a SurfaceView, drawing them on a background
 * DrawThread rather than the main thread. Callers put frames into the shared bitmapQueue, and the
 * running DrawThread polls it, fits each frame into the canvas, rotates and scales the canvas by
 * the frame's rotation and the scale type, and posts the result. The surface callback paints the
 * background and records the holder, and a thread starts only once a holder exists and shown is
 * true; surfaceDestroyed clears the holder, stops the thread and waits for it to end. The thread
 * reports loading changes back to the main thread, which toggles loadingView.
 */
package com.vallenix.android.module.video.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.RotationBitmap;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import unnamed.AppContextHolder;
import unnamed.Consumer;
import unnamed.DebugLoggable;
import unnamed.ViewUtils;
import unnamed.VisibilityControl;

@Deprecated
public class VideoViewNew extends FbLinearLayout implements DebugLoggable, VisibilityControl {
    @BindView(R.id.video_view_surface)
    public SurfaceView surfaceView;
    @BindView(R.id.video_view_not_open)
    public View notOpenView;
    @BindView(R.id.video_view_loading)
    public View loadingView;

    /**
     * Shared with every DrawThread started here, so frames queued while no thread runs wait for
     * the next one.
     */
    public LinkedBlockingQueue<RotationBitmap> bitmapQueue = new LinkedBlockingQueue<>();
    /**
     * Set by the surface create and change callbacks and cleared in surfaceDestroyed;
     * startDrawThread does nothing while it is null.
     */
    public SurfaceHolder surfaceHolder;
    public DrawThread drawThread;
    public boolean shown;
    /**
     * Opaque light grey in ARGB, painted on each surface create or change and behind every frame.
     */
    public int bgColor = 0xfff0f0f0;
    public ScaleType scaleType = ScaleType.CENTER_CROP;

    public VideoViewNew(Context context) {
        super(context);
    }

    public VideoViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.video_view_new, this);
        // Must run before the callback is added, because surfaceView is null until the binding
        // assigns it.
        ButterKnife.bind(this);

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                d("surfaceCreated");
                drawBackground(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                drawBackground(holder);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Cleared first so that a later startDrawThread call returns early instead of
                // starting a thread on a surface that is going away.
                surfaceHolder = null;
                // Kept locally because stopDrawThread sets the field to null before the join.
                DrawThread thread = drawThread;
                stopDrawThread();
                // Wait for the thread to finish any frame in progress before the surface goes away.
                if (thread != null) {
                    try {
                        thread.join();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }

            // Runs on both creation and size change; a second call while a thread runs only
            // repaints, since startDrawThread returns when the current thread is not stopped.
            public final void drawBackground(SurfaceHolder holder) {
                Canvas canvas = holder.lockCanvas();
                canvas.drawColor(bgColor);
                holder.unlockCanvasAndPost(canvas);
                surfaceHolder = holder;
                if (shown) {
                    startDrawThread();
                }
            }
        });
    }

    /**
     * A stopped thread is replaced by a new one that reads the same queue, so queued frames are
     * not lost.
     */
    public final void startDrawThread() {
        if (surfaceHolder == null) {
            return;
        }
        if (!shown) {
            return;
        }
        if (drawThread != null && !drawThread.isStopped()) {
            return;
        }
        // The draw thread delivers this callback through runOnMainThread, so the view change
        // happens on the main thread.
        drawThread = new DrawThread(bitmapQueue, surfaceHolder, bgColor, scaleType, loading -> {
            d("loading: " + loading);
            ViewUtils.setVisible(loadingView, loading);
        });
        drawThread.start();
    }

    /**
     * Only sets a flag: the thread leaves its loop at the next check, within about one 100 ms
     * poll, and may still finish a frame it is drawing.
     */
    public final void stopDrawThread() {
        if (drawThread != null) {
            drawThread.quit();
            drawThread = null;
        }
    }

    /**
     * Kept for threads started later and passed to the running thread, which uses it from its next
     * frame.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        if (drawThread != null) {
            drawThread.setBgColor(bgColor);
        }
    }

    public void setRadius(int radius) {
        if (drawThread != null) {
            drawThread.setRadius(radius);
        }
    }

    /**
     * Kept for threads started later and passed to the running thread.
     */
    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        if (drawThread != null) {
            drawThread.setScaleType(scaleType);
        }
    }

    public void setZOrderMediaOverlay(boolean b) {
        surfaceView.setZOrderMediaOverlay(b);
    }

    public void setZOrderOnTop(boolean b) {
        surfaceView.setZOrderOnTop(b);
    }

    @Override
    public void visible() {
        surfaceView.setVisibility(VISIBLE);
        if (shown) {
            startDrawThread();
        }
    }

    @Override
    public void invisible() {
        // Stopped before hiding so no more frames are posted to the hidden surface.
        stopDrawThread();
        surfaceView.setVisibility(INVISIBLE);
    }

    public static class DrawThread extends Thread implements DebugLoggable {
        public LinkedBlockingQueue<RotationBitmap> bitmapQueue;
        /**
         * Volatile so that quit() called from the main thread is seen by the loop in run().
         */
        public volatile boolean stopped;
        public SurfaceHolder surfaceHolder;
        public Paint paint;
        public Rect srcRect;
        public Rect dstRect;
        public int bgColor;
        public ScaleType scaleType;
        public Consumer<Boolean> loadingCallback;

        public long lastDrawTime = 0;
        /**
         * Starts true so that the first frame drawn reports loading as false exactly once.
         */
        public boolean loadingShown = true;

        public DrawThread(LinkedBlockingQueue<RotationBitmap> bitmapQueue,
                           SurfaceHolder surfaceHolder,
                           int bgColor,
                           ScaleType scaleType,
                           Consumer<Boolean> loadingCallback) {
            srcRect = new Rect();
            dstRect = new Rect();
            setName(String.format("DrawThread %s", this.hashCode()));
            this.loadingCallback = loadingCallback;
            this.bgColor = bgColor;
            // Any value other than FIT_CENTER, null included, becomes CENTER_CROP.
            if (scaleType == ScaleType.FIT_CENTER) {
                this.scaleType = scaleType;
            } else {
                this.scaleType = ScaleType.CENTER_CROP;
            }
            this.bitmapQueue = bitmapQueue;
            this.surfaceHolder = surfaceHolder;

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setDither(true);
        }

        public boolean isStopped() {
            return stopped;
        }

        public void quit() {
            stopped = true;
        }

        @Override
        public void run() {
            super.run();
            while (!stopped) {
                try {
                    // The 100 ms timeout makes the loop check stopped at least that often even
                    // when no frames arrive.
                    RotationBitmap rotationBitmap = bitmapQueue.poll(100, TimeUnit.MILLISECONDS);
                    // Checked again after the wait so that a frame taken after quit() is not
                    // drawn.
                    if (stopped) {
                        break;
                    }
                    if (rotationBitmap == null) {
                        // No frame for over a second: show the loading view again
                        if (!loadingShown && System.currentTimeMillis() - lastDrawTime > 1000) {
                            d("show loading:" + bitmapQueue.size());
                            loadingShown = true;
                            // Sent once per gap, because loadingShown stays true until the next
                            // frame arrives.
                            AppContextHolder.getInstance().runOnMainThread(() -> loadingCallback.accept(true));
                        }
                        continue;
                    }
                    if (loadingShown) {
                        loadingShown = false;
                        AppContextHolder.getInstance().runOnMainThread(() -> loadingCallback.accept(false));
                    }
                    drawBitmap(rotationBitmap);
                    // Stamped after drawing, so the one-second gap is measured from the end of the
                    // last draw.
                    lastDrawTime = System.currentTimeMillis();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Example: a 1280x720 frame (rate 1.778) on a 1080x1920 canvas (rate 0.5625) gets dstRect
         * 1080x607 at top 656; with CENTER_CROP and rotation 0 the scale is 1920/607, about 3.16,
         * so the height fills the canvas and the sides are cut off. With rotation 90, 720/1280 is
         * not greater than 0.5625, so the scale is 1080/607, about 1.78, and the turned 607x1080
         * rectangle grows to about 1080x1921.
         */
        public final void drawBitmap(RotationBitmap rotationBitmap) {
            if (surfaceHolder == null) {
                return;
            }
            Canvas canvas = surfaceHolder.lockCanvas();
            // lockCanvas gives null when the surface is not ready, and the frame is then skipped.
            if (canvas == null) {
                return;
            }
            try {
                Bitmap bmp = rotationBitmap.bitmap;
                int bmpW = bmp.getWidth();
                int bmpH = bmp.getHeight();
                float bmpRate = bmpW * 1f / bmpH;

                int canvasW = canvas.getWidth();
                int canvasH = canvas.getHeight();
                float canvasRate = canvasW * 1f / canvasH;

                srcRect.left = 0;
                srcRect.right = bmpW;
                srcRect.top = 0;
                srcRect.bottom = bmpH;

                int destW;
                int destH;
                // Fits the frame inside the canvas at its own aspect ratio, matching the width
                // when the frame is wider and the height otherwise, and centers it.
                if (bmpRate > canvasRate) {
                    destW = canvasW;
                    destH = (int) (canvasW / bmpRate);
                } else {
                    destW = (int) (canvasH * bmpRate);
                    destH = canvasH;
                }

                int left = (canvasW - destW) / 2;
                int top = (canvasH - destH) / 2;
                dstRect.left = left;
                dstRect.right = left + destW;
                dstRect.top = top;
                dstRect.bottom = top + destH;

                // The rotate and scale below apply only until restore, so they affect this one
                // draw.
                canvas.save();
                // Painted over the whole canvas, covering the bars on either side of the fitted
                // frame.
                canvas.drawColor(bgColor);
                int rotation = rotationBitmap.rotation;
                if(rotation != 0){
                    // Turning by 360 minus rotation is the same as turning the frame rotation
                    // degrees counter-clockwise about the canvas center.
                    canvas.rotate(360 - rotation, canvasW / 2, canvasH / 2);
                }
                // Scale the centered, rotated frame to fill (center crop) or fit (fit center) the canvas
                float canvasScale = 1;
                if (this.scaleType != ScaleType.FIT_CENTER) {
                    // The scale grows the fitted rectangle on the axis where it falls short, so it
                    // covers the canvas.
                    if (rotation == 0 || rotation == 180) {
                        if (bmpRate > canvasRate) {
                            canvasScale = canvasH * 1.0f / destH;
                        } else {
                            canvasScale = canvasW * 1.0f / destW;
                        }
                    } else if (rotation == 90 || rotation == 270) {
                        if (bmpH * 1.0f / bmpW > canvasRate) {
                            canvasScale = canvasH * 1.0f / destW;
                        } else {
                            canvasScale = canvasW * 1.0f / destH;
                        }
                    }
                } else if (rotation == 90 || rotation == 270) {
                    if(canvasW > canvasH) {
                        canvasScale = canvasH * 1.0f / canvasW;
                    } else {
                        canvasScale = canvasRate;
                    }
                }
                canvas.scale(canvasScale, canvasScale, canvasW / 2, canvasH / 2);
                try {
                    canvas.drawBitmap(bmp, srcRect, dstRect, paint);
                } catch (RuntimeException e) {
                    e("draw bitmap error:" + bmp.hashCode());
                }

                canvas.restore();
                d(String.format("bmpW:%s, bmpH:%s, bmpRate:%s, bmpRotation:%s, canvasW:%s, canvasH:%s, canvasRate:%s, destW:%s, "
                                + "destH:%s, canvasScale:%s", bmpW, bmpH, bmpRate, rotation, canvasW, canvasH, canvasRate, destW,
                        destH, canvasScale));
            } finally {
                // In finally so the canvas is always unlocked and posted, even if measuring or
                // drawing throws.
                surfaceHolder.unlockCanvasAndPost(canvas);
            }
        }

        public void setBgColor(int bgColor) {
            this.bgColor = bgColor;
        }

        public void setRadius(int radius) {

        }

        public void setScaleType(ScaleType scaleType) {
            this.scaleType = scaleType;
        }
    }

    public enum ScaleType {
        FIT_CENTER,
        CENTER_CROP
    }

}
