/*
 * Three abstract screen operations, with default methods that forward to them under other names,
 * so implementers supply only the three.
 */
package unnamed;

/**
 * What a player asks of the screen it plays in.
 */
public interface PlayerCallback {
    int getScreenOrientation();

    void switchToPortrait();

    void switchToLandscape();

    default int getOrientation() {
        return getScreenOrientation();
    }

    default void requestPortrait() {
        switchToPortrait();
    }

    default void requestLandscape() {
        switchToLandscape();
    }
}
