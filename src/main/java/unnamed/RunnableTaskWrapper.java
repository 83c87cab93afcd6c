/*
 * Adapts a Runnable to the imported base type b: the overridden b() simply runs the stored task.
 */
package unnamed;

import com.xiaomi.push.ao.b;

public class RunnableTaskWrapper extends b {

    public final Runnable task;

    public RunnableTaskWrapper(Runnable task) {
        super();
        this.task = task;
    }

    @Override
    public void b() {
        this.task.run();
    }
}
