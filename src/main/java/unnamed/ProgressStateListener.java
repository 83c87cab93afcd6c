/*
 * Declares a deprecated callback pair that reports progress as a float and a boolean state
 * separately.
 */
package unnamed;

@Deprecated
public interface ProgressStateListener {
    /**
     * Called with the current progress value.
     */
    void onProgressChanged(float progress);

    /**
     * Called when the boolean state changes.
     */
    void onStateChanged(boolean state);
}
