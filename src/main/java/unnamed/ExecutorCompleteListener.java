/*
 * Passes only a task's failure to a callback, run on the given executor; success and cancellation
 * produce no call. cancel clears the callback under the same lock the posted runnable takes, so a
 * cancel that lands before the runnable runs suppresses the call.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorCompleteListener<TResult> implements TaskCompletionListener<TResult> {
    public final Object lock;
    public FailureCallback listener;
    public Executor executor;

    public ExecutorCompleteListener(Executor executor, FailureCallback listener) {
        this.lock = new Object();
        this.listener = listener;
        this.executor = executor;
    }

    /**
     * Cancels the listener so it doesn't respond to Task completion.
     */
    @Override
    public final void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    public final void onComplete(final Task2<TResult> task) {
        // Successful or cancelled tasks end here with no callback.
        if (task.isSuccessful() || task.isCanceled()) {
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public final void run() {
                // The listener is read on the executor's thread, not at posting time, so a later
                // cancel still takes effect.
                synchronized (lock) {
                    if (listener != null) {
                        listener.onFailure(task.getException());
                    }
                }
            }
        });
    }
}
