/*
 * Keeps one lazily created shared instance whose lastTouchTime is set through setLastTouchTime and
 * read directly by idle checks.
 */
package unnamed;

/** When the user last touched the screen, for idle checks. */
public class TouchRecorder {
    public static TouchRecorder instance;
    /**
     * Volatile, so a value written on one thread is seen by readers on other threads.
     */
    public volatile long lastTouchTime;

    public static TouchRecorder getInstance() {
        if (instance == null) {
            synchronized (TouchRecorder.class) {
                if (instance == null) {
                    instance = new TouchRecorder();
                }
            }
        }
        return instance;
    }

    public void setLastTouchTime(long time) {
        lastTouchTime = time;
    }
}
