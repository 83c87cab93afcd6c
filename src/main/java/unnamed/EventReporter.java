/*
 * Holds one process-wide reporter, created lazily by getInstance, that carries two optional
 * callbacks for named events with a stay duration. Both callback fields are public, and they stay
 * null until something assigns them, since the constructor sets neither.
 */
package unnamed;

import android.content.Context;

public class EventReporter {

    public static EventReporter instance;

    public EventListener2 eventListener;
    public EventTracker eventTracker;

    public static EventReporter getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter();
                }
            }
        }
        return instance;
    }

    public EventListener2 getEventListener() {
        return eventListener;
    }

    public EventTracker getEventTracker() {
        return eventTracker;
    }

    public interface EventListener2 {
        void onEvent(Context context, String eventName, long stay);
    }

    public interface EventTracker {
        void track(Context context, String eventName, long stay);
    }
}
