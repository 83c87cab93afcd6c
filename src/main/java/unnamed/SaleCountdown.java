/*
 * Repeats a callback on the main looper: start posts the first tick one interval later, each tick
 * runs onTick and posts itself again, and cancel clears the flag and removes any pending post.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Calls the tick callback on the main thread once a second until cancelled.
 */
public class SaleCountdown {
    public static final long INTERVAL_MILLIS = 1000L;

    public final Runnable onTick;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean running;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            onTick.run();
            handler.postDelayed(this, INTERVAL_MILLIS);
        }
    };

    public SaleCountdown(Runnable onTick) {
        this.onTick = onTick;
    }

    public void start() {
        // Without this guard a second start would post a second tick, and two chains would run in
        // parallel.
        if (running) {
            return;
        }
        running = true;
        handler.postDelayed(tick, INTERVAL_MILLIS);
    }

    public void cancel() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
