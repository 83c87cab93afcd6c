// Stand-in for MuPDF (com.artifex.mupdf.fitz, not served): a device drawing into native memory.
package com.artifex.mupdf.fitz;

public class NativeDevice extends Device {
}
