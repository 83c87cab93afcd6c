/*
 * Passes a task's result to a TaskSource on the given executor, but only when the task succeeded
 * and was not cancelled. cancel clears the listener under the shared lock. The posted runnable
 * re-checks the listener under the same lock, so cancelling before it runs drops the result.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SuccessListenerTask<TResult> implements TaskCompletionListener<TResult> {
    public final Object lock = new Object();
    public Executor executor;
    public TaskSource<TResult> listener;

    public SuccessListenerTask(Executor executor, TaskSource<TResult> taskSource) {
        this.listener = taskSource;
        this.executor = executor;
    }

    @Override
    public final void cancel() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void onComplete(final Task2<TResult> task) {
        // Failed or cancelled tasks post nothing to the executor.
        if (task.isSuccessful() && !task.isCanceled()) {
            executor.execute(new Runnable() {

                @Override
                public void run() {
                    synchronized (lock) {
                        if (listener != null) {
                            listener.onSuccess(task.getResult());
                        }
                    }
                }
            });
        }
    }
}
