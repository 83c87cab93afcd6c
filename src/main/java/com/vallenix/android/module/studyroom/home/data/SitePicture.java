/*
 * Describes one site picture or video by url, order and type, and converts it to an Image.
 */
package com.vallenix.android.module.studyroom.home.data;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.pickimage.Image;

public class SitePicture extends BaseData {
    public int displayOrder;
    public String url;
    public int pictureType;

    /**
     * A pictureType equal to this value marks the entry as a video.
     */
    public static final int TYPE_VIDEO = 2;

    public int getDisplayOrder() {
        return displayOrder;
    }

    public int getPictureType() {
        return pictureType;
    }

    public String getUrl() {
        return url;
    }

    public Image toImage() {
        Image image = new Image();
        // The same url serves as both path and thumbnail, and displayOrder becomes the image
        // index.
        image.setPath(url);
        image.setThumbnail(url);
        image.setIndex(displayOrder);
        return image;
    }
}
