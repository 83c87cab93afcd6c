/*
 * Holds a user's ranking within a position for one jam: rank, taker count, highest and average
 * score, enrollment mode and the position tree. Gson maps the JSON key jamEnrollPositionVO onto
 * the jamEnrollPosition field. writeToParcel and the Parcel constructor share one field sequence,
 * with the nested position parceled between positionId and rank.
 */
package com.vallenix.android.essay.feature.jam.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class JamPositionReport extends BaseData implements Parcelable {
    public int courseId;
    public long jamId;
    public long userId;
    public long positionId;//当前排名的用户的岗位id
    public int rank;//实际排名
    public int total;
    public double highestScore;//最高分
    public double avgScore;//平均
    public int enrollMode;
    @SerializedName("jamEnrollPositionVO")
    public JamEnrollPosition jamEnrollPosition;


    /**
     * Named codes 0 to 3 kept alongside enrollMode. Nothing in this class checks enrollMode
     * against them, so any other value is carried through as received.
     */
    public static final int ENROLL_MODE_NO = 0;
    public static final int ENROLL_MODE_CATEGORY = 1;
    public static final int ENROLL_MODE_DETAIL = 2;
    public static final int ENROLL_MODE_SELECT = 3;

    public JamPositionReport() {
    }

    public double getAvgScore() {
        return avgScore;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getEnrollMode() {
        return enrollMode;
    }

    public double getHighestScore() {
        return highestScore;
    }
    public JamEnrollPosition getJamEnrollPosition() {
        return jamEnrollPosition;
    }

    public long getJamId() {
        return jamId;
    }
    public long getPositionId() {
        return positionId;
    }
    public int getRank() {
        return rank;
    }
    public int getTotal() {
        return total;
    }
    public long getUserId() {
        return userId;
    }
    public void setAvgScore(double avgScore) {
        this.avgScore = avgScore;
    }
    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setEnrollMode(int enrollMode) {
        this.enrollMode = enrollMode;
    }

    public void setHighestScore(double highestScore) {
        this.highestScore = highestScore;
    }
    public void setJamId(long jamId) {
        this.jamId = jamId;
    }
    public void setPositionId(long positionId) {
        this.positionId = positionId;
    }
    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setTotal(int total) {
        this.total = total;
    }
    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.courseId);
        dest.writeLong(this.jamId);
        dest.writeLong(this.userId);
        dest.writeLong(this.positionId);
        dest.writeParcelable(this.jamEnrollPosition, flags);
        dest.writeInt(this.rank);
        dest.writeInt(this.total);
        dest.writeDouble(this.highestScore);
        dest.writeDouble(this.avgScore);
        dest.writeInt(this.enrollMode);
    }

    /**
     * Rebuilds a report from the layout written by writeToParcel. Scores come back as the same
     * double values, since writeDouble stores the full value.
     */
    public JamPositionReport(Parcel in) {
        this.courseId = in.readInt();
        this.jamId = in.readLong();
        this.userId = in.readLong();
        this.positionId = in.readLong();
        // The nested position is read with JamEnrollPosition's class loader and comes back null if
        // it was written as null.
        this.jamEnrollPosition = in.readParcelable(JamEnrollPosition.class.getClassLoader());
        this.rank = in.readInt();
        this.total = in.readInt();
        this.highestScore = in.readDouble();
        this.avgScore = in.readDouble();
        this.enrollMode = in.readInt();
    }

    /**
     * The platform calls this CREATOR to unparcel this type, including when it is nested inside
     * another parcel.
     */
    public static final Creator<JamPositionReport> CREATOR = new Creator<JamPositionReport>() {
        @Override
        public JamPositionReport createFromParcel(Parcel source) {
            return new JamPositionReport(source);
        }

        @Override
        public JamPositionReport[] newArray(int size) {
            return new JamPositionReport[size];
        }
    };
}
