// Stand-in for MuPDF (com.artifex.mupdf.fitz, not served): one page, backed by PdfRenderer.Page.
package com.artifex.mupdf.fitz;

import android.graphics.pdf.PdfRenderer;

import com.artifex.mupdf.fitz.android.AndroidDrawDevice;

public class Page {
    private final Document document;
    private PdfRenderer.Page page;

    Page(Document document, PdfRenderer.Page page) {
        this.document = document;
        this.page = page;
    }

    // Bounds in points (1/72 inch).
    public Rect getBounds() {
        return new Rect(0, 0, page.getWidth(), page.getHeight());
    }

    public void run(Device device, Matrix ctm, Cookie cookie) {
        // Only an AndroidDrawDevice is drawn into and the cookie is ignored, while MuPDF runs a
        // page on any device and can abort through the cookie.
        if (page == null || !(device instanceof AndroidDrawDevice)) {
            return;
        }
        AndroidDrawDevice drawDevice = (AndroidDrawDevice) device;
        android.graphics.Matrix transform = new android.graphics.Matrix();
        transform.setValues(new float[]{ctm.a, ctm.c, ctm.e - drawDevice.getOriginX(), ctm.b, ctm.d, ctm.f - drawDevice.getOriginY(), 0, 0, 1});
        page.render(drawDevice.getBitmap(), null, transform, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
    }

    public void destroy() {
        if (page != null) {
            page.close();
            page = null;
            document.pageDestroyed(this);
        }
    }
}
