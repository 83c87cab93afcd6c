/*
 * Uploads a file to a QingStor bucket as an Observable that runs on the io scheduler. The bucket
 * is built from the first StoreInfo the loader emits and cached in a field, so later uploads skip
 * the loader. Progress and success go to the optional UploadCallback; a non-2xx response becomes
 * an error of the Observable, and disposing it sets a flag the request polls to cancel.
 */
package com.vallenix.android.log.file.qingcloud;

import com.qingstor.sdk.config.EnvContext;
import com.qingstor.sdk.model.OutputModel;
import com.qingstor.sdk.request.RequestHandler;
import com.qingstor.sdk.service.Bucket;
import com.qingstor.sdk.service.QingStor;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;
import unnamed.QingPutObjectInput;
import io.reactivex.schedulers.Schedulers;

public class QingFileClient {

    public Bucket bucket;
    public Observable<StoreInfo> storeInfoLoader;

    public QingFileClient(Observable<StoreInfo> storeInfoLoader) {
        this.storeInfoLoader = storeInfoLoader;
    }

    public Observable<Boolean> uploadFile(String fileKey, File file, UploadCallback callback) {
        // The cache check happens when uploadFile is called, so two uploads started before the
        // first bucket exists both run the loader.
        Observable<Bucket> bucketLoader = bucket != null ? Observable.just(bucket) :
                storeInfoLoader.map(storeInfo -> {
                    EnvContext context = new EnvContext(storeInfo.accessKeyId, storeInfo.secret);
                    QingStor qingStor = new QingStor(context);
                    bucket = qingStor.getBucket(storeInfo.bucket, storeInfo.zone);
                    return bucket;
                });

        // One flag per upload, read by the request's cancellation handler and set by doOnDispose.
        AtomicBoolean cancel = new AtomicBoolean(false);

        return bucketLoader.flatMap(bucket -> {
            Bucket.PutObjectInput input = new QingPutObjectInput(this);
            input.setBodyInputFile(file);
            RequestHandler handler = bucket.putObjectAsyncRequest(fileKey, input, res -> {});
            handler.setProgressListener((bytesTotal, bytesDone) -> {
                if (callback != null) {
                    // The SDK reports (total, done); the callback takes (current, total), hence
                    // the swapped order.
                    callback.onProgress(bytesDone, bytesTotal);
                }
            });
            handler.setCancellationHandler(() -> cancel.get());

            // Force the handler to parse the response as a plain OutputModel
            Field clazz = handler.getClass().getDeclaredField("outputClass");
            final boolean accessible = clazz.isAccessible();
            clazz.setAccessible(true);
            clazz.set(handler, OutputModel.class);
            clazz.setAccessible(accessible);

            // Blocks the io thread until the upload ends or the cancellation handler returns true.
            OutputModel output = handler.send();
            if (output.getStatueCode() < 200 || output.getStatueCode() >= 300) {
                // Any status below 200 or at or above 300 reaches the subscriber as an error;
                // uploadFile itself never calls callback.onError.
                throw new Exception(output.getMessage());
            }
            if (callback != null) {
                callback.onSuccess();
            }
            return Observable.just(true);
        }).doOnDispose(() -> {
            cancel.set(true);
            if (callback != null) {
                callback.onCancel();
            }
        }).subscribeOn(Schedulers.io());
    }

    public static class StoreInfo implements Serializable {
        public final String accessKeyId;
        public final String secret;
        public final String zone;
        public final String bucket;

        public StoreInfo(String accessKeyId, String secret, String zone, String bucket) {
            this.accessKeyId = accessKeyId;
            this.secret = secret;
            this.zone = zone;
            this.bucket = bucket;
        }
    }

    public interface UploadCallback {
        void onProgress(long currentLength, long totalLength);

        void onError(Throwable e);

        default void onCancel() {
        }

        void onSuccess();
    }
}
