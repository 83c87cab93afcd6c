/*
 * Holds one feed post as parsed from JSON with Gson, along with its author, pictures, tags,
 * counters and an optional nested original post. Yes/no flags arrive as 0/1 ints and are exposed
 * as booleans, where only the value 1 reads as true. Two Post objects are equal when their ids
 * match, so collections treat a reloaded copy as the same post. copyState carries counters and
 * flags from an older copy onto this one. getUserRelation links the relation object to the author
 * before returning it.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Post extends BaseData {
    /**
     * These are the values postType can hold; nothing in this class branches on them.
     */
    public final static int POST_TYPE_CREATE = 1;
    public final static int POST_TYPE_FORWARD = 2;
    public final static int POST_TYPE_QUESTION = 3;
    public final static int POST_TYPE_ARTICLE = 4;
    public final static int POST_TYPE_LECTURE = 5;

    public final static int REPORT_TYPE_UNRELATED = 1;
    public final static int REPORT_TYPE_ILLIGEAL = 2;
    public final static int REPORT_TYPE_UNINTREST = 3;
    public final static int REPORT_TYPE_UNINTREST_TYPE = 4;
    public final static int REPORT_TYPE_UNINTREST_USER = 5;

    public long id;
    public long score;
    public String extraInfo;
    public long createdTime;
    public long issuedTime;
    public int postType;

    public int communityId;
    public int commentNum;
    /**
     * Count of approvals (likes).
     */
    public int likeNum;//赞同数
    /**
     * Count of times the post was favorited.
     */
    public int favoriteNum;//收藏数
    /**
     * Set to 0 or 1; getFavored returns true only for 1, so any other value reads as false.
     */
    public int favored;//0 1
    public String content;
    public String contentUrl;
    /**
     * Same 0/1 convention as favored; read through isTop() and written through setTop().
     */
    public int isTop;
    /**
     * Same 0/1 convention; read through getLiked() and written through setLiked().
     */
    public int liked;
    public int forwardNum;
    public ExtendInfo extendInfo;
    public int showType;

    public Video video;
    public UserInfo userInfoRet;

    public RecommendInfo relatedObject;
    public int readNum;

    public List<PostContentFrag> contentFrags;

    /**
     * The JSON key is "subCommunities", so the Java field can be renamed but the annotation must
     * keep that key.
     */
    @SerializedName("subCommunities")
    public List<CampCommunityInfo> campCommunityInfos;
    public List<PostTag> postTags;
    public int[][] highlights;
    public List<UserInfo> likedUsers;
    public List<PicRet> pics;

    /**
     * Has the same type as the enclosing class, so Gson parses it recursively with all the same
     * fields.
     */
    public Post originPost;
    public Question question;

    public Article articleSummary;
    public Lecture lectureInfo;

    public PostTailInfo tailInfo;
    public UserRelation userRelationRet;

    /**
     * Gson skips transient fields by default, so this flag is local only: it is never read from or
     * written to JSON and is false after parsing.
     */
    public transient boolean localRecommendExperience;

    public Article getArticleSummary() {
        return articleSummary;
    }

    public void setArticleSummary(Article articleSummary) {
        this.articleSummary = articleSummary;
    }

    public ExtendInfo getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(ExtendInfo extendInfo) {
        this.extendInfo = extendInfo;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    /**
     * The getter is named getLecture but it returns the lectureInfo field.
     */
    public Lecture getLecture() {
        return lectureInfo;
    }

    /**
     * Describes one picture of a post. picUrl has no accessor and is reached only as a public
     * field.
     */
    public static class PicRet extends BaseData implements Serializable {

        public String picUrl;
        public String thumbUrl;
        public String largeUrl;
        public String picId;

        public int width;
        public int height;

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public void setLargeUrl(String largeUrl) {
            this.largeUrl = largeUrl;
        }

        public void setPicId(String picId) {
            this.picId = picId;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getPicId() {
            return picId;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public String getLargeUrl() {
            return largeUrl;
        }
    }

    public List<PicRet> getPics() {
        return pics;
    }

    public long getId() {
        return id;
    }

    public UserInfo getUserInfo() {
        return userInfoRet;
    }

    public String getContent() {
        return content;
    }

    public int getFavoriteNum() {
        return favoriteNum;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public int getCommentNum() {
        return commentNum;
    }

    /**
     * Copies only the three counters, the like count and the favored/liked flags from oldPost; id,
     * content and everything else keep this object's values. For example, if oldPost has likeNum 5
     * and liked 1, this post ends with 5 and 1. oldPost must not be null.
     */
    public void copyState(Post oldPost) {
        this.commentNum = oldPost.commentNum;
        this.favoriteNum = oldPost.favoriteNum;
        this.favored = oldPost.favored;
        this.liked = oldPost.liked;
        this.likeNum = oldPost.likeNum;
        this.forwardNum = oldPost.forwardNum;
    }

    public boolean getFavored() {
        return favored == 1;
    }

    /**
     * Stores true as 1 and false as 0, matching the convention getFavored reads.
     */
    public void setFavored(boolean favored) {
        this.favored = favored ? 1 : 0;
    }

    public int[][] getHighlights() {
        return highlights;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikedUsers(List<UserInfo> list) {
        this.likedUsers = list;
    }

    public List<UserInfo> getLikedUsers() {
        return likedUsers;
    }

    public boolean getLiked() {
        return liked == 1;
    }

    public void setLiked(boolean liked) {
        this.liked = liked ? 1 : 0;
    }

    public List<PostTag> getPostTags() {
        return postTags;
    }

    public RecommendInfo getRelatedObject() {
        return relatedObject;
    }

    public List<CampCommunityInfo> getCampCommunityInfos() {
        return campCommunityInfos;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares only id, so two posts with different content but the same id are equal. This
        // keeps equals consistent with hashCode.
        return obj instanceof Post && ((Post) obj).id == id;
    }

    @Override
    public int hashCode() {
        // The cast keeps the low 32 bits of id. Equal ids therefore always give equal hashes,
        // while ids such as 1 and 4294967297 share the hash 1.
        return (int) id;
    }

    public int getCommunityId() {
        return communityId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public long getIssuedTime() {
        return issuedTime;
    }

    public long getScore() {
        return score;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public boolean isTop() {
        return isTop == 1;
    }

    public void setTop(boolean top) {
        // Maps the boolean back to the 0/1 form that isTop() reads.
        if (top) {
            isTop = 1;
        } else {
            isTop = 0;
        }
    }

    public Post getOriginPost() {
        return originPost;
    }

    public int getPostType() {
        return postType;
    }

    public Question getQuestion() {
        return question;
    }

    public List<PostContentFrag> getContentFrags() {
        return contentFrags;
    }

    public int getReadNum() {
        return readNum;
    }

    public PostTailInfo getTailInfo() {
        return tailInfo;
    }

    public UserRelation getUserRelation() {
        // Stamps the author's userId onto the relation before returning it.
        // UserRelation.setTargetId only writes while its target is still 0, so a toUserId from
        // JSON or an earlier call is kept. If either object is null, the relation is returned as
        // is, which may be null.
        if (userInfoRet != null && userRelationRet != null) {
            userRelationRet.setTargetId(userInfoRet.getUserId());
        }
        return userRelationRet;
    }

    public void setUserRelation(UserRelation userRelationRet) {
        this.userRelationRet = userRelationRet;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setForwardNum(int forwardNum) {
        this.forwardNum = forwardNum;
    }

    public void setPics(List<PicRet> picRets) {
        this.pics = picRets;
    }

    public Video getVideo() {
        return video;
    }

    public int getForwardNum() {
        return forwardNum;
    }

    /**
     * This is the local-only transient flag; it is false unless set after parsing.
     */
    public boolean isLocalRecommendExperience() {
        return localRecommendExperience;
    }

    public void setLocalRecommendExperience(boolean localRecommendExperience) {
        this.localRecommendExperience = localRecommendExperience;
    }

    public void setId(long id) {
        this.id = id;
    }
}
