/*
 * Static wrapper over an slf4j MDCAdapter that is looked up lazily, so put and get work even
 * before init is called. Values are converted with String.valueOf, and a null value is passed on
 * as null.
 */
package unnamed;

import org.slf4j.MDC;
import org.slf4j.spi.MDCAdapter;

/**
 * Context values (device, screen, ids) attached to every log event. The adapter in field "a" is
 * the logger's MDC until LogInitializer swaps in a process-wide one.
 */
public final class LogMdc {

    public static MDCAdapter a;

    private LogMdc() {
    }

    /**
     * Fills the field only when it is empty, so an adapter assigned earlier is never replaced
     * here.
     */
    public static void init() {
        if (a == null) {
            a = MDC.getMDCAdapter();
        }
    }

    public static void put(String key, Object value) {
        adapter().put(key, value == null ? null : String.valueOf(value));
    }

    public static String get(String key) {
        return adapter().get(key);
    }

    private static MDCAdapter adapter() {
        if (a == null) {
            init();
        }
        return a;
    }
}
