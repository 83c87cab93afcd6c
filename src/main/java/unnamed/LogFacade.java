/*
 * Static helpers over android.util.Log priorities: debug-level, info-level (including the string
 * log forms), warn and error (including every Throwable form). Every method derives its tag
 * through tag. Messages are wrapped in String.valueOf, so a null message is written as the text
 * null instead of failing.
 */
package unnamed;

import android.util.Log;

/**
 * Logging facade over android.util.Log. The tag is the caller's class name, or the string itself
 * when a string is passed as the source.
 */
public class LogFacade {

    /**
     * The order of checks matters. A String source is used verbatim, a Class gives its own simple
     * name, and any other object gives its runtime class's simple name. A null source gets a fixed
     * default tag. Example: MainPageViewModel.class and an instance of it both yield
     * MainPageViewModel.
     */
    public static String tag(Object source) {
        if (source == null) {
            return "vallenix";
        }
        if (source instanceof String) {
            return (String) source;
        }
        if (source instanceof Class) {
            return ((Class<?>) source).getSimpleName();
        }
        return source.getClass().getSimpleName();
    }

    public static void debug(Object source, String message) {
        Log.d(tag(source), String.valueOf(message));
    }

    public static void d(Object source, String message) {
        debug(source, message);
    }

    public static void info(Object source, String message) {
        Log.i(tag(source), String.valueOf(message));
    }

    public static void log(Object source, String message) {
        info(source, message);
    }

    public static void logMessage(Object source, String message) {
        info(source, message);
    }

    public static void log(Object source, Throwable e) {
        error(source, e);
    }

    public static void warn(Object source, String message) {
        Log.w(tag(source), String.valueOf(message));
    }

    public static void error(Object source, String message) {
        Log.e(tag(source), String.valueOf(message));
    }

    public static void error(Object source, Throwable e) {
        // The message is the throwable's toString, and the throwable itself is passed so its stack
        // trace is logged too.
        Log.e(tag(source), String.valueOf(e), e);
    }

    public static void e(Object source, String message, Throwable e) {
        Log.e(tag(source), String.valueOf(message), e);
    }

    public static void logError(Object source, String message, Throwable e) {
        e(source, message, e);
    }

    public static void logError(Object source, Throwable e) {
        error(source, e);
    }

    public static void logException(Object source, Throwable e) {
        error(source, e);
    }
}
