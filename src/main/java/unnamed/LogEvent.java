/*
 * Read-only view of one logging call: level, marker, message, arguments and throwable.
 */
package unnamed;

import org.slf4j.Marker;
import org.slf4j.event.Level;

public interface LogEvent {
    Object[] getArgumentArray();

    Level getLevel();

    Marker getMarker();

    String getMessage();

    Throwable getThrowable();
}
