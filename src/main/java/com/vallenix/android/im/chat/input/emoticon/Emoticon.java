package com.vallenix.android.im.chat.input.emoticon;

import com.google.gson.JsonElement;
import com.vallenix.android.common.data.BaseData;

import unnamed.JsonUtil2;

/**
 * One sticker of a face group; sent inside a custom message as JSON.
 */
public class Emoticon extends BaseData {
    public long faceId;
    public long faceGroupId;
    public String resourceKey;
    public String url;
    public int width;
    public int height;

    public String getCacheKey() {
        return resourceKey;
    }

    public String getUrl() {
        return url;
    }

    public JsonElement toJsonObject() {
        return new com.google.gson.JsonParser().parse(JsonUtil2.toJson(this));
    }
}
