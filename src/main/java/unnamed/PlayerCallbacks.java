/*
 * Static hooks for player creation, state change and release; their bodies are empty, so calls do
 * nothing.
 */
package unnamed;

public final class PlayerCallbacks {
    public static void onPlayerCreated(Player player) {
    }

    public static void onPlayerStateChanged(Player player, boolean isPlaying) {
    }

    public static void onPlayerReleased(Player player) {
    }
}
