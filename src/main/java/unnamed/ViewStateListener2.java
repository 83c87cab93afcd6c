package unnamed;

@Deprecated
public interface ViewStateListener2 {
    /**
     * Called with the current progress value.
     */
    void onProgressChanged(float progress);

    /**
     * Called when the boolean state changes.
     */
    void onStateChanged(boolean state);
}
