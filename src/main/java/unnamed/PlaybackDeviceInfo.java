package unnamed;

/**
 * Device data a playback callback is told about when it changes.
 */
public interface PlaybackDeviceInfo {
}
