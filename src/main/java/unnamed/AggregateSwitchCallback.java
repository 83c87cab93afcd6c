/*
 * Reads a boolean stored under the AggregatePushSwitch key, defaulting to true, and compares it
 * with the client's current value from a_5. Only when the two differ does it pass the new value to
 * the client and then call i.b.
 */
package unnamed;

public class AggregateSwitchCallback extends com.xiaomi.push.service.ax.a {
    public final com.xiaomi.mipush.sdk.f miPushClient;

    public AggregateSwitchCallback(com.xiaomi.mipush.sdk.f client, int i, String s) {
        super(i, s);
        this.miPushClient = client;
    }

    @Override
    public void onCallback() {
        boolean enabled = com.xiaomi.push.service.ax.a(com.xiaomi.mipush.sdk.f.a(this.miPushClient))
                .a(com.xiaomi.push.ho.AggregatePushSwitch.a_5(), true);
        if (com.xiaomi.mipush.sdk.f.a_5(this.miPushClient) != enabled) {
            com.xiaomi.mipush.sdk.f.a(this.miPushClient, enabled);
            com.xiaomi.mipush.sdk.i.b(com.xiaomi.mipush.sdk.f.a(this.miPushClient));
        }
    }
}
