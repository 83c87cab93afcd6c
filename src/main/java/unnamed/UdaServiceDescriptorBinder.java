package unnamed;

import org.fourthline.cling.binding.xml.UDA10ServiceDescriptorBinderImpl;

/**
 * Service descriptor binder used by the DLNA browser service for UDA 1.0 descriptors.
 */
public class UdaServiceDescriptorBinder extends UDA10ServiceDescriptorBinderImpl {
}
