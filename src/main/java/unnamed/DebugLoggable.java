/*
 * A mixin whose default methods forward to DebugLogHelper with this as the owner, so an
 * implementing class logs under its own tag without holding a logger. Method names mirror the
 * helper's aliases, and each maps to a fixed priority. Two-string overloads do not agree on
 * argument order, so check which string is the text.
 */
package unnamed;

/**
 * Debug logging for a class: implementors get tagged log methods and may override the tag.
 */
public interface DebugLoggable {

    /**
     * For code with no owner of its own; logs under the interface's tag.
     */
    DebugLoggable INSTANCE = new DebugLoggable() {
    };

    /**
     * DebugLogHelper.tagOf calls this for DebugLoggable owners, so an override changes the tag of
     * every default method. The default calls the class-name helper directly, not tagOf, so it
     * cannot loop. INSTANCE is anonymous and so logs as "video-".
     */
    default String getDebugTag() {
        return DebugLogHelper.getDebugTag(this);
    }

    default void d(String text) {
        DebugLogHelper.debug(this, text);
    }

    default void d(String text, String prefix) {
        DebugLogHelper.debug(this, text, prefix);
    }

    default void i(String text) {
        DebugLogHelper.info(this, text);
    }

    default void i(String text, String prefix) {
        DebugLogHelper.info(this, text, prefix);
    }

    default void w(String text, String prefix) {
        DebugLogHelper.warn(this, text, prefix);
    }

    default void e(String text) {
        DebugLogHelper.error(this, text);
    }

    default void e(String text, String prefix) {
        DebugLogHelper.error(this, text, prefix);
    }

    default void log(String text) {
        DebugLogHelper.log(this, text);
    }

    /**
     * Here the first string is a tag that becomes the bracketed prefix, while d(text, prefix)
     * takes the text first.
     */
    default void log(String tag, String text) {
        DebugLogHelper.logDebugWithTag(this, tag, text);
    }

    default void debug(String text) {
        DebugLogHelper.debug(this, text);
    }

    default void logDebug(String text) {
        DebugLogHelper.logDebug(this, text);
    }

    default void logDebug(String tag, String text) {
        DebugLogHelper.logDebugWithTag(this, tag, text);
    }

    default void info(String text, String prefix) {
        DebugLogHelper.info(this, text, prefix);
    }

    default void logInfo(String text, String prefix) {
        DebugLogHelper.logInfo(this, text, prefix);
    }

    /**
     * reportError and logFailure both log at error level, with the tag as the prefix.
     */
    default void reportError(String tag, String message) {
        DebugLogHelper.logErrorWithTag(this, tag, message);
    }

    default void logError(String text, String prefix) {
        DebugLogHelper.logError(this, text, prefix);
    }

    default void logInfo(String text) {
        DebugLogHelper.logInfo(this, text);
    }

    /**
     * The arguments are swapped when forwarding: the tag comes first here but goes in last, as the
     * helper's prefix.
     */
    default void logWarn(String tag, String text) {
        DebugLogHelper.logWarn(this, text, tag);
    }

    default void logWarning(String text, String prefix) {
        DebugLogHelper.logWarning(this, text, prefix);
    }

    default void warn(String text, String prefix) {
        DebugLogHelper.warn(this, text, prefix);
    }

    default void logTrace(String text, String prefix) {
        DebugLogHelper.logTrace(this, text, prefix);
    }

    default void logError(String text) {
        DebugLogHelper.logError(this, text);
    }

    default void logFailure(String tag, String text) {
        DebugLogHelper.logErrorWithTag(this, tag, text);
    }
}
