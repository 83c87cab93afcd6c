package unnamed;

/**
 * What a player asks of the screen it plays in.
 */
public interface PlayerCallback {
    int getScreenOrientation();

    default int getOrientation() {
        return getScreenOrientation();
    }
}
