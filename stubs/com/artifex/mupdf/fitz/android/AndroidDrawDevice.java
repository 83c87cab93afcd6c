// Stand-in for MuPDF (com.artifex.mupdf.fitz, not served): draws a page into an Android bitmap whose
// top-left corner is at (xOrigin, yOrigin) in device space.
package com.artifex.mupdf.fitz.android;

import android.graphics.Bitmap;

import com.artifex.mupdf.fitz.NativeDevice;

public final class AndroidDrawDevice extends NativeDevice {
    private final Bitmap bitmap;
    private final int originX;
    private final int originY;

    /**
     * This only stores its arguments and Page.run does the drawing, unlike MuPDF's device, which
     * renders into the bitmap itself.
     */
    public AndroidDrawDevice(Bitmap bitmap, int xOrigin, int yOrigin) {
        this.bitmap = bitmap;
        this.originX = xOrigin;
        this.originY = yOrigin;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getOriginX() {
        return originX;
    }

    public int getOriginY() {
        return originY;
    }
}
