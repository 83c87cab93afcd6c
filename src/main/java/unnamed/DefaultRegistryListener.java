/*
 * Mirrors the devices a Cling registry reports into a private list of DeviceInfo. After each real
 * change it passes a snapshot of the whole list to onDeviceListChanged. The list is guarded by its
 * own lock. The callback runs outside the lock on a copy, so subclasses can keep or walk that copy
 * while later updates happen.
 */
package unnamed;

import com.vallenix.android.dlna.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.model.meta.Device;

/**
 * Keeps the list of devices in the registry and reports the whole list after each addition or removal.
 */
public abstract class DefaultRegistryListener extends org.fourthline.cling.registry.DefaultRegistryListener {
    private final List<DeviceInfo> deviceList = new ArrayList<>();

    @Override
    public void deviceAdded(Registry registry, Device device) {
        DeviceInfo info = new DeviceInfo(device);
        List<DeviceInfo> copy;
        synchronized (deviceList) {
            // A device already listed under DeviceInfo equality is ignored, so a repeated
            // announcement raises no callback.
            if (deviceList.contains(info)) {
                return;
            }
            deviceList.add(info);
            copy = new ArrayList<>(deviceList);
        }
        onDeviceListChanged(copy);
    }

    @Override
    public void deviceRemoved(Registry registry, Device device) {
        List<DeviceInfo> copy;
        synchronized (deviceList) {
            // Removal matches by DeviceInfo equality; an unknown device gives no callback.
            if (!deviceList.remove(new DeviceInfo(device))) {
                return;
            }
            copy = new ArrayList<>(deviceList);
        }
        onDeviceListChanged(copy);
    }

    public abstract void onDeviceListChanged(List<DeviceInfo> deviceList);
}
