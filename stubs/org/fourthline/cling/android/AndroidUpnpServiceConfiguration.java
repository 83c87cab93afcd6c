// Stand-in for Cling UPnP (org.fourthline.cling, not served): the Android configuration.
package org.fourthline.cling.android;

import org.fourthline.cling.UpnpServiceConfiguration;
import org.fourthline.cling.binding.xml.ServiceDescriptorBinder;
import org.fourthline.cling.binding.xml.UDA10ServiceDescriptorBinderImpl;

public class AndroidUpnpServiceConfiguration implements UpnpServiceConfiguration {
    private ServiceDescriptorBinder serviceDescriptorBinderUDA10;

    @Override
    public ServiceDescriptorBinder getServiceDescriptorBinderUDA10() {
        if (serviceDescriptorBinderUDA10 == null) {
            serviceDescriptorBinderUDA10 = createServiceDescriptorBinderUDA10();
        }
        return serviceDescriptorBinderUDA10;
    }

    public ServiceDescriptorBinder createServiceDescriptorBinderUDA10() {
        return new UDA10ServiceDescriptorBinderImpl();
    }
}
