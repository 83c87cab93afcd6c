/*
 * Uploads the log files one after another to a cloud file store and reports combined progress
 * through a single callback. uploadLogs lists the matching files in the log directory, sums their
 * sizes, then chains one flatMap stage per file, each passing a Boolean to the next. uploadFile
 * skips its upload once an earlier stage produced false. It adds to a shared AtomicLong of
 * finished bytes so that progress counts against the total of all files. The final Boolean becomes
 * a success or an error callback.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import com.vallenix.android.log.file.qingcloud.QingFileClient;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.log.logback.file.AndroidFileAppender;
import com.vallenix.android.log.logback.util.ObjectUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

public class LogUploader {

    // Uploads one log file, or emits false right away when an earlier upload failed.
    public static ObservableSource uploadFile(QingFileClient client, String userId, SimpleDateFormat format,
            File file, AtomicLong uploadedBytes, QingFileClient.UploadCallback callback, long totalLength,
            Boolean previousSuccess) throws Exception {
        // previousSuccess is unboxed here, so one false makes every later file skip without
        // uploading.
        if (!previousSuccess) {
            return Observable.just(Boolean.FALSE);
        }
        // Remote names join the user id, the current time and the file name, e.g.
        // "42-2024.01.31-09:15:00-vallenix.log" (sample values).
        return client.uploadFile(String.format("%s-%s-%s", userId, format.format(new Date()), file.getName()), file,
                new QingFileClient.UploadCallback() {
                    @Override
                    public void onSuccess() {
                        // A file's full size is counted only once it finishes, so the progress
                        // below is the finished files plus the current file's partial bytes.
                        uploadedBytes.set(uploadedBytes.get() + file.length());
                    }

                    @Override
                    public void onProgress(long fileTotal, long fileUploaded) {
                        if (callback != null) {
                            // For example, with files of 100 and 50 bytes, 20 bytes into the
                            // second file reports 120 of 150.
                            callback.onProgress(totalLength, uploadedBytes.get() + fileUploaded);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    /**
     * Returns null when no log file is found, after reporting an error to the callback, so callers
     * must handle a null Disposable.
     */
    public static Disposable uploadLogs(String userId, final QingFileClient.UploadCallback callback) {

        Observable<QingFileClient.StoreInfo> was

                = Observable.just(

                new QingFileClient.StoreInfo(
                        "YOUR_ACCESS_KEY_ID",
                        "YOUR_SECRET_ACCESS_KEY",
                        "pek3b",
                        "YOUR_BUCKET_NAME"
                ));

        final QingFileClient was1 = new QingFileClient(was);

        File logPath = AndroidFileAppender.getLogDir(null);
        // Only files whose names start with "vallenix" and end with ".log" are uploaded.
        File[] listFiles = logPath.listFiles((file, s) -> {

            if (s.startsWith("vallenix") && s.endsWith(".log")) {
                return true;
            }
            return false;
        });

        if (ObjectUtils.isEmpty(listFiles)) {
            if(callback != null) {
                callback.onError(new Exception("Not log file"));
            }
            return null;
        }

        // Total size of all matching files, used as the denominator of every progress report.
        long length = 0;
        for (File file : listFiles) {
            length += file.length();
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd-HH:mm:ss");

        Observable<Boolean> booleanObservable = Observable.just(Boolean.TRUE);
        AtomicLong uploadedBytes = new AtomicLong();

        for (File file : listFiles) {

            // Each pass wraps the previous observable, so files upload in listing order, each only
            // after the prior stage emits its Boolean.
            booleanObservable = booleanObservable.flatMap(new UploadFileFunction(was1, userId, format, file, uploadedBytes, callback, length)).subscribeOn(Schedulers.io());
        }


        return booleanObservable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(value -> {
                    if (callback == null) {
                        return;
                    }
                    // false means an earlier stage reported a failed upload and the remaining
                    // files were skipped.
                    if (value) {
                        callback.onSuccess();
                    } else {
                        callback.onError(new Exception("upload fail"));
                    }
                }, throwable -> {

                    if (callback != null) {
                        callback.onError(throwable);
                    }
                    LogInitializer.cloudLogger.error(ExternalMarker.create("logger"), "file upload error", throwable);
                });
    }
}
