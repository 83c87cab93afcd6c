/*
 * Keeps the red-dot observers. The constructor and observe add callbacks but skip nulls, and
 * observe also skips duplicates. refresh calls onRedDotChanged on each observer so it can ask
 * isReady again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A red-dot source: isReady tells whether its dot shows; refresh tells the observers to look again.
 */
public abstract class BaseRequestTask {
    public final List<RedDotCallback> observers = new ArrayList<>();

    public BaseRequestTask(RedDotCallback callback) {
        if (callback != null) {
            observers.add(callback);
        }
    }

    public abstract boolean isReady();

    public void observe(RedDotCallback callback) {
        if (callback != null && !observers.contains(callback)) {
            observers.add(callback);
        }
    }

    public void refresh() {
        // Iterates over a copy, so an observer that calls observe during its callback causes no
        // ConcurrentModificationException.
        for (RedDotCallback callback : new ArrayList<>(observers)) {
            callback.onRedDotChanged();
        }
    }
}
