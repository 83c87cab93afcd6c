/*
 * Extends BaseEpisode with playback and business details: play status, media type, linked handout,
 * replay data version, per-key media sizes, audition, live and replay flags, content id, video
 * flag, business id and type, and live configuration. SerializedName annotations map several JSON
 * keys onto differently named fields. Size helpers turn the inherited float sizes into bytes. The
 * parcel layout writes the base class fields first and then this class's fields in a fixed order
 * that the Parcel constructor reads back.
 */
package com.vallenix.android.business.ke.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class Episode extends BaseEpisode {
    public final static int CONTENT_TYPE_UNKNOWN = -1;
    public final static int CONTENT_TYPE_COMMON = 0;
    public final static int CONTENT_TYPE_INTERVIEW = 6;

    public final static int MEDIA_TYPE_VALLENIX_OWNED = 0;
    public final static int MEDIA_TYPE_VIDEO = 1;
    public final static int MEDIA_TYPE_AUDIO = 2;

    public final static int TEACH_CHANNEL_OFFLINE = -1;
    public final static int TEACH_CHANNEL_ONLINE = 1;

    //1:已上课（直播），0:未上课， 2:转码中, 3:已上课(回放)，4:过期不可用
    public final static int COMING = 0;
    public final static int LIVE = 1;
    public final static int CONVERTING = 2;
    public final static int REPLAY = 3;
    public final static int EXPIRED = 4;

    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public int getMediaType() {
        return mediaType;
    }

    public int getKeynoteId() {
        return keynoteId;
    }

    public int getContentId() {
        return contentId;
    }

    public int getReplayDataVersion() {
        return replayDataVersion;
    }

    public LiveConfig getLiveConfig() {
        return liveConfig;
    }

    /**
     * The product is cast to long, truncating the fraction, e.g. 1.5 gives 1572864. This is
     * computed from the float and neither reads nor updates the offlineSizeBytes field.
     */
    public long getOfflineSizeBytes() {
        return (long) (getOfflineSize() * 1024 * 1024);
    }

    public long getSaveModeOfflineSizeBytes() {
        return (long) (getSaveModeOfflineSize() * 1024 * 1024);
    }

    /**
     * A save-mode size of 0 or less returns false for any type. A positive size still needs type
     * 19 or 25.
     */
    public boolean isSupportSaveMode() {
        if (getSaveModeOfflineSize() <= 0) {
            return false;
        }
        return getType() == BaseEpisode.EPISODE_TYPE_PRIME_LIVE || getType() == BaseEpisode.EPISODE_TYPE_TV;
    }

    public boolean isCanAudition() {
        return canAudition;
    }

    /**
     * Returns the same hasVideo flag as isHasVideo.
     */
    public boolean hasMp4FormatVideo() {
        return hasVideo;
    }

    public boolean isCanSupportLive() {
        return canSupportLive;
    }

    public void setKeynoteId(int keynoteId) {
        this.keynoteId = keynoteId;
    }

    public boolean isCanSupportReplay() {
        return canSupportReplay;
    }

    public String getNoteMaterialId() {
        return noteMaterialId;
    }

    public boolean isCanFavorite() {
        return canFavorite;
    }

    public HashMap<Integer, Long> getMediaSizes() {
        return mediaSizes;
    }

    public boolean isHasEpisodeNote() {
        return hasEpisodeNote;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public long getBizId() {
        return bizId;
    }

    public void setBizId(long bizId) {
        this.bizId = bizId;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public static final int COMPATIBLE_OLD_VERSION = 10;

    public int playStatus;
    public int mediaType = 0;// 0是自有，1是视频，2是音频
    public int keynoteId;  // 关联讲义
    public int replayDataVersion = 1;
    /**
     * Stored and parceled on its own, separately from the value getOfflineSizeBytes computes.
     */
    public long offlineSizeBytes = 0;
    public boolean hasEpisodeNote;

    /**
     * The JSON key realMediaSizes fills this map; the keys and values are passed through
     * unchanged.
     */
    @SerializedName("realMediaSizes")
    public HashMap<Integer, Long> mediaSizes;

    @SerializedName("hasAudition")
    public boolean canAudition;

    @SerializedName("supportLive")
    public boolean canSupportLive;

    @SerializedName("supportReplay")
    public boolean canSupportReplay;

    /**
     * noteMaterialId, canFavorite, bookNote and hasEpisodeNote are not part of the parcel layout,
     * so after a Parcel round trip they hold default values.
     */
    public String noteMaterialId;
    public boolean canFavorite;
    public BookNote bookNote;
    public boolean hasVideo;
    public int contentId;
    public LiveConfig liveConfig;

    public int bizType = 0;
    public long bizId;

    public Episode() {
        super();
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    public static final Creator<Episode> CREATOR = new Creator<Episode>() {
        @Override
        public Episode createFromParcel(Parcel source) {
            return new Episode(source);
        }

        @Override
        public Episode[] newArray(int size) {
            return new Episode[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class fields go first; the Parcel constructor calls super(in) first so both
        // sides line up.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.playStatus);
        dest.writeInt(this.mediaType);
        dest.writeInt(this.keynoteId);
        dest.writeInt(this.replayDataVersion);
        dest.writeLong(this.offlineSizeBytes);
        // The map is written with Java serialization, and null is written and read back as null.
        dest.writeSerializable(this.mediaSizes);

        // Booleans are written as bytes 1 or 0 and read back with != 0, so any non-zero byte reads
        // as true.
        dest.writeByte(this.canAudition ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canSupportLive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canSupportReplay ? (byte) 1 : (byte) 0);

        dest.writeInt(this.contentId);
        dest.writeByte(this.hasVideo ? (byte) 1 : (byte) 0);
        dest.writeLong(this.bizId);
        dest.writeInt(this.bizType);
        dest.writeParcelable(this.liveConfig, flags);
    }

    public Episode(Parcel in) {
        super(in);
        this.playStatus = in.readInt();
        this.mediaType = in.readInt();
        this.keynoteId = in.readInt();
        this.replayDataVersion = in.readInt();
        this.offlineSizeBytes = in.readLong();
        // The cast is unchecked; it returns whatever object was serialized in writeToParcel.
        this.mediaSizes = (HashMap<Integer, Long>) in.readSerializable();
        this.canAudition = in.readByte() != 0;
        this.canSupportLive = in.readByte() != 0;
        this.canSupportReplay = in.readByte() != 0;

        this.contentId = in.readInt();
        this.hasVideo = in.readByte() != 0;
        this.bizId = in.readLong();

        this.bizType = in.readInt();
        // liveConfig is the last value in the parcel; any new field must be added at the same
        // position in both writeToParcel and this constructor.
        this.liveConfig = in.readParcelable(LiveConfig.class.getClassLoader());
    }
}
