/*
 * Static logging gate over Android's Log. Each method drops its message when logLevel exceeds that
 * method's threshold.
 */
package unnamed;

import android.util.Log;

public class LogUtils {

    // Messages below this level are dropped: 0 verbose, 1 debug, 2 info, 4 error
    public static int logLevel;

    public static void i(String tag, String message) {
        if (logLevel > 2) {
            return;
        }
        Log.i(tag, message);

    }

    public static void d(String tag, String message) {
        if (logLevel > 1) {
            return;
        }
        Log.d(tag, message);
    }


    public static void e(String tag, String message) {
        // Error messages still pass at levels 3 and 4, which already drop info.
        if (logLevel > 4) {
            return;
        }
        Log.e(tag, message);
    }

    public static void v(String tag, String message, Object... args) {
        if (logLevel > 0) {
            return;
        }
        // String.format runs only when arguments are given, so a message containing % with no
        // arguments is logged unchanged.
        Log.v(tag, args.length > 0 ? String.format(message, args) : message);
    }

    public static void d(String tag, String message, Object... args) {
        if (logLevel > 1) {
            return;
        }
        Log.d(tag, args.length > 0 ? String.format(message, args) : message);
    }

    public static void i(String tag, String message, Object... args) {
        if (logLevel > 2) {
            return;
        }
        Log.i(tag, args.length > 0 ? String.format(message, args) : message);
    }
}
