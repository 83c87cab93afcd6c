/*
 * Callback contract for a coroutine result, with the context it resumes in.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineContinuation<T> {
    CoroutineContext getContext();
    void resumeWith(Object result);
}
