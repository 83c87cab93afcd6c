/*
 * Wraps a PrioritizedTask so that later priority enum constants sort first, and equal priorities
 * sort by ascending sequence number.
 */
package unnamed;

import java.util.concurrent.FutureTask;

public class PrioritizedFutureTask extends FutureTask<PrioritizedTask> implements Comparable<PrioritizedFutureTask> {
    public final PrioritizedTask task;

    public PrioritizedFutureTask(PrioritizedTask task) {
        // The null result means get() yields null once the task has run.
        super(task, null);
        this.task = task;
    }

    @Override
    public int compareTo(PrioritizedFutureTask another) {
        if (this.task.priority == another.task.priority) {
            return this.task.sequenceNumber - another.task.sequenceNumber;
        } else {
            return another.task.priority.ordinal() - this.task.priority.ordinal();
        }
    }
}
