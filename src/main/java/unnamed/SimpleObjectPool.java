/*
 * Fixed-capacity pool backed by an array used as a stack. release and offer push an instance into
 * slot poolSize, and acquire and poll pop the most recently pushed one. poolSize counts the filled
 * slots and stays within [0, pool.length].
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

/**
 * Keeps up to maxPoolSize released instances for reuse.
 */
public class SimpleObjectPool<T> implements Pools.Pool<T> {
    public final Object[] pool;
    public int poolSize;

    public SimpleObjectPool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[maxPoolSize];
    }

    /**
     * @return false when the pool is full or already holds the instance
     */
    public boolean offer(@NonNull T instance) {
        // The scan compares identity, so the same object is refused twice, while equal but
        // distinct objects can both be pooled.
        for (int i = 0; i < poolSize; i++) {
            if (pool[i] == instance) {
                return false;
            }
        }
        if (poolSize < pool.length) {
            pool[poolSize] = instance;
            poolSize++;
            return true;
        }
        return false;
    }

    @Override
    public T acquire() {
        // Returns null when the pool is empty.
        return poll();
    }

    @Override
    public boolean release(@NonNull T instance) {
        return offer(instance);
    }

    @SuppressWarnings("unchecked")
    public T poll() {
        if (poolSize > 0) {
            int lastIndex = poolSize - 1;
            T instance = (T) pool[lastIndex];
            // Clearing the slot stops the pool from keeping a reference to an instance it has
            // handed out.
            pool[lastIndex] = null;
            poolSize--;
            return instance;
        }
        return null;
    }
}
