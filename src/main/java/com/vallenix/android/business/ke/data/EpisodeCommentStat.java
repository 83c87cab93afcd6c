/*
 * Holds the rating summary for one episode: how many scores there are, the overall and five-grade
 * averages, the viewer's own score, and a tally for each star level from one to five. Values are
 * set through public fields or setters. The object is carried between Android components as a
 * Parcelable, so writeToParcel and the Parcel constructor must move the same eleven fields, in the
 * same order and with the same types.
 */
package com.vallenix.android.business.ke.data;

import android.os.Parcel;
import android.os.Parcelable;

public class EpisodeCommentStat implements Parcelable {
    /**
     * Identifies the episode these figures belong to. It is the first value in the parcel, written
     * as a long.
     */
    public long episodeId;
    public int scoreCount;//评价数量
    public float avgScore;//总平均分
    public float fiveGradeAvgScore;//5制平均分
    public float myScore;//我自己的分数
    public long updateTime;
    /**
     * Star counts, one field for each rating from one to five. They are stored exactly as given
     * and kept separate from scoreCount.
     */
    public int oneStarCount;
    public int twoStarCount;
    public int threeStarCount;
    public int fourStarCount;
    public int fiveStarCount;

    public float getAvgScore() {
        return avgScore;
    }

    /**
     * Returns scoreCount. This getter and setCount use the shorter name count instead of the field
     * name.
     */
    public int getCount() {
        return scoreCount;
    }

    public long getEpisodeId() {
        return episodeId;
    }

    public float getFiveGradeAvgScore() {
        return fiveGradeAvgScore;
    }

    public int getFiveStarCount() {
        return fiveStarCount;
    }

    public int getFourStarCount() {
        return fourStarCount;
    }

    public float getMyScore() {
        return myScore;
    }

    public int getOneStarCount() {
        return oneStarCount;
    }

    public int getThreeStarCount() {
        return threeStarCount;
    }

    public int getTwoStarCount() {
        return twoStarCount;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setAvgScore(float avgScore) {
        this.avgScore = avgScore;
    }

    public void setCount(int scoreCount) {
        this.scoreCount = scoreCount;
    }

    public void setEpisodeId(long episodeId) {
        this.episodeId = episodeId;
    }

    public void setFiveGradeAvgScore(float fiveGradeAvgScore) {
        this.fiveGradeAvgScore = fiveGradeAvgScore;
    }

    public void setFiveStarCount(int fiveStarCount) {
        this.fiveStarCount = fiveStarCount;
    }

    public void setFourStarCount(int fourStarCount) {
        this.fourStarCount = fourStarCount;
    }

    /**
     * The int argument is widened into the float field myScore, so 4 is stored as 4.0f.
     */
    public void setMyScore(int score) {
        this.myScore = score;
    }

    public void setOneStarCount(int oneStarCount) {
        this.oneStarCount = oneStarCount;
    }

    public void setThreeStarCount(int threeStarCount) {
        this.threeStarCount = threeStarCount;
    }

    public void setTwoStarCount(int twoStarCount) {
        this.twoStarCount = twoStarCount;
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
        dest.writeLong(this.episodeId);
        dest.writeInt(this.scoreCount);
        dest.writeFloat(this.avgScore);
        dest.writeFloat(this.fiveGradeAvgScore);
        dest.writeFloat(this.myScore);
        dest.writeLong(this.updateTime);
        dest.writeInt(this.oneStarCount);
        dest.writeInt(this.twoStarCount);
        dest.writeInt(this.threeStarCount);
        dest.writeInt(this.fourStarCount);
        dest.writeInt(this.fiveStarCount);
    }

    /**
     * Leaves every number at zero until the fields or setters fill them in.
     */
    public EpisodeCommentStat() {
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them, starting from the
     * parcel's current position.
     */
    public EpisodeCommentStat(Parcel in) {
        this.episodeId = in.readLong();
        this.scoreCount = in.readInt();
        this.avgScore = in.readFloat();
        this.fiveGradeAvgScore = in.readFloat();
        this.myScore = in.readFloat();
        this.updateTime = in.readLong();
        this.oneStarCount = in.readInt();
        this.twoStarCount = in.readInt();
        this.threeStarCount = in.readInt();
        this.fourStarCount = in.readInt();
        this.fiveStarCount = in.readInt();
    }

    /**
     * Lets the Android framework rebuild single instances and arrays of this class from a Parcel.
     */
    public static final Parcelable.Creator<EpisodeCommentStat> CREATOR = new Parcelable.Creator<EpisodeCommentStat>() {
        public EpisodeCommentStat createFromParcel(Parcel source) {
            return new EpisodeCommentStat(source);
        }

        public EpisodeCommentStat[] newArray(int size) {
            return new EpisodeCommentStat[size];
        }
    };
}
