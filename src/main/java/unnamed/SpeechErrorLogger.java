/*
 * Sends a speech error to the cloud logger, tagged with the place it happened and the throwable's
 * stack trace, or "null" when there is no throwable.
 */
package unnamed;

import com.vallenix.android.log.logback.ExternalMarker;

public class SpeechErrorLogger {

    public static void logError(String from, Throwable t) {
        ExternalMarker marker = ExternalMarker.create("speech", "speech_service", "xunfei",
                "where", from, "exception", t == null ? "null" : ExceptionFormatter.getStackTraceString(t));
        LogInitializer.cloudLogger.error(marker, "speech_error");
    }
}
