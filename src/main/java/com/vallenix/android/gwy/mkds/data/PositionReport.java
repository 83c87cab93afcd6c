/*
 * Carries ranking figures for a jam: rank out of total, highest and average score, enroll mode,
 * and a nested JamEnrollPosition. Public fields hold the data, and Parcelable support lets it
 * travel in Intents or Bundles. writeToParcel flattens the fields, and the Parcel constructor,
 * reached through CREATOR, reads them back in the same sequence.
 */
package com.vallenix.android.gwy.mkds.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class PositionReport extends BaseData implements Parcelable {

    /**
     * Android's Parcelable contract requires this static CREATOR. Parcel reads and Intent extras
     * call it to rebuild single objects or to allocate arrays of the given size.
     */
    public static final Creator<PositionReport> CREATOR = new Creator<PositionReport>() {
        @Override
        public PositionReport createFromParcel(Parcel in) {
            return new PositionReport(in);
        }

        @Override
        public PositionReport[] newArray(int size) {
            return new PositionReport[size];
        }
    };

    public int courseId;
    public int jamId;
    public long positionId;
    public int userId;
    public int rank;
    public int total;
    public double highestScore;
    public double avgScore;
    public int enrollMode;
    public JamEnrollPosition jamEnrollPositionVO;

    public PositionReport() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: three ints, the nested parcelable, two
     * ints, two doubles, one int. Any added or reordered field must change both methods together,
     * or later reads pick up the wrong bytes. The nested object is loaded with JamEnrollPosition's
     * class loader so that its CREATOR can be found.
     */
    public PositionReport(Parcel in) {
        courseId = in.readInt();
        jamId = in.readInt();
        userId = in.readInt();
        jamEnrollPositionVO = in.readParcelable(JamEnrollPosition.class.getClassLoader());
        rank = in.readInt();
        total = in.readInt();
        highestScore = in.readDouble();
        avgScore = in.readDouble();
        enrollMode = in.readInt();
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

    public JamEnrollPosition getJamEnrollPositionVO() {
        return jamEnrollPositionVO;
    }

    public int getJamId() {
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

    public int getUserId() {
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

    public void setJamId(int jamId) {
        this.jamId = jamId;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * 0 signals that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags are passed on to the nested JamEnrollPosition so it can honour them as well.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(courseId);
        dest.writeInt(jamId);
        dest.writeInt(userId);
        dest.writeParcelable(jamEnrollPositionVO, flags);
        dest.writeInt(rank);
        dest.writeInt(total);
        dest.writeDouble(highestScore);
        dest.writeDouble(avgScore);
        dest.writeInt(enrollMode);
    }
}
