package unnamed;

/**
 * Holds a static handler that ignores every event passed to it.
 */
public final class NoOpHandler {

    // Intentionally does nothing.
    public static void handle(EventSource.Event event) {
    }
}
