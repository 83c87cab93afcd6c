/*
 * Subclass of com.xiaomi.push.fq whose a_7 override returns the bytes of a com.xiaomi.push.dy.b
 * set from com.xiaomi.push.service.bs.a().a_8(). If any step throws, it logs the error and returns
 * null.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

import java.util.Map;

public class ObbStringPacket extends com.xiaomi.push.fq {
    public ObbStringPacket(XMPushService xMPushService, Map map, int i, String str, com.xiaomi.push.ft callback) {
        super(map, i, str, callback);
    }

    @Override
    public byte[] a_7() {
        try {
            com.xiaomi.push.dy.b obbInfo = new com.xiaomi.push.dy.b();
            obbInfo.a(com.xiaomi.push.service.bs.a().a_8());
            return obbInfo.a();
        } catch (Exception e) {
            com.xiaomi.channel.commonutils.logger.b.a_7("getOBBString err: " + e.toString());
            return null;
        }
    }
}
