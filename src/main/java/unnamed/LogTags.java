/*
 * Shared slf4j markers from MarkerFactory, which returns the same marker for the same name, plus a
 * lazily created singleton. init stores the Application and makes sure LogMdc has its adapter. put
 * forwards straight to LogMdc, so values set here land in the MDC that LogMdc reads.
 */
package unnamed;

import android.app.Application;

import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

/**
 * Markers of the cloud log topics, and the context values added to every log line.
 */
public class LogTags {

    public static final Marker TAG = MarkerFactory.getMarker("live");
    public static final Marker SMARTPEN = MarkerFactory.getMarker("smartpen");
    public static final Marker SMARTPEN_POINTS = MarkerFactory.getMarker("smartpen_points");
    public static final Marker LOG_PAPER_PRACTICE_ERROR = MarkerFactory.getMarker("paper_practice_error");

    public static LogTags instance;

    public Application application;

    public static LogTags getInstance() {
        if (instance == null) {
            synchronized (LogTags.class) {
                if (instance == null) {
                    instance = new LogTags();
                }
            }
        }
        return instance;
    }

    /**
     * put does not depend on init, since LogMdc also looks up its adapter on first use. A repeat
     * call only replaces the stored application.
     */
    public void init(Application application) {
        this.application = application;
        LogMdc.init();
    }

    public static void put(String key, Object value) {
        LogMdc.put(key, value);
    }
}
