/*
 * Uploads a local video through the Tencent cloud UGC publish SDK and reports start, progress,
 * success and failure to an UploadListener, keyed by the server-issued fileId. uploadWithSign
 * first resolves an UploadSign, then calls onStart and startPublish. startPublish creates a
 * publisher, wires its callbacks and launches the upload. The publishers map tracks launched
 * uploads by video path, so isUploading and pausePublish can find them. An entry is removed when
 * the SDK reports completion or when the upload is paused.
 */
package com.vallenix.android.business.recorder.upload;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.tencent.ugcupload.demo.videoupload.TXUGCPublish;
import com.tencent.ugcupload.demo.videoupload.TXUGCPublishTypeDef;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AppContext;
import unnamed.LogFacade;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;
import unnamed.StatLogger;

public class QqCloudUploader {
    /**
     * Every callback receives the fileId taken from the UploadSign, not the local path. onStart
     * and onProgress are optional no-ops by default.
     */
    public interface UploadListener {
        default void onStart(String fileId) {
        }

        void onSuccess(String fileId, String videoUrl);
        void onFail(String fileId);

        default void onProgress(String fileId, long uploadBytes, long fileSize) {
        }
    }

    public static QqCloudUploader instance;

    /**
     * Keyed by the absolute video path. An entry exists only after publishVideo returned 0 and
     * until completion or pause. The concurrent map lets the SDK callback remove an entry while
     * other code queries the map.
     */
    public Map<String, TXUGCPublish> publishers = new ConcurrentHashMap<>();

    /**
     * Lazily creates a single shared instance, using a double check inside the class lock.
     */
    public static QqCloudUploader getInstance() {
        if (instance == null) {
            synchronized (QqCloudUploader.class) {
                if (instance == null) {
                    instance = new QqCloudUploader();
                }
            }
        }
        return instance;
    }

    /**
     * 腾讯云视频上传
     *
     * @param uploadSign 应用签名
     * @param videoPath  文件绝对路径
     * @return 上传是否发起成功
     */
    public Observable<Boolean> startPublish(final UploadSign uploadSign, final String videoPath, final UploadListener listener) {
        // Nothing runs until the Observable is subscribed. On success it emits exactly one
        // Boolean, meaning "launch accepted", and then completes. The outcome of the upload itself
        // arrives later, through the listener.
        return Observable.create((ObservableEmitter<Boolean> emitter) -> {
            try {
                TXUGCPublish publish = new TXUGCPublish(AppContext.get(), uploadSign.fileId);
                publish.setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener() {
                    @Override
                    public void onPublishProgress(long fileBytesUploaded, long fileSize) {
                        if (listener != null) {
                            listener.onProgress(uploadSign.fileId, fileBytesUploaded, fileSize);
                        }
                    }

                    @Override
                    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                        // A retCode of 0 means success. Both branches then remove the path, so
                        // isUploading returns false afterwards.
                        if (result.retCode == 0) {
                            if (listener != null) {
                                listener.onSuccess(uploadSign.fileId, result.videoURL);
                            }
                            LogFacade.d("QqCloudUploader", "onPublishComplete: success:" + result.videoURL);

                            StatLogger.getInstance().log("QqCloudUploader", null,
                                    String.format("publish video %s complete success %s", videoPath, uploadSign.fileId));
                        } else {
                            LogFacade.d("QqCloudUploader", "onPublishComplete fail:" + result.descMsg);
                            StatLogger.getInstance().log("QqCloudUploader", null,
                                    String.format("publish video %s complete fail %d %s", videoPath, result.retCode, uploadSign.fileId));
                            if (listener != null) {
                                listener.onFail(uploadSign.fileId);
                            }
                        }
                        publishers.remove(videoPath);
                    }
                });

                TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
                param.signature = uploadSign.sign;
                param.videoPath = videoPath;

                int result = 0;
                StatLogger.getInstance().log("QqCloudUploader", null,
                        String.format("publish video %s start", videoPath));
                result = publish.publishVideo(param);
                // A non-zero return means the upload never started. The listener gets onFail and
                // the publisher is not stored. Only a 0 return stores it and emits true.
                if (result != 0) {
                    LogFacade.d("QqCloudUploader", "qq cloud upload fai:" + result);
                    StatLogger.getInstance().log("QqCloudUploader", null,
                            String.format("publish video %s fail %s", videoPath, result));
                    if (listener != null) {
                        listener.onFail(uploadSign.fileId);
                    }
                } else {
                    publishers.put(videoPath, publish);
                }

                emitter.onNext(result == 0 ? true : false);
                emitter.onComplete();
            } catch (Exception e) {
                // The error is delivered only if the subscriber is still attached, but the
                // listener is told onFail in either case.
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
                if (listener != null) {
                    listener.onFail(uploadSign.fileId);
                }
            }
        });
    }

    public boolean isUploading(String filePath) {
        return publishers.containsKey(filePath);
    }

    /**
     * 暂停上传
     */
    public void pausePublish(String videoPath) {
        // Cancels the SDK upload and forgets the path, so isUploading then returns false. An
        // unknown path is ignored.
        if (publishers.containsKey(videoPath)) {
            publishers.get(videoPath).canclePublish();
            publishers.remove(videoPath);
            StatLogger.getInstance().log("QqCloudUploader", null,
                    String.format("publish video %s complete pause", videoPath));
        }
    }

    public void uploadWithSign(Observable<BaseRsp<UploadSign>> signObservable, final String videoPath, final QqCloudUploader.UploadListener listener) {
        // When the sign response is unsuccessful, the stream fails with ApiRspContentException,
        // which ApiObserverNew handles. In that case the listener gets neither onStart nor onFail.
        // onStart fires before startPublish's work begins.
        signObservable.flatMap(rsp -> {
            if (rsp.isSuccess()) {
                UploadSign sign = rsp.getData();
                if (listener != null) {
                    listener.onStart(sign.fileId);
                }
                return startPublish(sign, videoPath, listener);
            } else {
                return Observable.error(new ApiRspContentException(rsp.getCode(), rsp.getMsg()));
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiObserverNew<Boolean>() {
                    @Override
                    public void onData(Boolean aBoolean) {
                        // results are reported through the listener
                    }
                });
    }
}
