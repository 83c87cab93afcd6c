/*
 * One entry in a key point's item list, parsed from JSON. The three TYPE_ constants decide how an
 * item is shown and what a tap does. The view model overwrites itemType on every item with the
 * type of the page response.
 */
package com.vallenix.android.jiakao.keypointitems;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class KeyPointItem extends BaseData {
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_LIGHT = 2;
    public static final int TYPE_VOICE = 3;

    public int id;
    /**
     * LightViewHolder uses this value to choose a placeholder drawable by name.
     */
    public int index;
    public String title;
    public String desc;
    public int readCount;
    /**
     * Filled from either "thumbMediaUrl" or "iconUrl" in the JSON.
     */
    @SerializedName(value = "thumbMediaUrl", alternate = "iconUrl")
    public String thumbMediaUrl;
    public boolean hasVideo;
    public int itemType;
    public String audioUrl;
    public long duration;

    public long getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getReadCount() {
        return readCount;
    }

    public String getThumbMediaUrl() {
        return thumbMediaUrl;
    }

    public boolean hasVideo() {
        return hasVideo;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getAudioUrl() {
        return audioUrl;
    }
}
