/*
 * Makes sure a pdf is on disk before handing it to a callback. An existing non-empty file at the
 * local path is used at once. Otherwise fetch downloads it on an io thread through the ApiManager
 * client, and the callback runs on the main thread. The one-argument download opens the file with
 * PdfOpener, and open only forwards to it.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.vallenix.android.question.common.pdf.PdfInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a question or solution PDF into its local path (once) and opens it.
 */
public final class PdfDownloader {

    private PdfDownloader() {
    }

    public static void download(Activity activity, PdfInfo pdfInfo) {
        download(activity, pdfInfo, info -> PdfOpener.open(activity, info.getLocalPath()));
    }

    /**
     * The callback runs on the main thread once the file is on disk; a failure shows a toast.
     */
    public static void download(Activity activity, PdfInfo pdfInfo, Callback callback) {
        if (activity == null || pdfInfo == null) {
            return;
        }
        File file = new File(pdfInfo.getLocalPath());
        // A file of length 0 counts as missing, so an empty leftover is fetched again.
        if (file.isFile() && file.length() > 0) {
            // When the file is already there, the callback runs at once, on the caller's thread.
            callback.onDownloaded(pdfInfo);
            return;
        }
        Observable.fromCallable(() -> fetch(pdfInfo.getRemoteUrl(), file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> {
                    // Nothing runs for a finishing activity, on success or on error.
                    if (activity.isFinishing()) {
                        return;
                    }
                    callback.onDownloaded(pdfInfo);
                }, e -> {
                    if (!activity.isFinishing()) {
                        Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public static void open(Activity activity, String url) {
        PdfOpener.open(activity, url);
    }

    private static Boolean fetch(String url, File target) throws Exception {
        Request request = new Request.Builder().url(url).build();
        try (Response response = ApiManager.getInstance().getHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                // A failed status or a missing body reaches the error branch and its toast.
                throw new java.io.IOException("http " + response.code());
            }
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // The bytes go to a .tmp sibling first and are renamed only when fully written, so the
            // target never holds a partial file and the length check above can rely on it.
            File temp = new File(target.getPath() + ".tmp");
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (!temp.renameTo(target)) {
                throw new java.io.IOException("cannot move " + temp);
            }
            return Boolean.TRUE;
        }
    }

    public interface Callback {
        void onDownloaded(PdfInfo pdfInfo);
    }
}
