// Stand-in for Cling UPnP (org.fourthline.cling, not served): urn:namespace:device:type:version.
package org.fourthline.cling.model.types;

/**
 * No toString, equals or hashCode here, unlike Cling's DeviceType.
 */
public class DeviceType {
    private final String namespace;
    private final String type;
    private final int version;

    public DeviceType(String namespace, String type, int version) {
        this.namespace = namespace;
        this.type = type;
        this.version = version;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }
}
