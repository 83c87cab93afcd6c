/*
 * Tells whether any activity of the app is started and how long the app has been in front, from
 * matched start and stop calls.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

/**
 * Counts the started activities, to tell when the app goes to the background and for how long it
 * has been in front.
 */
public final class ActivityTracker {

    public static int startedCount;
    /**
     * Set only when the count goes from 0 to 1, from the monotonic elapsedRealtime clock, so
     * changing the wall clock does not affect it.
     */
    public static long foregroundSince;

    private ActivityTracker() {
    }

    public static synchronized void start(Activity activity) {
        if (startedCount == 0) {
            foregroundSince = SystemClock.elapsedRealtime();
        }
        startedCount++;
    }

    public static synchronized void stop(Activity activity) {
        // The count never drops below zero, even when stop is called more often than start.
        if (startedCount > 0) {
            startedCount--;
        }
    }

    public static synchronized boolean isForeground() {
        return startedCount > 0;
    }

    /**
     * Milliseconds since the app came to the front, 0 while in the background.
     */
    public static synchronized long getForegroundDuration() {
        // Example: a first start at 1000 ms and a second at 5000 ms leave foregroundSince at 1000,
        // so at 8000 ms the duration is 7000.
        return startedCount > 0 ? SystemClock.elapsedRealtime() - foregroundSince : 0;
    }
}
