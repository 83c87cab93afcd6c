/*
 * Collects key and value pairs in a shared static list until log sends them with an event and
 * empties the list; page views bypass that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Named analytics events; params added with addParam go with the next event. */
public class EventLogger {
    public static final List<Object> pendingParams = new ArrayList<>();

    public static synchronized void addParam(String key, Object value) {
        // Stored flat as key, value, key, value; e.g. addParam("a", 1) followed by log("e") passes
        // ["a", 1] to track.
        pendingParams.add(key);
        pendingParams.add(value);
    }

    public static synchronized void log(String eventName) {
        // Copying and clearing under the same lock as addParam keeps params added on another
        // thread from being lost or sent twice.
        Object[] args = pendingParams.toArray();
        pendingParams.clear();
        StatisticsLogger.track(eventName, args);
    }

    public static void logPageView(String pageName) {
        StatisticsLogger.getInstance().onPageView(pageName);
    }
}
