/*
 * Wraps two network jobs as RxJava Observables. downloadFile streams a URL into a file with OkHttp
 * and Okio and emits percent progress. publishVideo sends a local video through TXUGCPublish,
 * using the signature and file name from SignInfo, and emits the resulting video id. Both start
 * work only when subscribed, so the subscriber's scheduler picks the thread; downloadFile blocks
 * that thread for the whole transfer.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.module.zixi.playback.snapshot.SignInfo;
import com.tencent.ugcupload.demo.videoupload.TXUGCPublish;
import com.tencent.ugcupload.demo.videoupload.TXUGCPublishTypeDef;

import io.reactivex.Observable;
import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class VideoUploader {

    /**
     * 下载文件，并发出下载进度（百分比）
     */
    public static Observable<Integer> downloadFile(@NonNull String url, @NonNull File targetFile) {
        // sample(100ms) forwards only the latest percentage in each 100 ms window, so a fast
        // download does not flood subscribers.
        return Observable.<Integer>create(emitter -> {
            BufferedSink sink = null;
            Source source = null;
            try {
                final Request request = new Request.Builder()
                        .url(url)
                        .build();
                // Uses the shared client from RetrofitServiceCache, so its settings apply to the
                // download.
                OkHttpClient okHttpClient = RetrofitServiceCache.getDefault().getOkHttpClient();
                Response response = okHttpClient.newCall(request).execute();
                // Any non-2xx status, e.g. 404 (404/100 = 4), ends the stream in onError with the
                // status message.
                if (response.code() / 100 != 2) {
                    throw new RuntimeException(response.message());
                }
                ResponseBody body = response.body();
                long contentLength = body.contentLength();
                source = body.source();

                sink = Okio.buffer(Okio.sink(targetFile));
                // Reading into the sink's own buffer avoids a copy, and emit() writes those bytes
                // to the file each round so the buffer does not keep growing.
                Buffer sinkBuffer = sink.buffer();

                long readSize = 0;
                long bufferSize = 8 * 1024;
                long bytesRead = 0;
                while ((bytesRead = source.read(sinkBuffer, bufferSize)) != -1) {
                    sink.emit();
                    readSize += bytesRead;
                    // Progress is total bytes so far over content length, e.g. 4096 of 16384 gives
                    // 25.
                    emitter.onNext((int)(100 * readSize / contentLength));
                }
                // Flushing before onComplete means the file is fully written when subscribers
                // react.
                sink.flush();

                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            } finally {
                try {
                    if (sink != null) {
                        sink.close();
                    }
                    if (source != null) {
                        source.close();
                    }
                } catch (Exception e) {
                }
            }
        }).sample(100L, TimeUnit.MILLISECONDS);
    }


    /**
     * 上传腾讯云
     */
    public static Observable<String> publishVideo(String videoFile, SignInfo signInfo) {
        return Observable.create(emitter -> {
            final TXUGCPublish publish = new TXUGCPublish(AppContext.getContext(), signInfo.getId());
            // Results arrive only through this listener, so it is set before the upload starts;
            // progress reports are ignored.
            publish.setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener() {
                @Override
                public void onPublishProgress(long uploadBytes, long totalBytes) {
                }

                @Override
                public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                    boolean success = result.retCode == 0;
                    if (success) {
                        // Success emits the video id without onComplete, so downstream gets one
                        // item and the stream stays open.
                        emitter.onNext(result.videoId);
                    } else {
                        DebugLoggable.INSTANCE.log("zixi_snapshot", "tx publish complete fail:" + result.retCode);
                        emitter.onError(new RuntimeException("上传腾讯云失败"));
                    }
                }
            });
            TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
            // signInfo must be non-null; it also supplied the id given to the constructor.
            param.signature = signInfo.getSign();
            param.videoPath = videoFile;
            param.fileName = signInfo.getFileName();
            int ret = publish.publishVideo(param);
            // A non-zero start code is logged and turned into an error.
            if (ret != 0) {
                DebugLoggable.INSTANCE.log("zixi_snapshot", "tx publish start fail:" + ret);
                emitter.onError(new RuntimeException("初始上传腾讯云失败"));
            }
        });
    }
}
