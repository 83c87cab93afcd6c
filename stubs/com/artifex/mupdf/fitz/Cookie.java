// Stand-in for MuPDF (com.artifex.mupdf.fitz, not served): progress/abort token of a render.
package com.artifex.mupdf.fitz;

public class Cookie {
}
