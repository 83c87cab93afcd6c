// Stand-in for Cling UPnP (org.fourthline.cling, not served): base of UPnP request/response operations.
package org.fourthline.cling.model.message;

public abstract class UpnpOperation {
}
