/*
 * Holds two shared Executors: one posts each command to the UI thread through Glide's Util, the
 * other runs it immediately on the calling thread.
 */
package unnamed;
import com.bumptech.glide.util.Util;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class ExecutorsHolder {
    public static final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(@NonNull Runnable command) {
            Util.postOnUiThread(command);
        }
    };
    public static final Executor directExecutor = new Executor() {
        @Override
        public void execute(@NonNull Runnable runnable) {
            // Runs synchronously, so an exception from the runnable reaches the caller of execute.
            runnable.run();
        }
    };

    public static Executor getDirectExecutor() {
        return directExecutor;
    }

    public static Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }
}
