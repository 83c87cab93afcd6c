/*
 * Downloads one URL to destPath through a temporary file beside it, then renames that file into
 * place. download checks the target and creates its directory, then runs downloadTo (request and
 * status checks) and writeStream (copy loop), and always deletes any leftover temporary file
 * afterwards. It returns 10 when destPath already exists before or after the transfer, 1 on
 * success, 2 when cancelled and 3 when the rename fails; other failures throw. cancel, called from
 * another thread, sets the flag that the copy loop polls and aborts the stored Call.
 */
package unnamed;

import com.vallenix.android.network.exception.HttpStatusException;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

public class HttpDownloader implements DebugLoggable{
    public boolean cancelled = false;

    public String url;
    public String destPath;
    public String tmpPath;
    public boolean isCdn = true;
    public Call call;
    public ProgressListener listener;
    public long totalBytes;

    public HttpDownloader(String url, String destPath) {
        this.url = url;
        this.destPath = destPath;
        // URLs that PathUtils does not class as API URLs are treated as CDN: they use system DNS
        // and get no cookies.
        isCdn = !PathUtils.isApiUrl(url);
    }

    public HttpDownloader(String url, String destPath, ProgressListener listener) {
        this(url,destPath);
        this.listener = listener;
    }

    public final void cleanupTmpFile() {
        // tmpPath is null until writeStream runs, so a failure before that point deletes nothing.
        if (StringUtils2.isEmpty(tmpPath)) {
            return;
        }
        LogFacade.debug("HttpDownloader", "cleanupDestination() " + tmpPath);
        File file = new File(tmpPath);
        FileUtils3.delete(file);
    }

    /**
     * Example: /a/b.zip becomes /a/b.zip.download.
     */
    public static String tmpPathOf(String destPath) {
        return destPath + ".download";
    }

    public int download() throws Exception {
        File target = new File(destPath);
        if (target.exists()) {
            return 10;
        }

        String destDir = parentDir(destPath);
        if (!FileUtils3.createOrExistsDir(new File(destDir))) {
            reportError("HttpDownloader", String.format("DownloadUrl:%s, mkdir fail: %s", url, destDir));
            throw new Exception("mkdir fail");
        }

        // The flag is reset here, so a cancel() made before download() starts has no effect.
        cancelled = false;
        int result;
        try {
            result = downloadTo(url);
            if (result == 1) {
                // If destPath appeared during the transfer, that file is kept, 10 is returned and
                // the finally block deletes the temporary file.
                if (target.exists()) {
                    return 10;
                }
                if (!new File(tmpPath).renameTo(target)) {
                    reportError("HttpDownloader", String.format("DownloadUrl:%s, rename fail:%s", url, target));
                    return 3;
                }
            }
            return result;
        } catch (Exception e) {
            reportError("HttpDownloader", String.format("DownloadUrl:%s, exception:%s", url, ExceptionFormatter.getStackTraceString(e)));
            throw e;
        } finally {
            try {
                // After a successful rename the temporary path no longer exists; after
                // cancellation, failure or code 10, this removes the partial file.
                cleanupTmpFile();
            } catch (Exception e) {
                // ignore.
            }
        }
    }

    public final int downloadTo(String downloadUrl) throws Exception {
        LogFacade.debug("HttpDownloader", "Downloaded Url " + url + " start.   isCdn:" + isCdn);
        // newBuilder derives a separate client from the shared one, so enabling redirects and
        // disabling the cache does not affect other callers.
        OkHttpClient.Builder clientBuilder = ApiManager.getInstance()
                .getHttpClient()
                .newBuilder()
                .followRedirects(true)
                .cache(null);
        if (isCdn) {
            clientBuilder.dns(Dns.SYSTEM);
        }
        OkHttpClient client = clientBuilder.build();

        Request.Builder builder = new Request.Builder()
                .url(downloadUrl);
        if (!isCdn) {
            List<Cookie> cookies = ApiManager.getInstance().getCookieStore().getCookies();
            if (!CollectionUtils.isEmpty(cookies)) {
                builder.addHeader("Cookie", CookieHeaders.toHeaderValue(cookies));
            }
        }
        // The Call is stored so cancel() can abort execute() or a blocking body read; both then
        // throw IOException.
        call = client.newCall(builder.build());
        Response httpResponse = call.execute();
        int responseCode = httpResponse.code();
        LogFacade.debug("HttpDownloader",
                "Response code obtained for downloaded Url " + url + " : " + "httpResponse Code " + responseCode);
        if (responseCode < 200 || responseCode >= 300) {
            throw new HttpStatusException(responseCode);
        }

        totalBytes = httpResponse.body().contentLength();

        // A missing Content-Length gives -1, as with chunked responses, and is rejected along with
        // 0.
        if (totalBytes <= 0) {
            throw new IOException("Can't know size of download, giving up");
        }

        return writeStream(httpResponse.body().byteStream());
    }

