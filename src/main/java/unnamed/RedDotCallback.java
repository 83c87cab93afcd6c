/*
 * Single callback a red-dot source calls after its state may change.
 */
package unnamed;

/**
 * Told when a red-dot source may have changed its state.
 */
public interface RedDotCallback {
    void onRedDotChanged();
}
