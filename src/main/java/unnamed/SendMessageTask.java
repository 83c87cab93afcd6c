/*
 * A queued task that sends a byte payload to a target through PushMessageHelper.sendMessage using
 * the given service. The int passed to the constructor goes straight to the superclass j.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public class SendMessageTask extends XMPushService.j {
    public final XMPushService service;
    public final byte[] payload;

    public final String target;

    public SendMessageTask(final XMPushService service, final int n, final String target, final byte[] payload) {
        super(n);
        this.service = service;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public String a_5() {
        // Fixed description text for this task.
        return "send mi push message";
    }

    @Override
    public void a() {
        // Only com.xiaomi.push.ga is caught: it is passed to b.a, then to the service's a along
        // with 10; any other exception leaves this method.
        try {
            PushMessageHelper.sendMessage(this.service, this.target, this.payload);
        } catch (com.xiaomi.push.ga ex) {
            com.xiaomi.channel.commonutils.logger.b.a(ex);
            this.service.a(10, ex);
        }
    }
}
