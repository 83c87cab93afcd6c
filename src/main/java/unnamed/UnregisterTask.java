/*
 * When run, holds the lock from al.a_5(owner) and removes a.a_6() from what al.a_6(owner) returns.
 */
package unnamed;

import com.xiaomi.push.al;

public class UnregisterTask extends al.b {
    public final al owner;
    public UnregisterTask(al op, al.a target) {
        super(target);
        this.owner = op;
    }

    @Override
    public void b() {
        synchronized (al.a_5(owner)) {
            al.a_6(owner).remove(a.a_6());
        }
    }
}
