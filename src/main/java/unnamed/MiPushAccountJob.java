/*
 * Job run by an XMPushService that prepares the push account through NotificationPayloadBuilder,
 * then calls the service's a(true) only when com.xiaomi.push.bj.b returns true for it.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

/**
 * 准备小米推送账号的任务
 */
public class MiPushAccountJob extends XMPushService.j{
    public final XMPushService service;
    public MiPushAccountJob(XMPushService service, int i) {
        super(i);
        this.service = service;
    }
    @Override
    public String a_5() {
        return "prepare the mi push account.";
    }
    @Override
    public void a() {
        NotificationPayloadBuilder.prepareAccount(this.service);
        if(com.xiaomi.push.bj.b(this.service)){
             this.service.a(true);
        }
    }
}
