/*
 * Deprecated callback for device data updates and per-id selection changes.
 */
package unnamed;

@Deprecated
public interface PlaybackCallback {

    void onDataUpdated(PlaybackDeviceInfo info);

    void onSelectionChanged(int associatedId, boolean selected);

}
