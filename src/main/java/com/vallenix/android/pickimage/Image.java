/*
 * A picture identified by its path: equality and hash use only the path, and the natural order
 * puts a later updateTime first. The id, thumbnail and index are carried along but take part in
 * neither.
 */
package com.vallenix.android.pickimage;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

/**
 * One picture for picking or viewing: a local path or remote url, an optional thumbnail, and its
 * place in the selection.
 */
public class Image extends BaseData implements Serializable, Comparable<Image> {

    public long id;
    public String path;
    public String thumbnail;
    public int index;
    public long updateTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Image)) {
            return false;
        }
        Image other = (Image) o;
        // Two images with the same path are equal even with different ids or times, and two null
        // paths count as equal.
        return path != null ? path.equals(other.path) : other.path == null;
    }

    @Override
    public int hashCode() {
        // Agrees with equals by hashing only the path, with 0 for a null path.
        return path != null ? path.hashCode() : 0;
    }

    /**
     * Newer images come first.
     */
    @Override
    public int compareTo(Image other) {
        // Looks only at updateTime, so two different paths with the same time compare as 0
        // although they are not equal; a sorted set would keep only one of them.
        return Long.compare(other.updateTime, updateTime);
    }
}
