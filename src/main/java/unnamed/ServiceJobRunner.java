/*
 * Implements the push service's callback interface: when a() is invoked it passes the stored job
 * to the service's a method. Both references are fixed at construction.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public class ServiceJobRunner implements com.xiaomi.push.service.s.a {
    public final XMPushService.j job;
    public final XMPushService service;

    public ServiceJobRunner(XMPushService service, XMPushService.j job) {
        this.service = service;
        this.job = job;
    }

    @Override
    public void a() {
        this.service.a(this.job);
    }
}
