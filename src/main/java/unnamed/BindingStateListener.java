/*
 * Listens for changes between c states of an owner b. Moving into c.binding calls a on
 * b.a_5(owner) with b.a(owner) and 60000L; any other new state calls b with the same argument.
 */
package unnamed;

import com.xiaomi.push.service.bd.b;
import com.xiaomi.push.service.bd.c;

public class BindingStateListener implements b.a {
    public final b owner;

    public BindingStateListener(b owner) {
        this.owner = owner;
    }

    @Override
    public void a(c oldState, c newState, int why) {
        if (newState == c.binding) {
            b.a_5(owner).a(b.a(owner), 60000L);
        } else {
            b.a_5(owner).b(b.a(owner));
        }
    }
}
