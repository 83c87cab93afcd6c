/*
 * Adds no methods and gives BaseEventsListener a player-specific type.
 */
package unnamed;

public interface PlayerEventsListener extends BaseEventsListener {
}
