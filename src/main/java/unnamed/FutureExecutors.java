package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.DirectExecutor;

import java.util.concurrent.Executor;

public final class FutureExecutors {
    public static Executor directExecutor(){
        return DirectExecutor.INSTANCE;
    }

    public static Executor wrap(Executor executor, AbstractFuture<?> future) {
        Preconditions5.checkNotNull(executor);
        Preconditions5.checkNotNull(future);
        // The direct executor runs tasks inline and is returned unwrapped. Any other executor is
        // wrapped so that its rejections reach the future.
        return (executor == directExecutor()) ? executor : new RejectionAwareExecutor(executor, future);
    }

}
