/*
 * Runnable that holds a task and forwards run() straight to it, so the task can be handed to
 * anything that accepts a Runnable.
 */
package unnamed;

public class TaskRunnable2 implements Runnable {

    public final com.xiaomi.push.br task;

    public TaskRunnable2(com.xiaomi.clientreport.manager.a manager, com.xiaomi.push.br task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.run();
    }

}
