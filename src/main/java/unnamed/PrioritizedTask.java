package unnamed;

import com.vallenix.taskqueue.core.Priority;
import com.vallenix.taskqueue.request.Status;

import java.util.concurrent.CancellationException;

public class PrioritizedTask implements Runnable {
    public final QueueTask task;
    public final Priority priority;
    public final int sequenceNumber;

    public PrioritizedTask(QueueTask task) {
        this.task = task;
        priority = task.getPriority();
        // sequenceNumber is a snapshot of the retry count at construction. It does not follow
        // later retries.
        sequenceNumber = task.getRetryCount();
    }

    @Override
    public void run() {
        task.setStatus(Status.RUNNING);
        TaskOutcome either = TaskRunners.of(task).execute();
        if (either.isCompleted()) {
            task.complete();
            return;
        }

        if (either.isInProgress()) {
            task.notifyProgress();
            return;
        }

        if (either.getError() != null) {
            task.deliverResult(either.getError());
            return;
        }

        // An outcome that is not completed, in progress, errored or handled is delivered as a
        // CancellationException.
        if (!either.isHandled()) {
            task.deliverResult(new ThrowableHolder(new CancellationException()));
        }
    }
}
