/*
 * Push-service job, built with 4 passed to its superclass, that sends a batch of messages through
 * the given XMPushService when run. A ga exception from the send is logged and reported back to
 * the service with code 10.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public class BatchSendJob extends XMPushService.j {
    public XMPushService xmPushService = null;
    public com.xiaomi.push.fe[] messages;

    public BatchSendJob(XMPushService xmPushService, com.xiaomi.push.fe[] messageArr) {
        super(4);
        this.xmPushService = xmPushService;
        this.messages = messageArr;
    }

    @Override
    public String a_5() {
        return "batch send message.";
    }

    @Override
    public void a() {
        try {
            // A null message array is skipped, with nothing sent or reported.
            if (this.messages != null) {
                this.xmPushService.a(this.messages);
            }
        } catch (com.xiaomi.push.ga e) {
            com.xiaomi.channel.commonutils.logger.b.a(e);
            this.xmPushService.a(10, e);
        }
    }
}
