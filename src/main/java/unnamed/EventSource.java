/*
 * Declares no methods; it and the nested Event serve only as types.
 */
package unnamed;

/**
 * A source of events; Event is the type of what it sends.
 */
public interface EventSource {

    interface Event {
    }
}
