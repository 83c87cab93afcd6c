/*
 * Returns a Kotlin SynchronizedLazyImpl, which runs the initializer once, under a lock, on first
 * access to the value.
 */
package unnamed;

import kotlin.SynchronizedLazyImpl;

/**
 * Creates synchronized lazy values.
 */
public class LazyUtils {
    public static final <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        Intrinsics.e(initializer, "initializer");
        return new SynchronizedLazyImpl<T>(initializer, null);
    }
}
