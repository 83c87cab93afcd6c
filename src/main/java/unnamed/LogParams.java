/*
 * Static map shared across threads through a ConcurrentHashMap. put stores String.valueOf of the
 * value, a null value deletes the key, and a null key is ignored.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values that describe the screen the user is on (course, exercise ...), kept for the log entries
 * written while it is open; a later put replaces an earlier value of the same key.
 */
public class LogParams {

    public static final Map<String, String> params = new ConcurrentHashMap<>();

    public static void put(String key, Object value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, String.valueOf(value));
        }
    }

    /**
     * Returns the live map itself, so callers see later puts and can change it directly.
     */
    public static Map<String, String> getParams() {
        return params;
    }
}
