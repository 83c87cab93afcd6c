/*
 * Immutable value holder: every field is final and set once in the constructor, and the getters
 * only return those fields.
 */
package com.vallenix.android.downloader;

/**
 * What a download is: its source url, the name it is shown under, when it was started and an
 * extra value of the caller (a cover url, for instance).
 */
public class FileMeta {
    public final String url;
    public final String name;
    /**
     * Whatever timestamp the caller passes; nothing here fixes its unit.
     */
    public final long createdTime;
    public final String extra;

    /**
     * No argument is checked, so any field may be null.
     */
    public FileMeta(String url, String name, long createdTime, String extra) {
        this.url = url;
        this.name = name;
        this.createdTime = createdTime;
        this.extra = extra;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getExtra() {
        return extra;
    }
}
