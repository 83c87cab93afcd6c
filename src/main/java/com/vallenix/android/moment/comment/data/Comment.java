/*
 * Holds one comment as a serializable data object: its sender and replied-to user, text, content
 * fragments and pictures, timestamps, like count and flag, and a nested list of child comments
 * with their own count. The integer flags for like and top status are read as booleans through
 * isLike and isTopComment, and the matching setters write them back as 1 or 0.
 */
package com.vallenix.android.moment.comment.data;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.PostContentFrag;
import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;
import java.util.List;

public class Comment extends BaseData implements Serializable {

    public long id;
    public String comment;//评论内容
    public long subjectUserId;
    public UserInfo senderUser;
    public UserInfo referUser;
    public List<PostContentFrag> contentFrags;
    public List<Post.PicRet> pics;
    public long createTime;
    public long updateTime;
    public int status;
    public long targetId;
    public int targetType;
    public int likeNum;
    /**
     * Stored as an int. isLike treats any positive value as liked, while setIsLike writes only 1
     * or 0, so a value of 2 from another source still reads as liked.
     */
    public int isLike;
    public long score;
    /**
     * Child comments are the same type, so a tree of replies serializes with its parent.
     * childCommentNum is a separate field and is not derived from this list's size.
     */
    public List<Comment> childComments;
    public int childCommentNum;
    // 是否为热评
    public int showType;

    public int getChildCommentNum() {
        return childCommentNum;
    }

    public List<Comment> getChildComments() {
        return childComments;
    }

    public String getComment() {
        return comment;
    }

    public List<PostContentFrag> getContentFrags() {
        return contentFrags;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getId() {
        return id;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public List<Post.PicRet> getPics() {
        return pics;
    }

    public UserInfo getReferUser() {
        return referUser;
    }

    public long getScore() {
        return score;
    }

    public UserInfo getSenderUser() {
        return senderUser;
    }

    public int getStatus() {
        return status;
    }

    public long getSubjectUserId() {
        return subjectUserId;
    }

    public long getTargetId() {
        return targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isLike() {
        return isLike > 0;
    }

    public boolean isTopComment() {
        // Only a showType of exactly 1 counts as top. Any other value, including 2, reads as not
        // top.
        return showType == 1;
    }

    public void setChildCommentNum(final int childCommentNum) {
        this.childCommentNum = childCommentNum;
    }

    public void setChildComments(final List<Comment> childComments) {
        this.childComments = childComments;
    }

    public void setIsLike(final boolean like) {
        isLike = like ? 1: 0;
    }

    public void setLikeNum(final int likeNum) {
        this.likeNum = likeNum;
    }

    public void setSubjectUserId(final long subjectUserId) {
        this.subjectUserId = subjectUserId;
    }

    public void setTopComment(final boolean topComment) {
        this.showType = topComment ? 1: 0;
    }
}
