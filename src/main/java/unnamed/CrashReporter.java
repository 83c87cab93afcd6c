/*
 * Wraps crash logging and log upload around LibraryLogger. init installs a default
 * uncaught-exception handler that writes each stack trace through a LibraryLogger on DEFAULT_DIR
 * and then chains to the earlier handler. startUpload and clearCache both go to
 * LibraryLogger.upload, and clearCache passes no host or listener.
 */
package unnamed;

import android.app.Application;

import android.content.Context;

import java.io.File;

public class CrashReporter {
    public static void clearCache(Context context, String str) {
        startUpload(context, str, null, null);
    }

    public interface LogStorage {

        void save(String readStackTrace);

        String read(String metaDir);

        String remove(String metaDir);

        String[] listNames();

        void delete(String metaDir);
    }

    public interface LogWriter {

        void log(String trace);
    }

    public interface UploadListener {

        void onSuccess();

        void onFailure(Throwable exception);
    }

    public interface UploadCallback {

        void onUpload(Context context, String[] abis, String library, File outPath, LibraryLogger libraryLogger);
    }

    public static void startUpload(Context context, String dirName, String host, UploadListener listener) {
        new LibraryLogger().upload(context, dirName, host, listener);
    }

    /**
     * Uncaught exceptions are written to a crash log file before the previous handler runs.
     */
    public static void init(final Application application) {
        // This is read once per call, so each init wraps whatever handler is current at that
        // moment; calling init twice chains two loggers and logs each crash twice.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            // A fresh logger is built for each crash, on the thread that threw.
            LibraryLogger logger = new LibraryLogger(application, LibraryLogger.DEFAULT_DIR);
            logger.log(android.util.Log.getStackTraceString(throwable));
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}
