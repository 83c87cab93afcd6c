// Stand-in for MuPDF (com.artifex.mupdf.fitz, not served): a document, here opened with the platform
// android.graphics.pdf.PdfRenderer (PDF only).
package com.artifex.mupdf.fitz;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

public class Document {
    private final ParcelFileDescriptor fd;
    private final PdfRenderer renderer;
    private Page openPage;

    private Document(ParcelFileDescriptor fd, PdfRenderer renderer) {
        this.fd = fd;
        this.renderer = renderer;
    }

    public static Document openDocument(String filename) {
        try {
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(new File(filename), ParcelFileDescriptor.MODE_READ_ONLY);
            return new Document(fd, new PdfRenderer(fd));
        } catch (IOException e) {
            throw new RuntimeException("cannot open document: " + filename, e);
        }
    }

    public synchronized int countPages() {
        return renderer.getPageCount();
    }

    // The platform renderer keeps one page open at a time; loading another closes the previous one.
    public synchronized Page loadPage(int number) {
        if (openPage != null) {
            openPage.destroy();
        }
        // Loading a page closes the one loaded before it, so a Page the caller still holds stops
        // drawing: its run returns at once. MuPDF keeps several loaded pages usable.
        openPage = new Page(this, renderer.openPage(number));
        return openPage;
    }

    synchronized void pageDestroyed(Page page) {
        if (openPage == page) {
            openPage = null;
        }
    }

    public synchronized void destroy() {
        if (openPage != null) {
            openPage.destroy();
        }
        renderer.close();
        try {
            fd.close();
        } catch (IOException ignored) {
        }
    }
}
