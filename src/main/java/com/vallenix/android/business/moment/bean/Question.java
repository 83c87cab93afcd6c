/*
 * Question data parsed as BaseData. Most fields are read-only; only `isLiked`, `likeNum` and
 * `commentNum` have setters, so a local update after a like or comment changes just those.
 * `isLiked` and `free` are ints that their getters turn into booleans.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * Paid question asked of a replier. The int flags isLiked and free mean true only when exactly 1;
 * highlights are index pairs into title and content.
 */
public class Question extends BaseData {
    public long id;
    public String title;
    public String content;
    public String contentUrl;
    public List<String> imgUrls;
    /**
     * `setIsLiked` writes only 1 or 0, while `getIsLiked` treats any other stored value, such as
     * 2, as false.
     */
    public int isLiked;
    public int likeNum;
    public int commentNum;
    public int readNum;
    public int showType;
    public int status;
    /**
     * Has no setter, so `isFree` reflects only the loaded value; 0 or any value other than 1 means
     * the question is paid.
     */
    public int free;
    /**
     * `price` is a float, so amounts like 0.1 are not exact; format it for display rather than
     * comparing it for equality.
     */
    public float price;
    public long score;
    public long createdTime;
    public long restTime;
    public String bizContext;
    public String rejectReasonStr;
    public String rejectReasonText;
    /**
     * `getTitleHighlights` and `getContentHighlights` return these arrays themselves, so editing
     * an inner pair changes this question.
     */
    public int[][] titleHighlights;
    public int[][] contentHighlights;
    public ExtendInfo extendInfo;
    /**
     * These nested UserInfo objects stay null until set, so check them before reading.
     */
    public UserInfo replierInfo;
    public UserInfo questionUser;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public boolean getIsLiked() {
        return isLiked == 1;
    }

    public void setIsLiked(boolean liked) {
        this.isLiked = liked ? 1 : 0;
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

    public int getReadNum() {
        return readNum;
    }

    public int getShowType() {
        return showType;
    }

    public int getStatus() {
        return status;
    }

    public boolean isFree() {
        return free == 1;
    }

    public float getPrice() {
        return price;
    }

    public long getScore() {
        return score;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getRestTime() {
        return restTime;
    }

    public String getBizContext() {
        return bizContext;
    }

    public String getRejectReasonStr() {
        return rejectReasonStr;
    }

    public String getRejectReasonText() {
        return rejectReasonText;
    }

    public int[][] getTitleHighlights() {
        return titleHighlights;
    }

    public int[][] getContentHighlights() {
        return contentHighlights;
    }

    public ExtendInfo getExtendInfo() {
        return extendInfo;
    }

    public UserInfo getReplierInfo() {
        return replierInfo;
    }

    public UserInfo getQuestionUser() {
        return questionUser;
    }
}
