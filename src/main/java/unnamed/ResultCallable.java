package unnamed;

import java.util.concurrent.Callable;

/**
 * A {@link Callable} whose {@code call} declares no checked exception.
 */
public interface ResultCallable<T> extends Callable<T> {
    /**
     * Computes a result.
     *
     * @return the result
     */
    @Override
    T call();
}
