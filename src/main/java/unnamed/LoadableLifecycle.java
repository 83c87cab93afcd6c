package unnamed;

/**
 * Life cycle of the loadable component.
 */
public interface LoadableLifecycle {

    /**
     * Called when the view is ready to be used.
     */
    void onStart();

    /**
     * Called when the view is destroyed.
     */
    void onRelease();

    /**
     * Called when the view have no chance to be used.
     */
    void onPause();
}
