/*
 * Process-wide downloader built on a single OkHttp client. download first checks the target folder
 * and file, then streams the body on OkHttp's worker thread into a temporary file. That file is
 * renamed into place only after a complete write. Every callback is posted to the main looper, so
 * callers may touch views from them. Each call ends in onSuccess or onFailure, after any
 * onProgress calls.
 */
package com.dalrilor.bpen.common;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file into a folder; progress (0-100) and the result are reported on the main thread.
 */
public class DownLoadUtils {

    public interface DownloadCallback {
        void onSuccess();

        void onFailure();

        void onProgress(int progress);
    }

    /**
     * Created lazily by get; because get is synchronized, two threads cannot create two instances.
     */
    private static DownLoadUtils instance;

    public final OkHttpClient client = new OkHttpClient();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized DownLoadUtils get() {
        if (instance == null) {
            instance = new DownLoadUtils();
        }
        return instance;
    }

    /**
     * With replace false an existing file of that name counts as downloaded.
     */
    public void download(String url, String dirPath, String fileName, boolean replace, DownloadCallback callback) {
        File dir = new File(dirPath);
        // A folder that is missing and cannot be created fails before any request is made.
        if (!dir.exists() && !dir.mkdirs()) {
            mainHandler.post(callback::onFailure);
            return;
        }
        File file = new File(dir, fileName);
        if (file.exists()) {
            if (!replace) {
                mainHandler.post(callback::onSuccess);
                return;
            }
            file.delete();
        }
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(callback::onFailure);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // An HTTP error status or a missing body ends in onFailure; the response is closed
                // first so that its connection is released.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    mainHandler.post(callback::onFailure);
                    return;
                }
                // Writing to a ".tmp" sibling means the target name appears only after a finished
                // write.
                File partFile = new File(dir, fileName + ".tmp");
                // contentLength is -1 when the server sends no length; in that case no progress is
                // reported.
                long total = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(partFile)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int lastProgress = -1;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            // Integer percent of the bytes received so far; for example, 40,960 of
                            // 100,000 bytes gives 40. Only changes are posted, so a large file
                            // posts at most 101 updates instead of one per 8 KB buffer.
                            int progress = (int) (done * 100 / total);
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                // progress is a new local variable on each pass, so each posted
                                // lambda keeps its own value.
                                mainHandler.post(() -> callback.onProgress(progress));
                            }
                        }
                    }
                    out.flush();
                } catch (IOException e) {
                    // A read or write error deletes the partial file, so a later call starts
                    // clean.
                    partFile.delete();
                    mainHandler.post(callback::onFailure);
                    return;
                } finally {
                    // Runs on every path, including the early return from the catch.
                    response.close();
                }
                // The streams are already closed by try-with-resources at this point, so the
                // temporary file is complete before it is renamed.
                if (partFile.renameTo(file)) {
                    mainHandler.post(callback::onSuccess);
                } else {
                    partFile.delete();
                    mainHandler.post(callback::onFailure);
                }
            }
        });
    }
}
