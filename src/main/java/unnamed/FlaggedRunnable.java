/*
 * Wraps a task so that, when it runs, it clears its RejectionAwareExecutor's active flag before
 * the task body runs.
 */
package unnamed;

public class FlaggedRunnable implements Runnable {
    public final RejectionAwareExecutor owner;
    public final Runnable runnable;

    public FlaggedRunnable(RejectionAwareExecutor owner, Runnable runnable) {
        this.owner = owner;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        this.owner.active = false;
        this.runnable.run();
    }
}
