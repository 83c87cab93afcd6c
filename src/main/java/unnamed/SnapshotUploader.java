/*
 * Records snapshots for one study room. Between start and pause or stop, each added bitmap is
 * rotated if needed and written on an IO thread as a JPEG frame, with its path built from roomId,
 * the time and a running index. stop ends recording and, also on an IO thread, has
 * SnapshotPathProvider build the room's video from the frames, then saves the video path in shared
 * preferences under the given key.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.vallenix.android.module.video.data.RotationBitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Keeps snapshots of a study room while started: each bitmap is saved as a frame of the room;
 * stop turns the frames into the room's clip and keeps its path under the given upload key.
 */
public class SnapshotUploader {
    public static final String PREFS = "zixi_snapshot";

    public final long roomId;
    /**
     * Volatile so that a pause or stop on one thread is seen by addBitmap on another.
     */
    public volatile boolean started;
    /**
     * Read and incremented on the calling thread before the background write starts, so frames get
     * increasing indexes in call order even if the writes finish out of order.
     */
    public int frameIndex;

    public SnapshotUploader(long roomId) {
        this.roomId = roomId;
    }

    public void start() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

    public void pause() {
        started = false;
    }

    public void addBitmap(RotationBitmap rotationBitmap) {
        // Frames added while stopped or paused, or without a bitmap, are dropped without using an
        // index.
        if (!started || rotationBitmap == null || rotationBitmap.bitmap == null) {
            return;
        }
        int index = frameIndex++;
        long time = System.currentTimeMillis();
        Observable.fromCallable(() -> {
            Bitmap bitmap = rotationBitmap.bitmap;
            // The rotation is in degrees. For example, 90 turns a 640x480 frame into 480x640
            // before it is saved.
            if (rotationBitmap.rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotationBitmap.rotation);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            File file = new File(SnapshotPathProvider.newImageFilePath(roomId, time, index));
            try (OutputStream out = new FileOutputStream(file)) {
                // JPEG quality is 80 of 100; try-with-resources closes the stream even if compress
                // throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            return file;
        }).subscribeOn(Schedulers.io()).subscribe(file -> {
        }, Throwable::printStackTrace);
    }

    public void stop(String uploadKey) {
        started = false;
        // Frames already queued keep their own IO tasks; stop only keeps new frames out by
        // clearing started.
        Observable.fromCallable(() -> SnapshotPathProvider.buildRoomVideo(roomId))
                .subscribeOn(Schedulers.io())
                .subscribe(video -> SharedPrefs.putString(PREFS, uploadKey, video.getAbsolutePath()),
                        Throwable::printStackTrace);
    }
}
