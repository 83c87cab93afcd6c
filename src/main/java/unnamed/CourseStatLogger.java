/*
 * Static store of string properties for course statistics. setProperty overwrites a key, and
 * getProperties returns a copy taken under the class lock, so callers never see later changes.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Properties (such as the current course) sent with every course statistics event. */
public class CourseStatLogger {
    public static final Map<String, String> properties = new HashMap<>();

    public static synchronized void setProperty(String key, String value) {
        properties.put(key, value);
    }

    public static synchronized Map<String, String> getProperties() {
        return new HashMap<>(properties);
    }
}
