/*
 * Orientation contract with one optional hook; onVideoReady does nothing unless an implementation
 * overrides it.
 */
package unnamed;

/**
 * The player screen as its bars see it: current orientation and requests to change it.
 */
public interface PlayerEventListener {

    int getScreenOrientation();

    void switchToPortrait();

    void switchToLandscape();

    default void onVideoReady() {
    }
}
