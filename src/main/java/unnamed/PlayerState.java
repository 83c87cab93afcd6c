package unnamed;

/**
 * The state a VideoPlaybackControl reports for its player.
 */
public interface PlayerState {
}
