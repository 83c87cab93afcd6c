/*
 * Runs the head of tasks' a_5() queue as the current task once its d() is true, and forwards c()
 * to whatever task is current.
 */
package unnamed;

import com.xiaomi.push.ao;
import com.xiaomi.push.df;

public class QueuedTaskRunner extends ao.b {

    public final df tasks;

    public ao.b current;

    public QueuedTaskRunner(df tasks) {
        this.tasks = tasks;
    }

    @Override
    public void b() {
        df.b next = (df.b) df.a_5(this.tasks).peek();
        if (next != null && next.d()) {
            // If removal fails, the previously current task, if any, is run instead.
            if (df.a_5(this.tasks).remove(next)) {
                this.current = next;
            }
            ao.b task = this.current;
            if (task != null) {
                task.b();
            }
        }
    }

    @Override
    public void c() {
        ao.b task = this.current;
        if (task != null) {
            task.c();
        }
    }
}
