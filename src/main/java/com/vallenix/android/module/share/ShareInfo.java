/*
 * Carries share content: text, title, description, URLs for the page, image, thumbnail, video and
 * native jump, an optional Topic, a numeric from code and free-form extra info. Being Serializable
 * lets ShareFragment carry it in fragment arguments and read it back with getSerializable under
 * this class's name. All fields are public and also have plain getters and setters.
 */
package com.vallenix.android.module.share;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

public class ShareInfo extends BaseData implements Serializable {

    /**
     * Report kind codes. The values skip 4, so 5 follows 3.
     */
    public static final int USER_REPORT = 1;
    public static final int PAPER_REPORT = 2;
    public static final int QUICK_REPORT = 3;
    public static final int RANK_REPORT = 5;

    public String jumpText;
    public String jumpUrl;
    public String text;
    public String description;
    public String imageUrl;
    public String shareUrl;
    public String nativeUrl;
    public String title;
    public String thumbUrl;
    public String sharedId;
    public Topic topic;
    public String videoUrl;
    /**
     * An unset from stays 0, which matches none of the constants above.
     */
    public int from;
    public String extraInfo;

    public String getExtraInfo() {
        return extraInfo;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    /**
     * Must be Serializable itself, because ShareInfo holds it in a field. Java serialization of a
     * ShareInfo whose topic could not be serialized would throw NotSerializableException.
     */
    public static class Topic extends BaseData implements Serializable {

        public int id;
        public String display;

        public String getDisplay() {
            return display;
        }

        public int getId() {
            return id;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpText() {
        return jumpText;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getNativeUrl() {
        return nativeUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSharedId() {
        return sharedId;
    }

    public String getText() {
        return text;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getTitle() {
        return title;
    }

    public Topic getTopic() {
        return topic;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJumpText(String jumpText) {
        this.jumpText = jumpText;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setNativeUrl(String nativeUrl) {
        this.nativeUrl = nativeUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSharedId(String sharedId) {
        this.sharedId = sharedId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
