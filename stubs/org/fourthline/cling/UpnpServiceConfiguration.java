// Stand-in for Cling UPnP (org.fourthline.cling, not served): the UPnP stack configuration.
package org.fourthline.cling;

import org.fourthline.cling.binding.xml.ServiceDescriptorBinder;

public interface UpnpServiceConfiguration {
    ServiceDescriptorBinder getServiceDescriptorBinderUDA10();
}
