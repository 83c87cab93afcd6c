// Stand-in for MuPDF (com.artifex.mupdf.fitz, not served): an affine transform [a b c d e f].
package com.artifex.mupdf.fitz;

public class Matrix {
    public float a;
    public float b;
    public float c;
    public float d;
    public float e;
    public float f;

    public Matrix(float a, float b, float c, float d, float e, float f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    public static Matrix Identity() {
        return new Matrix(1, 0, 0, 1, 0, 0);
    }

    public Matrix scale(float s) {
        return scale(s, s);
    }

    public Matrix scale(float sx, float sy) {
        a *= sx;
        b *= sx;
        c *= sy;
        d *= sy;
        return this;
    }
}
