/*
 * Plain mutable bean with one getter and one setter per field. Implementing Serializable lets it
 * be put into an Intent extra or a Bundle. Fields that are never set stay null or zero, so a
 * progress left untouched means position zero.
 */
package com.vallenix.android.dlna;

import java.io.Serializable;

/**
 * The media being cast: its id, title, type, url, duration and the position to start from (seconds).
 */
public class MediaInfo implements Serializable {
    private String mediaId;
    private String mediaName;
    /**
     * An int code whose values are decided by the callers.
     */
    private int mediaType;
    private String uri;
    private long duration;
    private long progress;

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }
}
