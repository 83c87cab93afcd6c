/*
 * Pairs a bitmap with a rotation value so that both travel together as one object.
 */
package com.vallenix.android.module.video.data;

import android.graphics.Bitmap;

public class RotationBitmap {
    public int rotation;
    public Bitmap bitmap;

    public RotationBitmap(int rotation, Bitmap bitmap) {
        this.rotation = rotation;
        this.bitmap = bitmap;
    }
}
