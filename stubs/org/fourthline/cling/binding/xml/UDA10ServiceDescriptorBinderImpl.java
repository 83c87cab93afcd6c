// Stand-in for Cling UPnP (org.fourthline.cling, not served): the UDA 1.0 service descriptor binder.
package org.fourthline.cling.binding.xml;

/**
 * Implements nothing, so it neither parses nor writes descriptor XML, unlike the library.
 */
public class UDA10ServiceDescriptorBinderImpl implements ServiceDescriptorBinder {
}
