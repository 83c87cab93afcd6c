/*
 * Declares logging hooks by name only. The declarations do not fix which priority each hook uses
 * or whether a tag argument is an Android tag or a prefix.
 */
package unnamed;

/**
 * Logging hooks of a class that logs under its own debug tag (implementations forward to DebugLogHelper).
 */
public interface DebugLogger {
    @Deprecated
    void logDeprecated(String text);

    void logInfo(String tag, String text);

    void logVerbose(String text);

    void logVerbose(String tag, String text);

    void logError(String text);

    void logError(String tag, String text);

    String getDebugTag();

    void logWarning(String tag, String text);
}
