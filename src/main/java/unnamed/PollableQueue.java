/*
 * Redeclares SimpleQueue's poll() without its checked Exception, so callers need no try block.
 */
package unnamed;

import io.reactivex.internal.fuseable.SimpleQueue;

public interface PollableQueue<T> extends SimpleQueue<T> {

    @Override
    T poll();

}
