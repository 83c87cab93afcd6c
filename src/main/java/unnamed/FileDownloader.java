/*
 * Downloads files on the io scheduler and reports the outcome to a TaskListener on the main
 * thread, allowing one task per url and path at a time. The running set holds a key for every
 * download in flight. download adds the key before starting and removes it when the task ends
 * either way. isDownloading and handleOpen read the set so that a file is not opened while it is
 * being fetched.
 */
package unnamed;

import com.vallenix.android.downloader.FileMeta;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a url to a local file in the background (through a ".tmp" file renamed when done).
 * The listener hears onComplete on success and onResult with the cause on failure, on the main
 * thread.
 */
public class FileDownloader {
    /**
     * One OkHttp client shared by all downloads.
     */
    public static final OkHttpClient client = new OkHttpClient();
    /**
     * Synchronized because keys are added on the calling thread and removed on the main thread.
     */
    public final Set<String> running = Collections.synchronizedSet(new HashSet<>());

    public static String taskKey(String url, String localPath) {
        // The newline separates url and path inside the key.
        return url + "\n" + localPath;
    }

    public boolean isDownloading(String url, String localPath) {
        return running.contains(taskKey(url, localPath));
    }

    public void download(String url, String localPath, FileMeta meta, TaskListener listener) {
        String key = taskKey(url, localPath);
        // add returns false when the same task is already running; the second request is dropped
        // and its listener is never called.
        if (!running.add(key)) {
            return;
        }
        Completable.fromAction(() -> fetch(url, new File(localPath)))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(() -> {
                    // The key is cleared before the listener runs, so a retry started from the
                    // listener is accepted.
                    running.remove(key);
                    if (listener != null) {
                        listener.onComplete();
                    }
                }, e -> {
                    running.remove(key);
                    if (listener != null) {
                        listener.onResult(new ThrowableHolder(e));
                    }
                });
    }

    public static void fetch(String url, File target) throws IOException {
        File parent = target.getParentFile();
        // Creates missing parent folders; if that fails, the download stops before any request is
        // made.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        File tmp = new File(target.getPath() + ".tmp");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("download failed: " + response.code());
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int n;
                // Copies until the stream ends.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        }
        // The rename happens only after both streams have closed, so the target appears only when
        // complete.
        if (!tmp.renameTo(target)) {
            tmp.delete();
            throw new IOException("cannot move " + tmp + " to " + target);
        }
    }

    /**
     * Opens the downloaded file of the url when it is on the device (true); false leaves it to
     * the caller (to download it first).
     */
    public boolean handleOpen(String sourceUrl, File file) {
        // A download in flight for this path also returns false, so an earlier copy is not opened
        // while it is being replaced.
        if (file == null || !file.exists() || isDownloading(sourceUrl, file.getPath())) {
            return false;
        }
        FileUtils2.openFile(AppContextHolder.getInstance().getContext(), file);
        return true;
    }
}
