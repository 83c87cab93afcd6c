// Stand-in for Cling UPnP (org.fourthline.cling, not served): reads/writes service descriptor XML.
package org.fourthline.cling.binding.xml;

/**
 * Declares none of the library's describe or generate methods.
 */
public interface ServiceDescriptorBinder {
}
