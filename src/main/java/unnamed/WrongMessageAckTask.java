/*
 * Task that derives a packet from the stored one through a service helper, writes "error" and
 * "reason" entries taken from its fields, and sends the result through NotificationPayloadBuilder.
 */
package unnamed;

import android.content.Context;

import com.xiaomi.push.service.XMPushService;

public class WrongMessageAckTask extends XMPushService.j {
    public final XMPushService service;
    public final com.xiaomi.push.if_ packet;
    public final String errorType;
    public final String reason;

    public WrongMessageAckTask(int type, XMPushService service, com.xiaomi.push.if_ packet, String errorType, String reason) {
        super(type);
        this.service = service;
        this.packet = packet;
        this.errorType = errorType;
        this.reason = reason;
    }

    /**
     * Fixed label for this task.
     */
    @Override
    public String a_5() {
        return "send wrong message ack for message.";
    }

    @Override
    public void a() {
        try {
            com.xiaomi.push.if_ ack = com.xiaomi.push.service.w.a((Context) service, packet);
            ack.a_7.a("error", this.errorType);
            ack.a_7.a("reason", this.reason);
            NotificationPayloadBuilder.sendPacket(service, ack);
        } catch (com.xiaomi.push.ga e) {
            com.xiaomi.channel.commonutils.logger.b.a(e);
            service.a(10, e);
        }
    }
}
