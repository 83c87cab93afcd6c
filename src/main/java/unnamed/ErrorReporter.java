/*
 * Installs Handler as the process-wide default handler for uncaught exceptions and remembers the
 * handler it replaces. Handler logs the crash and then passes it on, so the earlier handler still
 * runs.
 */
package unnamed;

import android.app.Application;
import android.util.Log;

/**
 * Reports uncaught exceptions to the statistics log before handing them to the previous handler.
 */
public final class ErrorReporter {

    public static Thread.UncaughtExceptionHandler previousHandler;

    private ErrorReporter() {
    }

    public static void init(Application application) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Returning when Handler is already installed keeps init repeatable; otherwise
        // previousHandler would point at Handler itself and every crash would call it again
        // without end.
        if (current instanceof Handler) {
            return;
        }
        previousHandler = current;
        Thread.setDefaultUncaughtExceptionHandler(new Handler());
    }

    public static class Handler implements Thread.UncaughtExceptionHandler {

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            Log.e("crash", "uncaught exception in " + thread.getName(), throwable);
            // With no earlier handler, the crash is only logged.
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, throwable);
            }
        }
    }
}
