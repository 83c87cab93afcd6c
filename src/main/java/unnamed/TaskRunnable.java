/*
 * Wraps the given task as a Runnable whose run just calls the task's run.
 */
package unnamed;

public class TaskRunnable implements Runnable {
    public final com.xiaomi.push.bq task;

    public TaskRunnable(com.xiaomi.clientreport.manager.a manager, com.xiaomi.push.bq task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
