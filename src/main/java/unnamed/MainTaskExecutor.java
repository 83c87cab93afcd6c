/*
 * Process-wide main-thread executor that forwards posting and thread checks to a swappable
 * delegate, which starts out as a DefaultExecutor. getInstance builds the single instance lazily
 * with double-checked locking.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class MainTaskExecutor extends MainThreadExecutor {

    @NonNull
    public MainThreadExecutor delegate;
    @NonNull
    public MainThreadExecutor defaultExecutor;

    /**
     * volatile lets the unlocked first check in getInstance see a fully constructed instance.
     */
    public static volatile MainTaskExecutor instance;

    @NonNull
    public static MainTaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (MainTaskExecutor.class) {
            if (instance == null) {
                instance = new MainTaskExecutor();
            }
        }
        return instance;
    }

    public MainTaskExecutor() {
        defaultExecutor = new DefaultExecutor();
        delegate = defaultExecutor;
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        delegate.postToMainThread(runnable);
    }

    @Override
    public boolean isOnMainThread() {
        return delegate.isOnMainThread();
    }
}
