/*
 * Every public method funnels into print. print takes the Android log tag from the owner,
 * optionally puts a bracketed prefix in front of the text, and writes at the chosen priority. The
 * many public names are aliases: each maps to Log.DEBUG, INFO, WARN, ERROR or VERBOSE, with or
 * without a prefix.
 */
package unnamed;

import android.util.Log;

/**
 * Debug logging for the player classes: the tag names the owner's class, an optional prefix or
 * sub-tag goes in front of the text.
 */
public class DebugLogHelper {

    /**
     * Uses the runtime class, so a subclass logs under its own name, e.g. an owner of class
     * PlayerView gets "video-PlayerView". Anonymous classes have an empty simple name and log as
     * "video-".
     */
    public static String getDebugTag(Object owner) {
        return "video-" + owner.getClass().getSimpleName();
    }

    /**
     * A DebugLoggable owner can override getDebugTag; any other object falls back to the
     * class-name tag.
     */
    static String tagOf(Object owner) {
        if (owner instanceof DebugLoggable) {
            return ((DebugLoggable) owner).getDebugTag();
        }
        return getDebugTag(owner);
    }

    static void print(int priority, Object owner, String prefix, String text) {
        // A null or empty prefix logs the text alone, and a null text becomes "null". Otherwise,
        // e.g., prefix "seek" and text "done" give "[seek] done".
        String message = prefix == null || prefix.isEmpty() ? String.valueOf(text) : "[" + prefix + "] " + text;
        // Log.println takes the priority as a value, which lets one helper serve every level.
        Log.println(priority, tagOf(owner), message);
    }

    public static void log(Object owner, String text) {
        print(Log.DEBUG, owner, null, text);
    }

    public static void d(Object owner, String text) {
        print(Log.DEBUG, owner, null, text);
    }

    public static void d(Object owner, String text, String prefix) {
        print(Log.DEBUG, owner, prefix, text);
    }

    public static void debug(Object owner, String text) {
        print(Log.DEBUG, owner, null, text);
    }

    public static void debug(Object owner, String text, String prefix) {
        print(Log.DEBUG, owner, prefix, text);
    }

    public static void logDebug(Object owner, String text) {
        print(Log.DEBUG, owner, null, text);
    }

    public static void logDebug(Object owner, String text, String prefix) {
        print(Log.DEBUG, owner, prefix, text);
    }

    /**
     * The tag argument becomes the bracketed prefix, not the Android tag, which still comes from
     * the owner.
     */
    public static void logDebugWithTag(Object owner, String tag, String text) {
        print(Log.DEBUG, owner, tag, text);
    }

    public static void i(Object owner, String text, String prefix) {
        print(Log.INFO, owner, prefix, text);
    }

    public static void info(Object owner, String text) {
        print(Log.INFO, owner, null, text);
    }

    public static void info(Object owner, String text, String prefix) {
        print(Log.INFO, owner, prefix, text);
    }

    public static void logInfo(Object owner, String text) {
        print(Log.INFO, owner, null, text);
    }

    public static void logInfo(Object owner, String text, String prefix) {
        print(Log.INFO, owner, prefix, text);
    }

    /**
     * Unlike the other levels, the warn aliases all take a prefix; only logDeprecated supplies one
     * itself.
     */
    public static void w(Object owner, String text, String prefix) {
        print(Log.WARN, owner, prefix, text);
    }

    public static void warn(Object owner, String text, String prefix) {
        print(Log.WARN, owner, prefix, text);
    }

    public static void logWarn(Object owner, String text, String prefix) {
        print(Log.WARN, owner, prefix, text);
    }

    public static void logWarning(Object owner, String text, String prefix) {
        print(Log.WARN, owner, prefix, text);
    }

    /**
     * Warn level with the fixed prefix "deprecated", e.g. "[deprecated] text".
     */
    public static void logDeprecated(Object owner, String text) {
        print(Log.WARN, owner, "deprecated", text);
    }

    public static void e(Object owner, String text) {
        print(Log.ERROR, owner, null, text);
    }

    public static void e(Object owner, String text, String prefix) {
        print(Log.ERROR, owner, prefix, text);
    }

    public static void error(Object owner, String text) {
        print(Log.ERROR, owner, null, text);
    }

    public static void error(Object owner, String text, String prefix) {
        print(Log.ERROR, owner, prefix, text);
    }

    public static void logError(Object owner, String text) {
        print(Log.ERROR, owner, null, text);
    }

    public static void logError(Object owner, String text, String prefix) {
        print(Log.ERROR, owner, prefix, text);
    }

    /**
     * Like logDebugWithTag, but at error level: the tag becomes the bracketed prefix.
     */
    public static void logErrorWithTag(Object owner, String tag, String text) {
        print(Log.ERROR, owner, tag, text);
    }

    /**
     * logTrace and logVerbose both write at VERBOSE.
     */
    public static void logTrace(Object owner, String text, String prefix) {
        print(Log.VERBOSE, owner, prefix, text);
    }

    public static void logVerbose(Object owner, String text) {
        print(Log.VERBOSE, owner, null, text);
    }

    public static void logVerbose(Object owner, String text, String prefix) {
        print(Log.VERBOSE, owner, prefix, text);
    }
}
