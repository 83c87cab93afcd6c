/*
 * Lazily creates one main-looper Handler, guarded by double-checked locking on a private lock, and
 * posts every runnable to it. isOnMainThread compares the current thread with the main looper's
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * Posts to a handler on the main looper, created on first use.
 */
public class DefaultExecutor extends MainThreadExecutor {
    public final Object lock = new Object();
    /**
     * volatile so that a thread seeing it non-null also sees the fully built Handler.
     */
    public volatile Handler mainHandler;

    @Override
    public void postToMainThread(@NonNull Runnable runnable) {
        if (mainHandler == null) {
            synchronized (lock) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        // Posts even when already on the main thread, so the runnable always runs later and never
        // inline.
        mainHandler.post(runnable);
    }

    @Override
    public boolean isOnMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
