/*
 * Callback receiving two boolean flags together whenever they change.
 */
package unnamed;

public interface FlagListener {
    void onFlagsChanged(boolean first, boolean second);
}
