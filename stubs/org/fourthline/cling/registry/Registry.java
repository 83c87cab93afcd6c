// Stand-in for Cling UPnP (org.fourthline.cling, not served): the registry of discovered devices.
package org.fourthline.cling.registry;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.fourthline.cling.model.meta.Device;

public class Registry {
    private final Set<RegistryListener> listeners = new LinkedHashSet<>();

    public synchronized void addListener(RegistryListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(RegistryListener listener) {
        listeners.remove(listener);
    }

    public synchronized void removeAllListeners() {
        listeners.clear();
    }

    /**
     * Always empty here, unlike Cling, which returns the devices currently registered.
     */
    public Collection<Device> getDevices() {
        return Collections.emptyList();
    }
}
