/*
 * Task that, holding the lock of the list from cj.a(queue), hands a non-empty list to the queue,
 * the whole list when it has several entries and the single entry otherwise, then clears the list
 * and requests garbage collection.
 */
package unnamed;

import com.xiaomi.push.al;
import com.xiaomi.push.cj;

public class QueueFlushTask extends al.a {
    public final cj queue;

    @Override
    public String a_6() {
        return "100957";
    }

    public QueueFlushTask(cj queue) {
        super();
        this.queue = queue;
    }

    @Override
    public void run() {
        synchronized (cj.a(this.queue)) {
            if (cj.a(this.queue).size() > 0) {
                if (cj.a(this.queue).size() > 1) {
                    this.queue.a(cj.a(this.queue));
                } else {
                    this.queue.b((cj.a) cj.a(this.queue).get(0));
                }
                // Clearing inside the same lock means nothing added between hand-off and clear is
                // dropped.
                cj.a(this.queue).clear();
                System.gc();
            }
            return;
        }
    }
}
