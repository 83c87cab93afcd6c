package unnamed;

/**
 * Marks the DLNA remote-control screen, which gets no floating remote-control button.
 */
public interface RemoteControlPage {
}
