/*
 * Accepts an event payload and discards it without storing or forwarding anything.
 */
package unnamed;

public final class EmptyEventSink {
    public static void onEvent(EventPayload payload) {
        // No-op.
    }
}
