/*
 * Carries one comment with its author, scores, status, like state and member info, and is
 * Parcelable so that it can travel in an intent, as the list page reads it from the "comment"
 * extra. writeToParcel and the Parcel constructor copy only id, created time, status, user id,
 * both scores, episode id, text and nickname, in a fixed order. Avatar, member info, liked and
 * likeCount are not written, so a parceled copy comes back with null or default values for them.
 */
package com.vallenix.android.ke.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.business.vip.data.MemberIconInfo;
import com.vallenix.android.common.data.BaseData;

import unnamed.StringUtils;

public class EpisodeComment extends BaseData implements Parcelable {
    /**
     * Rebuilds instances through the Parcel constructor; newArray only sizes an empty array.
     */
    public static final Parcelable.Creator<EpisodeComment> CREATOR = new Parcelable.Creator<EpisodeComment>() {
        @Override
        public EpisodeComment createFromParcel(Parcel parcel) {
            return new EpisodeComment(parcel);
        }

        @Override
        public EpisodeComment[] newArray(int i) {
            return new EpisodeComment[i];
        }
    };
    /**
     * The two named status values; status itself is a plain String and is not checked against
     * them.
     */
    public static final String NORMAL = "NORMAL";
    public static final String OFFLINE = "OFFLINE";
    public MemberIconInfo memberInfo;
    public int id;
    public long createdTime;
    public String status;
    public int userId;
    public String avatar;
    /**
     * score and fiveGradeScore are stored and parceled separately; nothing here converts one into
     * the other.
     */
    public float score;
    public float fiveGradeScore;
    public long episodeId;
    public String comment;
    public String nickName;
    public boolean liked;
    public int likeCount;

    @Override
    public int describeContents() {
        return 0;
    }

    public EpisodeComment() {
    }

    /**
     * Reads must follow the exact order and types used in writeToParcel; swapping any two would
     * shift every later field.
     */
    public EpisodeComment(Parcel parcel) {
        this.id = parcel.readInt();
        this.createdTime = parcel.readLong();
        this.status = parcel.readString();
        this.userId = parcel.readInt();
        this.score = parcel.readFloat();
        this.fiveGradeScore = parcel.readFloat();
        this.episodeId = parcel.readLong();
        this.comment = parcel.readString();
        this.nickName = parcel.readString();
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getComment() {
        return this.comment;
    }

    public long getCreatedTime() {
        return this.createdTime;
    }

    public long getEpisodeId() {
        return this.episodeId;
    }

    public float getFiveGradeScore() {
        return this.fiveGradeScore;
    }

    public int getId() {
        return this.id;
    }

    public int getLikeCount() {
        return this.likeCount;
    }

    public MemberIconInfo getMemberInfo() {
        return this.memberInfo;
    }

    // Falls back to the user id when no nickname is set
    public String getNickName() {
        // For example, userId 42 with an empty nickname gives "42". The raw nickName field, not
        // this fallback, is what gets parceled.
        return StringUtils.isEmpty(this.nickName) ? String.valueOf(this.userId) : this.nickName;
    }

    public float getScore() {
        return this.score;
    }

    public String getStatus() {
        return this.status;
    }

    public int getUserId() {
        return this.userId;
    }

    public boolean isLiked() {
        return this.liked;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setEpisodeId(long episodeId) {
        this.episodeId = episodeId;
    }

    public void setFiveGradeScore(float fiveGradeScore) {
        this.fiveGradeScore = fiveGradeScore;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        parcel.writeLong(this.createdTime);
        parcel.writeString(this.status);
        parcel.writeInt(this.userId);
        parcel.writeFloat(this.score);
        parcel.writeFloat(this.fiveGradeScore);
        parcel.writeLong(this.episodeId);
        parcel.writeString(this.comment);
        parcel.writeString(this.nickName);
    }
}
