/*
 * Adapts LogUploader.uploadFile to RxJava's Function so that each file can be chained after the
 * previous one. apply receives the previous step's result and returns the next upload's
 * Observable. Every argument is captured at construction and passed on unchanged.
 */
package unnamed;

import com.vallenix.android.log.file.qingcloud.QingFileClient;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * One step of the log upload chain: uploads its file when the previous step succeeded.
 */
public final class UploadFileFunction implements Function<Boolean, ObservableSource<Boolean>> {
    public final QingFileClient client;
    public final String userId;
    public final SimpleDateFormat format;
    public final File file;
    /**
     * Held by reference, so every step given the same counter adds to one running byte count,
     * measured against totalLength.
     */
    public final AtomicLong uploadedBytes;
    public final QingFileClient.UploadCallback callback;
    public final long totalLength;

    public UploadFileFunction(QingFileClient client, String userId, SimpleDateFormat format, File file,
                              AtomicLong uploadedBytes, QingFileClient.UploadCallback callback, long totalLength) {
        this.client = client;
        this.userId = userId;
        this.format = format;
        this.file = file;
        this.uploadedBytes = uploadedBytes;
        this.callback = callback;
        this.totalLength = totalLength;
    }

    @SuppressWarnings("unchecked")
    @Override
    public ObservableSource<Boolean> apply(Boolean previousSuccess) throws Exception {
        return LogUploader.uploadFile(client, userId, format, file, uploadedBytes, callback, totalLength, previousSuccess);
    }
}
