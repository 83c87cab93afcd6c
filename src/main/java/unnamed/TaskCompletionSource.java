/*
 * Lets a producer complete a TaskImpl with a result or an exception, while consumers see it as a
 * Task2 through getTask. When a TaskHost is given, the host's callback calls notifyWaiters on the
 * task.
 */
package unnamed;

public class TaskCompletionSource<TResult> {

    public final TaskImpl<TResult> taskSource = new TaskImpl<>();

    public TaskCompletionSource() {
    }

    public TaskCompletionSource(TaskHost taskHost) {
        taskHost.addCallback(new Runnable() {
            @Override
            public void run() {
                taskSource.notifyWaiters();
            }
        });
    }

    public Task2<TResult> getTask() {
        return taskSource;
    }

    public void setResult(TResult result) {
        taskSource.setResult(result);
    }

    public void setException(Exception e) {
        taskSource.setException(e);
    }

}
