/*
 * Thin wrapper over android.util.Log that puts a fixed component label before every tag, so each
 * entry from this component carries the same prefix.
 */
package unnamed;

import android.util.Log;

public class SecurityLog {
    public static String tag(String tag) {
        return "SecurityComp10105306: " + tag;
    }

    public static void errorWithCause(String tag, String msg, Throwable cause) {
        Log.e(tag(tag), msg, cause);
    }

    public static void error(String tag, String msg) {
        Log.e(tag(tag), msg);
    }

    public static void debug(String tag, String msg) {
    }

    public static void info(String tag, String msg) {
        Log.i(tag(tag), msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag(tag), msg);
    }
}
