/*
 * Samples incoming frames for one session and saves them as JPEG files on a background thread.
 * offerBitmap drops frames arriving sooner than the current interval and puts the rest on a
 * LinkedBlockingQueue shared with SaveThread. SaveThread polls that queue and writes each frame to
 * a path from SnapshotPathProvider. startWorker must run for queued frames to be saved; stopWorker
 * and both upload methods stop the thread, and the uploads then pass the session to
 * SnapshotUploadUtils.
 */
package unnamed;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.vallenix.android.module.video.data.RotationBitmap;
import com.vallenix.android.module.zixi.playback.snapshot.SnapshotUploadUtils;
import com.vallenix.android.retrofit.observer.RspObserver;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SnapshotRecorder {
    public static class SaveThread extends Thread {
        public LinkedBlockingQueue<RotationBitmap> bitmapQueue;
        public long sessionId;
        /**
         * volatile because requestStop runs on the caller's thread while run reads the flag in its
         * loop.
         */
        public volatile boolean stopRequested = false;

        public SaveThread(long sessionId, LinkedBlockingQueue<RotationBitmap> queue) {
            super(String.format("SnapshotSaveThread-%s-%s", sessionId, System.currentTimeMillis()));
            this.sessionId = sessionId;
            this.bitmapQueue = queue;
        }

        public void requestStop() {
            stopRequested = true;
        }

        @Override
        public void run() {
            // Thread.run does nothing here, as no Runnable was passed to the constructor.
            super.run();
            while (!stopRequested) {
                try {
                    RotationBitmap rotationBitmap = bitmapQueue.poll();
                    // Re-checked after poll, so a frame taken just after a stop request is dropped
                    // instead of saved.
                    if (stopRequested) {
                        break;
                    }
                    if (rotationBitmap == null) {
                        continue;
                    }
                    String filepath = SnapshotPathProvider.newImageFilePath(
                            sessionId, System.currentTimeMillis(), rotationBitmap.rotation);
                    ImageUtils.save(rotationBitmap.bitmap, filepath, Bitmap.CompressFormat.JPEG, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public boolean recording;
    public LinkedBlockingQueue<RotationBitmap> bitmapQueue = new LinkedBlockingQueue<>();
    public long sessionId;
    public long lastCaptureTime;
    public final long captureIntervalMs = TimeUnit.SECONDS.toMillis(1);
    public long currentIntervalMs = captureIntervalMs;
    public int frameCount;
    public SaveThread saveThread;

    public SnapshotRecorder(long sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isRecording() {
        return recording;
    }

    public void offerBitmap(RotationBitmap rotationBitmap) {
        if (rotationBitmap == null || rotationBitmap.bitmap == null || rotationBitmap.bitmap.isRecycled()) {
            return;
        }
        // The first valid frame only starts the clock and is not queued.
        if (lastCaptureTime <= 0) {
            lastCaptureTime = System.currentTimeMillis();
            return;
        }
        long now = System.currentTimeMillis();
        if (lastCaptureTime > 0 && now - lastCaptureTime < currentIntervalMs) {
            return;
        }
        try {
            bitmapQueue.put(rotationBitmap);
        } catch (InterruptedException e) {
            e.printStackTrace();
            return;
        }
        lastCaptureTime = now;
        frameCount++;
        // Past 300 frames, the count is replaced by what thinOutImages returns for the session's
        // stored images.
        if (frameCount > 100 * 3) {
            frameCount = SnapshotPathProvider.thinOutImages(SnapshotPathProvider.getRoomImages(sessionId), 100);
        }
        // The interval is 2 s for counts 0 to 199, 3 s for 200 to 299 and 4 s at 300, since max(1,
        // count / 100) never falls below 1. The 1 s start value only applies before the first
        // queued frame.
        currentIntervalMs = captureIntervalMs * (1 + Math.max(1, frameCount / 100));
    }

    public void startWorker() {
        stopWorker();
        // offerBitmap does not check recording, so frames queued before this call are discarded
        // here.
        bitmapQueue.clear();
        saveThread = new SaveThread(sessionId, bitmapQueue);
        saveThread.start();
        recording = true;
    }

    public void stopWorker() {
        if (saveThread != null) {
            // requestStop does not join, so the old thread can still finish a save in progress
            // after this returns.
            saveThread.requestStop();
            saveThread = null;
        }
        recording = false;
    }

    public void uploadSnapshot(final SnapshotUploadUtils.SnapshotSignApi snapshotSignApi) {
        stopWorker();
        SnapshotUploadUtils.uploadClip(sessionId, snapshotSignApi);
    }

    public void uploadSnapshotWithCallback(final SnapshotUploadUtils.SnapshotSignApi snapshotSignApi,
                                           final RspObserver<Boolean> observer) {
        stopWorker();
        SnapshotUploadUtils.uploadClipAndSign(sessionId, snapshotSignApi, observer, true);
    }
}
