/*
 * Parcelable carrier of one item's like, favorite and count state, so it can travel in an Intent
 * between a detail page and the list. The Parcel constructor and writeToParcel must read and write
 * the six fields in the same order and width: type, id, like, favorite, likeNum and commentNum. If
 * that order drifts, every later field is read wrongly.
 */
package com.vallenix.android.moment.home.feed.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * State of one feed item (article 1, post 3, question 5) handed back from a detail page so the
 * list can update likes, favorites and comment counts without reloading.
 */
public class Attribute implements Parcelable {

    public int type;
    public long id;
    public boolean like;
    public boolean favorite;
    public int likeNum;
    public int commentNum;

    public Attribute() {
    }

    protected Attribute(Parcel in) {
        type = in.readInt();
        id = in.readLong();
        // Booleans travel as a single byte, where any nonzero value means true, matching the 1 or
        // 0 that writeToParcel writes.
        like = in.readByte() != 0;
        favorite = in.readByte() != 0;
        likeNum = in.readInt();
        commentNum = in.readInt();
    }

    /**
     * CREATOR is the field the Parcelable mechanism looks up to rebuild instances; newArray
     * supplies typed arrays for lists of them.
     */
    public static final Creator<Attribute> CREATOR = new Creator<Attribute>() {
        @Override
        public Attribute createFromParcel(Parcel in) {
            return new Attribute(in);
        }

        @Override
        public Attribute[] newArray(int size) {
            return new Attribute[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeLong(id);
        dest.writeByte((byte) (like ? 1 : 0));
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeInt(likeNum);
        dest.writeInt(commentNum);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }
}
