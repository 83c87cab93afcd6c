/*
 * Carries the core data of a course episode: id, title, start and end times, material, teacher,
 * offline sizes, duration, type, comment stats, watch progress and teaching channel. Accessors
 * wrap the public fields. Parcelable support lets the object travel between Android components.
 * The nested EpisodeWatch holds viewing progress and is parceled as a nested Parcelable.
 * Subclasses such as Episode extend the parcel by calling this class's writer and Parcel
 * constructor first and then appending their own fields, so the order used here is shared by every
 * subclass.
 */
package com.vallenix.android.business.ke.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class BaseEpisode extends BaseData implements Parcelable {

    /**
     * Type codes are compared against getType(); Episode.isSupportSaveMode accepts only
     * EPISODE_TYPE_PRIME_LIVE and EPISODE_TYPE_TV.
     */
    public final static int EPISODE_TYPE_PRIME_LIVE = 19;
    public final static int EPISODE_TYPE_TV = 25;
    public final static int TYPE_MULTI_MIC = 20;
    public final static int TYPE_ZIXI = 12;
    public final static int EPISODE_TYPE_TIKU = 5;

    /**
     * Viewing progress for one episode. Setters other than setWatchedTimes return this so calls
     * can be chained.
     */
    public static class EpisodeWatch extends BaseData implements Parcelable {
        public int watchedTimes;
        public double watchedPercent;
        public long lastWatchedTime;
        public int watchedLength;

        public EpisodeWatch() {

        }

        public EpisodeWatch(int watchedTimes, double watchedPercent, long lastWatchedTime, int watchedLength) {
            this.watchedTimes = watchedTimes;
            this.watchedPercent = watchedPercent;
            this.lastWatchedTime = lastWatchedTime;
            this.watchedLength = watchedLength;
        }

        public int getWatchedTimes() {
            return watchedTimes;
        }

        public double getWatchedPercent() {
            return watchedPercent;
        }

        public long getLastWatchedTime() {
            return lastWatchedTime;
        }

        public int getWatchedLength() {
            return watchedLength;
        }

        public void setWatchedTimes(int watchedTimes) {
            this.watchedTimes = watchedTimes;
        }

        /**
         * Returns this, so calls chain, e.g.
         * watch.setWatchedPercent(0.5).setLastWatchedTime(t).setWatchedLength(120).
         */
        public EpisodeWatch setWatchedPercent(double watchedPercent) {
            this.watchedPercent = watchedPercent;
            return this;
        }

        public EpisodeWatch setLastWatchedTime(long lastWatchedTime) {
            this.lastWatchedTime = lastWatchedTime;
            return this;
        }

        public EpisodeWatch setWatchedLength(int watchedLength) {
            this.watchedLength = watchedLength;
            return this;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel constructor reads back in this same order: int, double, long, int.
            // Reordering either side shifts every later value.
            dest.writeInt(this.watchedTimes);
            dest.writeDouble(this.watchedPercent);
            dest.writeLong(this.lastWatchedTime);
            dest.writeInt(this.watchedLength);
        }

        public EpisodeWatch(Parcel in) {
            this.watchedTimes = in.readInt();
            this.watchedPercent = in.readDouble();
            this.lastWatchedTime = in.readLong();
            this.watchedLength = in.readInt();
        }

        public static final Creator<EpisodeWatch> CREATOR = new Creator<EpisodeWatch>() {
            @Override
            public EpisodeWatch createFromParcel(Parcel source) {
                return new EpisodeWatch(source);
            }

            @Override
            public EpisodeWatch[] newArray(int size) {
                return new EpisodeWatch[size];
            }
        };
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Episode.getOfflineSizeBytes multiplies this value by 1024 * 1024, e.g. 2.5 gives 2621440
     * bytes.
     */
    public float getOfflineSize() {
        return offlineSize;
    }

    public void setOfflineSize(float offlineSize) {
        this.offlineSize = offlineSize;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    /**
     * Has no setter; the value is set through the field or the Parcel constructor.
     */
    public int getDuration() {
        return duration;
    }

    public float getSaveModeOfflineSize() {
        return saveModeOfflineSize;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public void setTeacher(Teacher teacher) {
        this.teacher = teacher;
    }

    public int getType() {
        return type;
    }

    public void setEpisodeStat(EpisodeCommentStat episodeStat) {
        this.episodeStat = episodeStat;
    }

    public EpisodeCommentStat getEpisodeStat() {
        return episodeStat;
    }

    public EpisodeWatch getEpisodeWatch() {
        return episodeWatch;
    }

    public void setEpisodeWatch(EpisodeWatch episodeWatch) {
        this.episodeWatch = episodeWatch;
    }

    public int getTeachChannel() {
        return teachChannel;
    }

    public void setTeachChannel(int teachChannel) {
        this.teachChannel = teachChannel;
    }

    public long id;
    public String title;
    public long startTime;
    public long endTime;
    public String materialId;
    public Teacher teacher;
    public float offlineSize;//使用的时候要转换成byte
    public float saveModeOfflineSize;//使用的时候要转换成byte
    public int duration;
    public int type;
    public EpisodeCommentStat episodeStat;
    public EpisodeWatch episodeWatch;
    public int teachChannel;

    public BaseEpisode() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: id, title, times, materialId, the two sizes, the three nested parcelables,
        // then teachChannel, duration and type. This differs from the declaration order, and the
        // Parcel constructor must mirror it exactly because subclass fields follow directly after.
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.materialId);
        dest.writeFloat(this.offlineSize);
        dest.writeFloat(this.saveModeOfflineSize);
        // writeParcelable accepts null and writes a null marker, so a missing teacher, stat or
        // watch comes back as null from readParcelable.
        dest.writeParcelable(this.teacher, flags);
        dest.writeParcelable(this.episodeStat, flags);
        dest.writeParcelable(this.episodeWatch, flags);
        dest.writeInt(this.teachChannel);
        dest.writeInt(this.duration);
        dest.writeInt(this.type);
    }

    public BaseEpisode(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.materialId = in.readString();
        this.offlineSize = in.readFloat();
        this.saveModeOfflineSize = in.readFloat();
        // Each nested read passes that type's class loader so Android can locate its CREATOR.
        this.teacher = in.readParcelable(Teacher.class.getClassLoader());
        this.episodeStat = in.readParcelable(EpisodeCommentStat.class.getClassLoader());
        this.episodeWatch = in.readParcelable(EpisodeWatch.class.getClassLoader());
        this.teachChannel = in.readInt();
        this.duration = in.readInt();
        this.type = in.readInt();
    }

    /**
     * Returns the BaseEpisode creator, which always builds BaseEpisode instances, not subclass
     * instances.
     */
    public static Creator<BaseEpisode> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<BaseEpisode> CREATOR = new Creator<BaseEpisode>() {
        @Override
        public BaseEpisode createFromParcel(Parcel source) {
            return new BaseEpisode(source);
        }

        @Override
        public BaseEpisode[] newArray(int size) {
            return new BaseEpisode[size];
        }
    };
}