    public final String parentDir(String destPath) {
        if (StringUtils2.isEmpty(destPath)) {
            return "";
        }
        // Examples: /sdcard/a/b.zip gives /sdcard/a, while b.zip and /b.zip (index 0) give an
        // empty string.
        int lastIdx = destPath.lastIndexOf("/");
        return lastIdx > 0 ? destPath.substring(0, lastIdx) : "";
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        cancelled = true;
    }

    public final int writeStream(InputStream inputStream) throws IOException {
        long bytesCopied = 0;

        FileOutputStream out = null;
        FileDescriptor outFd = null;
        int result = 1;
        try {
            tmpPath = tmpPathOf(destPath);
            // Probes destPath.download, then destPath + 1 + .download, then destPath + 2 +
            // .download, and so on until a free name is found; append mode on a new file starts
            // empty.
            int tmpFileIdx = 1;
            // pick the first temporary path that does not exist yet
            while (true) {
                File tmpFile = new File(tmpPath);
                if (!tmpFile.exists()) {
                    LogFacade.debug("HttpDownloader", "tmpPath: " + tmpPath);
                    out = new FileOutputStream(tmpFile, true);
                    break;
                }
                tmpPath = tmpPathOf(destPath + tmpFileIdx);
                tmpFileIdx++;
            }
            // Kept so the finally block can sync the data to storage before download() renames the
            // file.
            outFd = out.getFD();

            byte[] buffer = new byte[4096];
            int bytesRead = -1;

            while (true) {
                // Cancellation is checked once per 4096-byte chunk; a cancel during a blocked read
                // relies on the Call being cancelled.
                if (cancelled) {
                    LogFacade.debug("HttpDownloader",
                            "Stopping the download as Download Request is cancelled for Downloaded Url " + url);
                    result = 2;
                    break;
                }

                bytesRead = inputStream.read(buffer);
                if (bytesRead == -1) {
                    LogFacade.debug("HttpDownloader", "Download Url " + url + " success.");
                    break;
                }

                out.write(buffer, 0, bytesRead);
                bytesCopied += bytesRead;

                // Called on the thread running download(), once after each chunk.
                notifyProgress(bytesRead, bytesCopied, totalBytes);
            }
        } finally {
            Util.closeQuietly(inputStream);
            try {
                if (out != null) {
                    out.flush();
                }
                if (outFd != null) {
                    outFd.sync();
                }
            } catch (IOException e) {
                // Ignore
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        // Ignore
                    }
                }
            }
        }

        return result;
    }

    public final void notifyProgress(long readBytes, long totalReadBytes, long totalBytes) {
        if (listener != null) {
            listener.onProgress(readBytes, totalReadBytes, totalBytes);
        }
    }

    /**
     * These overrides only forward to the DebugLoggable defaults.
     */
    @Override
    @Deprecated
    public void log(String msg) {
        DebugLoggable.super.log(msg);
    }

    @Override
    public void reportError(String tag, String msg) {
        DebugLoggable.super.reportError(tag, msg);
    }

    @Override
    public void d(String msg) {
        DebugLoggable.super.d(msg);
    }

    @Override
    public void d(String tag, String msg) {
        DebugLoggable.super.d(tag, msg);
    }

    @Override
    public void e(String msg) {
        DebugLoggable.super.e(msg);
    }

    @Override
    public void e(String tag, String msg) {
        DebugLoggable.super.e(tag, msg);
    }

    @Override
    public String getDebugTag() {
        return DebugLoggable.super.getDebugTag();
    }

    @Override
    public void logInfo(String tag, String msg) {
        DebugLoggable.super.logInfo(tag, msg);
    }

    /**
     * readBytes is the size of the last chunk (at most 4096), totalReadBytes the running sum and
     * totalBytes the Content-Length.
     */
    public interface ProgressListener {
        void onProgress(long readBytes, long totalReadBytes, long totalBytes);
    }
}
