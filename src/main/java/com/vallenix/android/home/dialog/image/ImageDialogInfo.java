package com.vallenix.android.home.dialog.image;

import com.vallenix.android.common.data.BaseData;

/** An image popup: the picture and the link a tap on it opens. */
public class ImageDialogInfo extends BaseData {
    public String backgroundImage;
    public String link;
}
