/*
 * Shared debounce for taps across the whole app process.
 */
package unnamed;

import android.os.SystemClock;

public class FastClickUtils {
    public static final long MIN_INTERVAL = 500;
    public static long lastClickTime;

    /**
     * True when the previous click was less than half a second ago.
     */
    public static synchronized boolean isFastClick() {
        // Uses time since boot, so changes to the wall clock don't affect it. The stamp is updated
        // even for a rejected tap: taps 1000, 1400 and 1800 ms after boot return false, true,
        // true.
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < MIN_INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
