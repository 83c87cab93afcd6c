/*
 * One media file's data, parsed as BaseData and passed through a Parcel. `format` is the key into
 * `MEDIA_QUALITY_DESC` for a display label of the quality.
 */
package com.vallenix.android.business.ke.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

import java.util.HashMap;
import java.util.Map;

/**
 * 一个清晰度的媒体文件：地址、时长、大小和格式。
 */
public class MediaMeta extends BaseData implements Parcelable {
    /**
     * format -> 清晰度名称
     */
    public static final Map<Integer, String> MEDIA_QUALITY_DESC = new HashMap<>();

    static {
        // Only formats 1 to 3 have labels. `get` with any other format, including the default 0,
        // returns null, so callers need a fallback.
        MEDIA_QUALITY_DESC.put(1, "标清");
        MEDIA_QUALITY_DESC.put(2, "高清");
        MEDIA_QUALITY_DESC.put(3, "超清");
    }

    public String url;
    public long duration;
    public long size;
    public int format;

    public MediaMeta() {
    }

    public String getUrl() {
        return url;
    }

    public long getDuration() {
        return duration;
    }

    public long getSize() {
        return size;
    }

    public int getFormat() {
        return format;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeLong(this.duration);
        dest.writeLong(this.size);
        dest.writeInt(this.format);
    }

    /**
     * Reads url, duration, size and format in the order `writeToParcel` writes them, so the two
     * methods must change together.
     */
    public MediaMeta(Parcel in) {
        this.url = in.readString();
        this.duration = in.readLong();
        this.size = in.readLong();
        this.format = in.readInt();
    }

    public static final Creator<MediaMeta> CREATOR = new Creator<MediaMeta>() {
        @Override
        public MediaMeta createFromParcel(Parcel source) {
            return new MediaMeta(source);
        }

        @Override
        public MediaMeta[] newArray(int size) {
            return new MediaMeta[size];
        }
    };
}
