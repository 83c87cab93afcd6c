/*
 * Samples frames the caller feeds after start, keeping at most one per interval. Each kept frame
 * is written as a JPEG on an io thread to a path from SnapshotPathProvider, named by room, time
 * and running index. upload later has SnapshotPathProvider assemble the room video, then fetches a
 * sign, publishes the file and reports it through the api, delivering the result to the observer
 * on the main thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.vallenix.android.module.video.data.RotationBitmap;
import com.vallenix.android.module.zixi.playback.snapshot.SignInfo;
import com.vallenix.android.module.zixi.playback.snapshot.SnapshotUploadUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.RspObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Records the user's own video in a study room as frames (at most one every 3 seconds) and
 * uploads them as one clip.
 */
public class VideoRecorder {
    public static final long FRAME_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(3);

    public final long roomId;
    public boolean started;
    /**
     * Zero at first, so the first frame after start always passes the interval check.
     */
    public long lastFrameTime;
    public int frameIndex;

    public VideoRecorder(long roomId) {
        this.roomId = roomId;
    }

    public void start() {
        started = true;
    }

    public void addFrame(RotationBitmap rotationBitmap) {
        long now = System.currentTimeMillis();
        // After a kept frame at time t, frames before t plus 3000 ms are dropped; e.g. frames 1 s
        // and 3.5 s later keep only the second.
        if (!started || rotationBitmap == null || rotationBitmap.bitmap == null || now - lastFrameTime < FRAME_INTERVAL_MILLIS) {
            return;
        }
        lastFrameTime = now;
        int index = frameIndex++;
        // The copy is made on the calling thread, so the io task works on its own bitmap whatever
        // happens to the original afterwards.
        Bitmap source = rotationBitmap.bitmap.copy(Bitmap.Config.ARGB_8888, false);
        // Errors here, such as a failed write, are only printed; the index is already used, so
        // that index then has no file.
        Observable.fromCallable(() -> {
            Bitmap bitmap = source;
            if (rotationBitmap.rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotationBitmap.rotation);
                // Bakes the rotation into the pixels before saving.
                bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            }
            File file = new File(SnapshotPathProvider.newImageFilePath(roomId, now, index));
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            return file;
        }).subscribeOn(Schedulers.io()).subscribe(file -> {
        }, Throwable::printStackTrace);
    }

    /**
     * Builds the clip from the frames, uploads it with a sign from the api and reports it there.
     */
    public void upload(SnapshotUploadUtils.SnapshotSignApi api, RspObserver<Boolean> observer) {
        // These carry results between the chained stages, since each flatMap sees only the value
        // of the stage before it.
        AtomicReference<File> video = new AtomicReference<>();
        AtomicReference<SignInfo> sign = new AtomicReference<>();
        Observable.fromCallable(() -> SnapshotPathProvider.buildRoomVideo(roomId))
                .flatMap(file -> {
                    video.set(file);
                    return api.fetchSignInfo();
                })
                .flatMap(signRsp -> {
                    if (!signRsp.isSuccess()) {
                        // Throwing inside the chain ends it and sends the error, with the server
                        // code in its message, to the observer.
                        throw new RuntimeException("上传时获取签名失败 " + signRsp.getCode());
                    }
                    sign.set(signRsp.getData());
                    return VideoUploader.publishVideo(video.get().getAbsolutePath(), signRsp.getData());
                })
                .flatMap(published -> api.submitSign(sign.get().getId(), published))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(observer);
    }
}
