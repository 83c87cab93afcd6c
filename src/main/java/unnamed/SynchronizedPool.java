package unnamed;

import androidx.annotation.NonNull;

/**
 * Pool of objects whose access is synchronized.
 */
public class SynchronizedPool<T> extends SimpleObjectPool<T> {

    /**
     * Both offer and poll lock on this object, so a pool shared across threads hands out each
     * instance to at most one caller.
     */
    public final Object lock = new Object();

    /**
     * Creates a new instance.
     *
     * @param maxPoolSize The max pool size.
     */
    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public boolean offer(@NonNull T instance) {
        synchronized (lock) {
            return super.offer(instance);
        }
    }

    @Override
    public T poll() {
        synchronized (lock) {
            return super.poll();
        }
    }
}
