package com.vallenix.android.home.dialog.image;

import com.vallenix.android.common.data.BaseData;

/** A floating image advert: image, its size in px, and the link it opens. */
public class FloatingImageInfo extends BaseData {
    public String backgroundImage;
    public float imageWidth;
    public float imageHeight;
    public String link;
}
