/*
 * Models a teacher profile: ids, a name, short and long descriptions, an avatar reference, and an
 * optional nested TeacherStat with rating figures. getAvatarUrl turns the avatar value into a
 * loadable address. It returns the value as given when it is already an http or https URL, and
 * otherwise builds an image request on KeApiConfig's base URL. getScore exposes the stat's
 * five-grade average. Both Teacher and TeacherStat are Parcelable, and the stat is nested through
 * writeParcelable.
 */
package com.vallenix.android.business.ke.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

import unnamed.KeApiConfig;

public class Teacher extends BaseData implements Parcelable {
    public int id;
    public int userId;
    public String name;
    public String brief;
    public String desc;
    /**
     * Either a full http or https URL, or a value to be placed in the image API path (see
     * getAvatarUrl(int, int)).
     */
    public String avatar;
    /**
     * May be null, in which case getScore reports 0.
     */
    public TeacherStat teacherStat;

    public String getAvatar() {
        return avatar;
    }

    /**
     * Requests a square image by passing size as both width and height.
     */
    public String getAvatarUrl(int size) {
        return getAvatarUrl(size, size);
    }

    public String getBrief() {
        return brief;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns teacherStat's five-grade average, or 0 when no stat is attached.
     */
    public float getScore() {
        return teacherStat == null ? 0 : teacherStat.getFiveGradeAvgScore();
    }

    public int getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor: id, userId, then the strings name, brief,
     * desc and avatar, then the nested stat. A null teacherStat is written as a null marker and
     * read back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeString(this.name);
        dest.writeString(this.brief);
        dest.writeString(this.desc);
        dest.writeString(this.avatar);
        dest.writeParcelable(this.teacherStat, flags);
    }

    public Teacher(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.name = in.readString();
        this.brief = in.readString();
        this.desc = in.readString();
        this.avatar = in.readString();
        // Passing TeacherStat's class loader lets the Parcel locate the CREATOR for the nested
        // object.
        this.teacherStat = in.readParcelable(TeacherStat.class.getClassLoader());
    }

    public static final Parcelable.Creator<Teacher> CREATOR = new Parcelable.Creator<Teacher>() {
        @Override
        public Teacher createFromParcel(Parcel source) {
            return new Teacher(source);
        }

        @Override
        public Teacher[] newArray(int size) {
            return new Teacher[size];
        }
    };

    public Teacher() {
    }

    /**
     * An absolute http or https avatar is returned untouched, and width and height are ignored.
     * Any other value is inserted into an image path with the sizes as query parameters. For
     * example, avatar abc at 120 by 80 gives the base URL followed by
     * /api/images/abc?width=120&height=80. A null avatar reaches String.format and appears in the
     * path as the text null.
     */
    public String getAvatarUrl(int width, int height) {
        if (avatar != null && (avatar.startsWith("http://") || avatar.startsWith("https://"))) {
            return avatar;
        }
        return String.format("%s/api/images/%s?width=%d&height=%d", KeApiConfig.getBaseUrl(), avatar, width, height);
    }

    /**
     * Aggregate rating data for one teacher, with its own Parcelable round trip of six fields.
     */
    public static class TeacherStat extends BaseData implements Parcelable {
        public int teacherId;
        public int episodeCount;
        public int scoreCount;
        public float avgScore;
        public float fiveGradeAvgScore;//5制平均分
        public long updateTime;

        public float getAvgScore() {
            return avgScore;
        }

        public int getEpisodeCount() {
            return episodeCount;
        }

        public float getFiveGradeAvgScore() {
            return fiveGradeAvgScore;
        }

        public int getScoreCount() {
            return scoreCount;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setAvgScore(float avgScore) {
            this.avgScore = avgScore;
        }

        public void setEpisodeCount(int episodeCount) {
            this.episodeCount = episodeCount;
        }

        public void setFiveGradeAvgScore(float fiveGradeAvgScore) {
            this.fiveGradeAvgScore = fiveGradeAvgScore;
        }

        public void setScoreCount(int scoreCount) {
            this.scoreCount = scoreCount;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes teacherId, episodeCount, scoreCount, the two float averages and updateTime.
            // The Parcel constructor reads them back in that same order.
            dest.writeInt(this.teacherId);
            dest.writeInt(this.episodeCount);
            dest.writeInt(this.scoreCount);
            dest.writeFloat(this.avgScore);
            dest.writeFloat(this.fiveGradeAvgScore);
            dest.writeLong(this.updateTime);
        }

        public TeacherStat() {
        }

        public TeacherStat(Parcel in) {
            this.teacherId = in.readInt();
            this.episodeCount = in.readInt();
            this.scoreCount = in.readInt();
            this.avgScore = in.readFloat();
            this.fiveGradeAvgScore = in.readFloat();
            this.updateTime = in.readLong();
        }

        public static final Parcelable.Creator<TeacherStat> CREATOR = new Parcelable.Creator<TeacherStat>() {
            @Override
            public TeacherStat createFromParcel(Parcel source) {
                return new TeacherStat(source);
            }

            @Override
            public TeacherStat[] newArray(int size) {
                return new TeacherStat[size];
            }
        };
    }
}
