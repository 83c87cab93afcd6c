/*
 * Process-wide static string map that any thread may read and write, backed by a
 * ConcurrentHashMap; passing a null value removes the key.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values describing where the user is (course, province, ...) that log events can carry.
 */
public final class LogContext {
    public static final Map<String, String> VALUES = new ConcurrentHashMap<>();

    private LogContext() {
    }

    /**
     * A null key is ignored because ConcurrentHashMap rejects null keys and values. For the same
     * reason, a null value means removal rather than storage.
     */
    public static void putString(String key, String value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            VALUES.remove(key);
        } else {
            VALUES.put(key, value);
        }
    }

    public static void putLong(String key, long value) {
        putString(key, String.valueOf(value));
    }

    public static String getString(String key) {
        return VALUES.get(key);
    }
}
