/*
 * Runs the Cling Android UPnP service with its default configuration, except that UDA 1.0 service
 * descriptors are read and written by UdaServiceDescriptorBinder.
 */
package com.vallenix.android.dlna;

import org.fourthline.cling.UpnpServiceConfiguration;
import org.fourthline.cling.android.AndroidUpnpServiceConfiguration;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.binding.xml.ServiceDescriptorBinder;

import unnamed.UdaServiceDescriptorBinder;

public class DLNABrowserService extends AndroidUpnpServiceImpl {

    @Override
    public UpnpServiceConfiguration createConfiguration() {
        return new AndroidUpnpServiceConfiguration() {
            @Override
            public ServiceDescriptorBinder createServiceDescriptorBinderUDA10() {
                return new UdaServiceDescriptorBinder();
            }
        };
    }

}
