/*
 * Runs a queued task's request once and turns the task's status and any IOException into a
 * TaskOutcome. Progress callbacks go to the download repository when they carry meta, and the task
 * always gets a notification. The order of the checks decides the outcome: cancellation wins over
 * pause, and pause wins over completion.
 */
package unnamed;

import com.vallenix.taskqueue.request.Status;

import java.io.IOException;

/**
 * Runs a queued task's request once, reporting progress to the task, and tells how it ended.
 */
public class TaskRunners {
    public final QueueTask task;

    public TaskRunners(QueueTask task) {
        this.task = task;
    }

    public static TaskRunners of(QueueTask task) {
        return new TaskRunners(task);
    }

    public TaskOutcome execute() {
        // A task cancelled before it starts never touches its request.
        if (task.getStatus() == Status.CANCELLED) {
            return TaskOutcome.handled();
        }
        try {
            // The callback runs once per progress report; the task is also passed to the request
            // as its second argument.
            task.getRequest().handle((downloaded, total, meta) -> {
                if (meta != null) {
                    DownloadTaskRepo.INSTANCE.onProgress(meta, downloaded, total);
                }
                task.notifyProgress();
            }, task);
        } catch (IOException e) {
            // A request cut short by cancel fails with an IOException; cancel already told the
            // listeners.
            if (task.getStatus() == Status.CANCELLED) {
                return TaskOutcome.handled();
            }
            return TaskOutcome.failed(new ThrowableHolder(e));
        }
        // Status is checked again after the request returns, because cancel or pause can change it
        // while the request runs.
        if (task.getStatus() == Status.CANCELLED) {
            return TaskOutcome.handled();
        }
        if (task.getStatus() == Status.PAUSED) {
            return TaskOutcome.inProgress();
        }
        return TaskOutcome.completed();
    }
}
