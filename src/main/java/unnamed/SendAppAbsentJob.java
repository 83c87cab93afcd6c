/*
 * Push-service job that builds a message from two values of the packet through
 * NotificationPayloadBuilder and sends it with the service. If a ga exception is thrown, it is
 * passed to b.a and then to service.a together with the value 10.
 */
package unnamed;

import com.xiaomi.channel.commonutils.logger.b;
import com.xiaomi.push.ga;
import com.xiaomi.push.if_;
import com.xiaomi.push.service.XMPushService;

public class SendAppAbsentJob extends XMPushService.j {

    public final XMPushService service;

    public final if_ packet;

    public SendAppAbsentJob(int type, XMPushService service, if_ packet) {
        super(type);
        this.service = service;
        this.packet = packet;
    }

    @Override
    public String a_5() {
        return "send app absent message.";
    }

    @Override
    public void a() {
        try {
            NotificationPayloadBuilder.sendMessage(this.service, NotificationPayloadBuilder.buildMessage(this.packet.b(), this.packet.a_6()));
        } catch (ga e) {
            b.a(e);
            service.a(10, e);
        }
    }
}
