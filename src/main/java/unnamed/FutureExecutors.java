/*
 * Builds executors for use with a future: the direct executor passes through unchanged, and any
 * other executor is wrapped so that a rejection is handed to the given future.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.base.Preconditions;

import java.util.concurrent.Executor;

public final class FutureExecutors {
    public static Executor directExecutor(){
        return MoreExecutors.directExecutor();
    }

    public static Executor wrap(Executor executor, AbstractFuture<?> future) {
        Preconditions.checkNotNull(executor);
        Preconditions.checkNotNull(future);
        return (executor == directExecutor()) ? executor : new RejectionAwareExecutor(executor, future);
    }

}
