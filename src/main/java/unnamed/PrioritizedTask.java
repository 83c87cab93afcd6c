/*
 * Wraps a queue task as a Runnable for an executor. Priority and a process-wide sequence number
 * are captured at construction. run marks the task running, executes it through TaskRunners, and
 * routes the outcome to the task.
 */
package unnamed;

import com.vallenix.taskqueue.core.Priority;
import com.vallenix.taskqueue.request.Status;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;

public class PrioritizedTask implements Runnable {
    private static final AtomicInteger SEQUENCE = new AtomicInteger();
    public final QueueTask task;
    public final Priority priority;
    public final int sequenceNumber;

    public PrioritizedTask(QueueTask task) {
        this.task = task;
        // The priority is read once here, so later changes on the task are not seen by this
        // wrapper.
        priority = task.getPriority();
        // sequenceNumber counts construction order, so same-priority tasks keep the order sent.
        sequenceNumber = SEQUENCE.getAndIncrement();
    }

    @Override
    public void run() {
        // The status is set before execution, so the task reads as running while it executes.
        task.setStatus(Status.RUNNING);
        TaskOutcome either = TaskRunners.of(task).execute();
        if (either.isCompleted()) {
            task.complete();
            return;
        }

        // Checks go in order, and only the first that applies acts: completed, then still in
        // progress, then an error.
        if (either.isInProgress()) {
            task.notifyProgress();
            return;
        }

        if (either.getError() != null) {
            task.deliverResult(either.getError());
            return;
        }

        // An outcome with no result or error that nobody handled is delivered as a
        // CancellationException.
        if (!either.isHandled()) {
            task.deliverResult(new ThrowableHolder(new CancellationException()));
        }
    }
}
