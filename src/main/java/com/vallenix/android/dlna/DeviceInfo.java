/*
 * Wraps a Cling Device and bases equals and hashCode on its identity only. A Device object that is
 * found again by discovery therefore matches the info already kept for it in a set or list.
 */
package com.vallenix.android.dlna;

import org.fourthline.cling.model.meta.Device;

/**
 * A renderer found by DLNA discovery. Two infos are equal when they wrap the same device identity.
 */
public class DeviceInfo {
    private final Device device;

    public DeviceInfo(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }

    public String getName() {
        // The display string that Cling builds for the device.
        return device.getDisplayString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceInfo)) {
            return false;
        }
        return device.getIdentity().equals(((DeviceInfo) o).device.getIdentity());
    }

    @Override
    public int hashCode() {
        // Hashes the same identity that equals compares, so equal infos land in the same bucket.
        return device.getIdentity().hashCode();
    }
}
