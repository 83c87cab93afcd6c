/*
 * Records one value as an event with the key used as both the event name and the property name.
 */
package unnamed;

/**
 * Records one key/value pair as a statistics event named after the key.
 */
public class StatisticsUtils {

    public static void record(String key, String value) {
        // For example, record("k", "v") tracks event "k" with the single property k = v.
        StatisticsLogger.track(key, key, value);
    }
}
