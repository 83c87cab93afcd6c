/*
 * Forwards tasks to a delegate executor, wrapping each one in FlaggedRunnable. A rejection goes to
 * the future's B only while active is still set; once a wrapped task has started, rejections are
 * dropped.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class RejectionAwareExecutor implements Executor {
    public final Executor delegate;
    public final AbstractFuture future;
    /**
     * Set true at construction and cleared by FlaggedRunnable when a task starts.
     */
    public boolean active;

    public RejectionAwareExecutor(Executor executor, AbstractFuture future) {
        this.delegate = executor;
        this.future = future;
        this.active = true;
    }

    @Override
    public void execute(Runnable runnable) {
        try {
            this.delegate.execute(new FlaggedRunnable(this, runnable));
        } catch (RejectedExecutionException e) {
            // only propagate the rejection while no task has started running
            if (this.active) {
                this.future.B(e);
            }
        }
    }
}
