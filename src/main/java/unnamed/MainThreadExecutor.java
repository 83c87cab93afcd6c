/*
 * Contract for posting work to the main thread and checking whether the caller is already on it.
 * Subclasses supply both.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class MainThreadExecutor {
    /**
     * 切换到主线程执行
     */
    abstract public void postToMainThread(@NonNull Runnable runnable);

    /**
     * 判断是否在主线程
     */
    abstract public boolean isOnMainThread();
}
