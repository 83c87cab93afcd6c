/*
 * Appends log lines to a timestamped file under the app's files directory, and later uploads every
 * file in that directory on a background thread. The Context constructor creates the directory
 * (crash by default) and picks the file name; the no-argument constructor leaves logFile null, so
 * lines only go to logcat. upload works on the directory alone, independently of this instance's
 * file, and reports exactly one success or one failure to the listener.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Writes crash and diagnostic logs into files under the app's files directory and uploads them.
 */
public class LibraryLogger {

    public static final String TAG = "LibraryLogger";
    public static final String DEFAULT_DIR = "crash";

    public File logFile;

    public LibraryLogger() {
    }

    public LibraryLogger(Context context, String dirName) {
        File dir = new File(context.getFilesDir(), dirName == null ? DEFAULT_DIR : dirName);
        dir.mkdirs();
        // The millisecond timestamp plus the .log suffix gives each instance its own file name.
        String name = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(new Date()) + ".log";
        logFile = new File(dir, name);
    }

    public void log(String line) {
        Log.d(TAG, line);
        // Without a file (no-argument constructor) the line goes only to logcat.
        if (logFile == null) {
            return;
        }
        // The file is opened in append mode on each call and closed by try-with-resources, so each
        // line is flushed at once. A write failure is logged and dropped, never thrown to the
        // caller.
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(line);
            writer.write('\n');
        } catch (IOException e) {
            Log.w(TAG, "cannot write " + logFile, e);
        }
    }

    public void logFormat(String format, Object arg) {
        log(String.format(Locale.US, format, arg));
    }

    public void logFormat(String format, Object arg1, Object arg2) {
        log(String.format(Locale.US, format, arg1, arg2));
    }

    /**
     * Sends each log file of the directory to the host and deletes the ones sent. Without a host
     * the files are only deleted.
     */
    public void upload(final Context context, final String dirName, final String host,
                       final CrashReporter.UploadListener listener) {
        // Each call starts a new thread named log-upload, and the listener callbacks run on that
        // thread, not the main thread.
        new Thread(() -> {
            File dir = new File(context.getFilesDir(), dirName == null ? DEFAULT_DIR : dirName);
            // listFiles returns null when the directory does not exist; then nothing is sent and
            // onSuccess still fires.
            File[] files = dir.listFiles();
            try {
                if (files != null) {
                    for (File file : files) {
                        // With a null host the file is deleted without being sent.
                        if (host != null) {
                            Request request = new Request.Builder()
                                    .url(host)
                                    .post(RequestBody.create(MediaType.parse("text/plain"), file))
                                    .build();
                            try (Response response = ApiManager.getInstance().getHttpClient().newCall(request).execute()) {
                                // A non-successful status throws and ends the loop. This file and
                                // later ones stay on disk, files sent earlier are already deleted,
                                // and the listener gets onFailure.
                                if (!response.isSuccessful()) {
                                    throw new IOException("upload failed: http " + response.code());
                                }
                            }
                        }
                        // Reached only after a successful post, or when there is no host. The
                        // boolean result of delete is ignored.
                        file.delete();
                    }
                }
                if (listener != null) {
                    listener.onSuccess();
                }
            } catch (Exception e) {
                if (listener != null) {
                    listener.onFailure(e);
                }
            }
        }, "log-upload").start();
    }
}
