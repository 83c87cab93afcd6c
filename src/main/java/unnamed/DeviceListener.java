/*
 * Callbacks for a device search: implementers must handle search start; the added, removed,
 * changed and finished callbacks default to no-ops.
 */
package unnamed;

import com.vallenix.android.dlna.DeviceInfo;

import java.util.List;

public interface DeviceListener {
    default void onDevicesAdded(List<DeviceInfo> devices) {
    }

    default void onDevicesRemoved(List<DeviceInfo> devices) {
    }

    void onSearchStarted();

    default void onDevicesChanged(List<DeviceInfo> devices) {
    }

    default void onSearchFinished(List<DeviceInfo> devices) {
    }
}
