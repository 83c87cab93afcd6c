package unnamed;

import io.reactivex.internal.fuseable.SimpleQueue;

/**
 * A queue that supports negotiating a fusion mode.
 * @param <T> the value type
 */
public interface QueueFuseable<T> extends SimpleQueue<T> {
    /**
     * Request a fusion mode from the upstream.
     * @param mode the mode requested
     * @return the established mode
     */
    int requestFusion(int mode);
}
