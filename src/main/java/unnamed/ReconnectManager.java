/*
 * Chooses when the push service reconnects after losing its connection and counts failed attempts.
 * Calls to reconnect and onConnectionSuccess share failedAttempts, growthCount, currentDelay and
 * lastConnectTime. nextReconnectDelay reads these to pick a delay and updates the growth state.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public class ReconnectManager {
    public int currentDelay;
    public long lastConnectTime;
    public int failedAttempts = 0;
    public static int MAX_RECONNECT_DELAY = 300000;
    public int growthCount = 0;
    public XMPushService xmPushService;

    public ReconnectManager(XMPushService xmPushService) {
        this.xmPushService = xmPushService;
        this.currentDelay = 500;
        this.lastConnectTime = 0L;
    }

    /**
     * Tiers by failures. Above 8 the delay is a fixed 300000 ms. Above 4 it is a random
     * 60000–180000 ms, and above 1 a random 10000–30000 ms. Otherwise it is 0 if no connection has
     * ever succeeded. Within 310000 ms of the last success it returns currentDelay and grows it by
     * 1.5: from 500 it returns 500, 750, 1125, then on the fourth growth it returns 300000. After
     * that, and on any later call, it returns 300000. An older success resets the delay to 1000
     * and returns 0.
     */
    public final int nextReconnectDelay() {
        if (this.failedAttempts > 8) {
            return 300000;
        }
        double randomFactor = (Math.random() * 2.0d) + 1.0d;
        if (this.failedAttempts > 4) {
            return (int) (randomFactor * 60000.0d);
        }
        if (this.failedAttempts > 1) {
            return (int) (randomFactor * 10000.0d);
        }
        if (this.lastConnectTime == 0) {
            return 0;
        }
        if (System.currentTimeMillis() - this.lastConnectTime < 310000) {
            int delay = this.currentDelay;
            if (delay >= MAX_RECONNECT_DELAY) {
                return delay;
            }
            int count = this.growthCount + 1;
            this.growthCount = count;
            if (count >= 4) {
                delay = MAX_RECONNECT_DELAY;
            } else {
                // Compound assignment truncates back to int: 1125 * 1.5 = 1687.5 stores 1687.
                this.currentDelay *= 1.5d;
            }
            return delay;
        }
        this.currentDelay = 1000;
        this.growthCount = 0;
        return 0;
    }

    public void onConnectionSuccess() {
        this.lastConnectTime = System.currentTimeMillis();
        // A success clears the failure count, so the next reconnect starts again from the lowest
        // tiers.
        this.xmPushService.a(1);
        this.failedAttempts = 0;
    }

    public void reconnect(boolean forceReconnect) {
        if (!this.xmPushService.a_16()) {
            com.xiaomi.channel.commonutils.logger.b.c("should not reconnect as no client or network.");
        } else if (forceReconnect) {
            if (!this.xmPushService.a_17(1)) {
                this.failedAttempts++;
            }
            this.xmPushService.a(1);
            XMPushService pushService = this.xmPushService;
            pushService.a(pushService.new e());
        } else if (!this.xmPushService.a_17(1)) {
            // The delay is computed before the increment, so it sees the failure count without
            // this attempt.
            int delay = nextReconnectDelay();
            this.failedAttempts++;
            com.xiaomi.channel.commonutils.logger.b.a_7("schedule reconnect in " + delay + "ms");
            XMPushService pushService = this.xmPushService;
            pushService.a(pushService.new e(), delay);
            // These run once each, at exactly the second and the third scheduled failure.
            if (this.failedAttempts == 2 && com.xiaomi.push.hb.a_5().a_10()) {
                com.xiaomi.push.service.am.b();
            }
            if (this.failedAttempts == 3) {
                com.xiaomi.push.service.am.a();
            }
        }
    }
}
