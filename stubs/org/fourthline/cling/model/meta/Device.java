// Stand-in for Cling UPnP (org.fourthline.cling, not served): a discovered device.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.ServiceType;

public class Device {
    private final DeviceIdentity identity;
    private final DeviceType type;
    private final String friendlyName;
    private final Service[] services;

    public Device(DeviceIdentity identity, DeviceType type, String friendlyName, Service[] services) {
        this.identity = identity;
        this.type = type;
        this.friendlyName = friendlyName;
        this.services = services == null ? new Service[0] : services;
    }

    public DeviceIdentity getIdentity() {
        return identity;
    }

    public DeviceType getType() {
        return type;
    }

    public String getDisplayString() {
        return friendlyName;
    }

    public Service[] getServices() {
        return services;
    }

    /**
     * Looks only at this device's own services; Cling also searches its embedded devices.
     */
    public Service findService(ServiceType serviceType) {
        for (Service service : services) {
            if (service.getServiceType().implementsVersion(serviceType)) {
                return service;
            }
        }
        return null;
    }
}
