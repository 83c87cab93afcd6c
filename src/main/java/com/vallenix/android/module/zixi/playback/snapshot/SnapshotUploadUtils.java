/*
 * Builds a lesson clip file, uploads it and reports the upload back to the server through one
 * RxJava chain. uploadClipAndSign checks that the clip exists, fetches sign info through
 * SnapshotSignApi, publishes the video with that info, then submits the upload result. The clip
 * file and the sign response are kept in atomic references that later steps read. Work runs on the
 * io scheduler, and the final result reaches the given observer on the main thread. uploadClip
 * supplies an observer that turns failures into toasts, and createSignApi supplies an API bound to
 * one episode and room.
 */
package com.vallenix.android.module.zixi.playback.snapshot;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.RspObserver;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.DebugLoggable;
import unnamed.FileUtils3;
import unnamed.KeApiFactory;
import unnamed.MainThreadScheduler;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.SnapshotPathProvider;
import unnamed.ToastUtils;
import unnamed.VideoUploader;

public class SnapshotUploadUtils {

    /**
     * The key under which a lesson's snapshot clip is kept and uploaded.
     */
    public static String getUploadKey(long courseId, long lessonId) {
        // For example courseId 12 and lessonId 34 give the key "12_34".
        return courseId + "_" + lessonId;
    }

    public interface SnapshotSignApi {
        Observable<BaseRsp<Boolean>> submitSign(String fileName, String sign);
        Observable<BaseRsp<SignInfo>> fetchSignInfo();
    }

    public static void uploadClipAndSign(long startTime,
                                         SnapshotSignApi signApi,
                                         RspObserver<Boolean> uploadObservable,
                                         boolean transactionMode
    ) {
        // Both references outlive a retry, because retry resubscribes to the whole chain from
        // Observable.create. A failed sign response stored in signRsp therefore stays visible to
        // the retry predicate.
        AtomicReference<File> videoRef = new AtomicReference<>();
        AtomicReference<BaseRsp<SignInfo>> signRsp = new AtomicReference<>();
        Observable.create(emitter -> {
            final File snapshotFile;
            try {
                // Any exception while building the clip is reported with the same
                // storage-permission message as a missing file.
                snapshotFile = SnapshotPathProvider.buildRoomVideo(startTime);
                if (FileUtils3.isFileExists(snapshotFile)) {
                    videoRef.set(snapshotFile);
                    emitter.onNext(videoRef.get());
                } else {
                    emitter.onError(new RuntimeException("生成剪辑失败，请检查应用存储权限"));
                }
            } catch (Exception e) {
                emitter.onError(new RuntimeException("生成剪辑失败，请检查应用存储权限"));
            }
        }).subscribeOn(Schedulers.io()
        ).flatMap(file -> signApi.fetchSignInfo()
        ).flatMap(signInfoRsp -> {
            // Stored before the success check so the retry predicate can see a failed sign
            // response.
            signRsp.set(signInfoRsp);
            if (!signInfoRsp.isSuccess()) {
                DebugLoggable.INSTANCE.log("zixi_snapshot", "get sign error:" + signInfoRsp.getCode());
                throw new RuntimeException("上传时获取签名失败 " + signInfoRsp.getCode());
            }
            // Checked again because the file found in the first step may no longer exist after the
            // sign request.
            File file = videoRef.get();
            if (!FileUtils3.isFileExists(file)) {
                DebugLoggable.INSTANCE.log("zixi_snapshot", "视频不存在:");
                throw new RuntimeException("生成剪辑失败，请检查应用存储权限");
            }
            // Whatever publishVideo emits becomes the sign argument of submitSign in the next
            // step, and the sign info's id is passed as its file name argument.
            return VideoUploader.publishVideo(file.getAbsolutePath(), signRsp.get().getData());
        }).flatMap(publishRsp -> signApi.submitSign(signRsp.get().getData().getId(), publishRsp)
        // Retry only while no sign request has failed
        ).retry(2L, error -> transactionMode && (signRsp.get() == null || signRsp.get().isSuccess())
        ).subscribeOn(Schedulers.io()
        ).observeOn(MainThreadScheduler.getScheduler()
        ).subscribe(uploadObservable);
    }

    /**
     * Runs the upload with transactionMode true, so failures are retried up to twice while no sign
     * request has failed. On success, a false result shows a toast and a true result shows
     * nothing.
     */
    public static void uploadClip(long startTime, SnapshotSignApi signApi) {
        uploadClipAndSign(startTime, signApi, new RspObserver<Boolean>() {
            @Override
            public void onApiException(ApiException exception) {
                super.onApiException(exception);
                // A RuntimeException cause with a message, such as the pipeline's own errors, is
                // shown as is. Otherwise the exception's own message is shown, or a generic
                // failure text when it is empty.
                if (exception.getCause() instanceof RuntimeException &&
                        !TextUtils.isEmpty(exception.getCause().getMessage())) {
                    ToastUtils.showToast(exception.getCause().getMessage());
                } else {
                    ToastUtils.showToast(TextUtils.isEmpty(exception.getMessage()) ? "剪辑上传失败" : exception.getMessage());
                }
            }

            @Override
            public void onFailure(BaseRsp<Boolean> rsp) {
                super.onFailure(rsp);
                ToastUtils.showToast(TextUtils.isEmpty(rsp.getMsg()) ? "剪辑上传失败 " + rsp.getCode() : rsp.getMsg());
            }

            @Override
            public void onRspData(@NonNull Boolean rsp) {
                if (!rsp) {
                    ToastUtils.showToast("设置剪辑信息失败");
                }
            }
        }, true);
    }

    /**
     * Each call builds a fresh API from KeApiFactory with episodeId and roomId bound in. Sign info
     * is always requested for the mp4 format.
     */
    public static SnapshotSignApi createSignApi(long episodeId, long roomId) {
        return new SnapshotSignApi() {
            @Override
            public Observable<BaseRsp<Boolean>> submitSign(String fileName, String sign) {
                return KeApiFactory
                        .createKeApi()
                        .updateSnapshot(episodeId, roomId, fileName, sign);
            }

            @Override
            public Observable<BaseRsp<SignInfo>> fetchSignInfo() {
                return KeApiFactory.createKeApi().getSnapshotSign(episodeId, roomId, "mp4");
            }
        };
    }
}
