/*
 * Push service callback that, for each item whose e_4 check holds, passes item.e() on through
 * hb.a_5().a_9.
 */
package unnamed;

public class PushMessageListener extends com.xiaomi.push.service.bs.a {

    public PushMessageListener(com.xiaomi.push.hb owner) {
    }

    @Override // com.xiaomi.push.service.bs.a
    public void a(com.xiaomi.push.dy.b item) {
        if (item.e_4()) {
            com.xiaomi.push.hb.a_5().a_9(item.e());
        }
    }
}
