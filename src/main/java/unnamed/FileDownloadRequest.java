/*
 * Streams a URL through OkHttp into a temporary sibling file inside a cold Observable, emitting
 * whole-percent progress. The temp file is renamed over the target only after every byte is
 * written. Any error, including a cancelled subscription, deletes the temp file, so the target
 * only ever appears complete.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one address into a file. Emits the progress in percent while writing and completes
 * when the file is whole; a failed download leaves no file behind.
 */
public class FileDownloadRequest {
    public static Observable<Integer> download(String url, File target) {
        // Nothing runs until subscription, and the work runs on the subscribing thread.
        return Observable.create(emitter -> {
            File tmp = new File(target.getAbsolutePath() + ".download");
            Request request = new Request.Builder().url(url).build();
            try (Response response = RetrofitServiceCache.getDefault().getOkHttpClient().newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // A failure status or a missing body becomes an error, handled by the same
                    // catch as every other failure.
                    throw new IOException("download failed: " + response.code());
                }
                long total = body.contentLength();
                long read = 0;
                int lastPercent = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        // Checked on every chunk so that disposing stops the transfer; the thrown
                        // error is cleaned up in the catch.
                        if (emitter.isDisposed()) {
                            throw new IOException("download cancelled");
                        }
                        out.write(buffer, 0, n);
                        read += n;
                        // contentLength is -1 when the size is unknown; progress is then never
                        // emitted, only completion.
                        if (total > 0) {
                            // Multiplies before dividing to keep whole percents: 50 bytes of 200
                            // gives 25.
                            int percent = (int) (read * 100 / total);
                            // Emits only when the percent changes, so there are at most 101
                            // values.
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                emitter.onNext(percent);
                            }
                        }
                    }
                }
                if (!tmp.renameTo(target)) {
                    throw new IOException("rename failed: " + target);
                }
                emitter.onComplete();
            } catch (Exception e) {
                tmp.delete();
                // A disposed emitter is given no error.
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        });
    }
}
