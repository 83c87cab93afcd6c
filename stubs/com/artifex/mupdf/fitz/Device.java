// Stand-in for MuPDF (com.artifex.mupdf.fitz, not served): a render target.
package com.artifex.mupdf.fitz;

public abstract class Device {
    /**
     * This does nothing here, while MuPDF's close finishes the device's drawing.
     */
    public void close() {
    }

    public void destroy() {
    }
}
