/*
 * Static handler that accepts an EventSource event and performs no work.
 */
package unnamed;

public final class EventHelper {
    public static void handle(EventSource.Event event) {
    }
}
