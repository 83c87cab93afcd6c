/*
 * Streams one url through OkHttp into output.tmp, reporting progress and checking the queue task
 * for a cancel between reads. Once the body is complete, the temporary file replaces the output
 * file. An existing output is left alone unless overwrite is set. execute blocks, so download
 * holds the calling thread until it finishes. Every failure surfaces as an IOException.
 */
package unnamed;

import com.vallenix.taskqueue.request.Status;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one url to a file. The data goes to a temporary file first and is renamed when complete,
 * so a file at the output path is always whole.
 */
public class ChunkDownloader {
    public final OkHttpClient httpClient;
    public final String url;
    public final String output;
    public final boolean overwrite;

    public ChunkDownloader(OkHttpClient httpClient, String url, String output, boolean overwrite) {
        this.httpClient = httpClient;
        this.url = url;
        this.output = output;
        this.overwrite = overwrite;
    }

    /**
     * Reports bytes of this file only; the meta argument of the listener is null.
     */
    public void download(DownloadProgressListener listener, QueueTask queueTask) throws IOException {
        File outFile = new File(output);
        // Without overwrite, an existing file is taken as finished, and nothing is fetched or
        // reported.
        if (outFile.exists() && !overwrite) {
            return;
        }
        File parent = outFile.getParentFile();
        // mkdirs is tried only when the parent is missing; a false result there is a failure.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        // The temporary name is fixed next to the output; FileOutputStream truncates any file
        // already there.
        File tmpFile = new File(output + ".tmp");
        Request request = new Request.Builder().url(url).build();
        try (Response response = httpClient.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("http " + response.code() + " " + url);
            }
            // contentLength is -1 when the server sends no length.
            long total = body.contentLength();
            long done = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmpFile)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // The cancel is checked after each read and before the write, so at most one
                    // 8192-byte buffer is read after the cancel.
                    if (queueTask != null && queueTask.getStatus() == Status.CANCELLED) {
                        throw new IOException("cancelled " + url);
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    if (listener != null) {
                        // With an unknown length, total is reported as done. After 8192 and then
                        // 16384 bytes, the listener gets (8192, 8192) and then (16384, 16384).
                        listener.onProgress(done, total < 0 ? done : total, null);
                    }
                }
            }
        }
        // The old file is deleted only after the whole body is in the temporary file, so a failed
        // download leaves the earlier output in place.
        if (outFile.exists() && !outFile.delete()) {
            throw new IOException("cannot replace " + output);
        }
        // renameTo reports failure only by returning false, which is turned into an IOException
        // here.
        if (!tmpFile.renameTo(outFile)) {
            throw new IOException("cannot rename " + tmpFile);
        }
    }
}
