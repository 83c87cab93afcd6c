// Stand-in for Cling UPnP (org.fourthline.cling, not served): AVTransport seek units.
package org.fourthline.cling.support.model;

/**
 * Cling defines more units than these three.
 */
public enum SeekMode {
    TRACK_NR("TRACK_NR"),
    ABS_TIME("ABS_TIME"),
    REL_TIME("REL_TIME");

    private final String protocolString;

    SeekMode(String protocolString) {
        this.protocolString = protocolString;
    }

    @Override
    public String toString() {
        return protocolString;
    }
}
