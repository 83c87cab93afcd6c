/*
 * Article data parsed as BaseData for feeds and article pages, plus two transient flags set only
 * on the client. Likes and favorites travel as ints and are read and written as booleans through
 * `isLike`/`setLike` and `isFavor`/`setFavor`. `compareTo` orders by score alone, so sorting a
 * list puts the lowest score first.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * Article summary as the feed and the article pages receive it. Articles order by score, the paging
 * key of article lists. The int flags liked and favored mean true only when exactly 1.
 */
public class Article extends BaseData implements Comparable<Article> {
    /**
     * Category of recruitment notices (招考); every other category is shown as general content (干货).
     */
    public static final int CATEGORY_ZHAOKAO = 2;

    public long id;
    public long score;
    public String title;
    public String preface;
    public String digest;
    public String source;
    public String contentURL;
    public int contentType;
    public int cardType;
    public int showType;
    public int category;
    public int enrollStatus;
    public long issueTime;
    public long updateTime;
    public int visitors;
    public int likeNum;
    public int commentNum;
    /**
     * `setLike` writes only 1 or 0, but a loaded value such as 2 is kept as is and reads as false
     * through `isLike`.
     */
    public int liked;
    public int favored;
    public boolean read;
    public boolean memberArticle;
    /**
     * `imgURLs`, `tagsList` and `likedUsers` are returned as the stored lists, so a change made
     * through a getter alters this article.
     */
    public List<String> imgURLs;
    /**
     * Index pairs into the title.
     */
    public int[][] highlights;
    public Column sourceInfo;
    public ExtendInfo extendInfo;
    /**
     * These nested objects default to null until set, so check audio and video before reading
     * them.
     */
    public Audio audio;
    public Video video;
    public RecommendInfo relatedObject;
    public List<ArticleTag> tagsList;
    public List<UserInfo> likedUsers;
    public MemberArticleInfo memberArticleInfoRet;
    public AnnouncementArticleInfo announcementArticleInfoRet;

    /**
     * Client-side flags, not sent by the server.
     */
    public transient boolean playing;
    /**
     * Flag set only on the client through its setter; being transient keeps it out of Java
     * serialization.
     */
    public transient boolean localRecommendExperience;

    /**
     * Static so it can test a bare category value. Only 2 counts, so 0, 1 or 3 all return false.
     */
    public static boolean isZhaoKao(int category) {
        return category == CATEGORY_ZHAOKAO;
    }

    public long getId() {
        return id;
    }

    public long getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }

    public String getPreface() {
        return preface;
    }

    public String getDigest() {
        return digest;
    }

    public String getSource() {
        return source;
    }

    public String getContentURL() {
        return contentURL;
    }

    public int getContentType() {
        return contentType;
    }

    public int getCardType() {
        return cardType;
    }

    public int getShowType() {
        return showType;
    }

    public int getCategory() {
        return category;
    }

    public int getEnrollStatus() {
        return enrollStatus;
    }

    public long getIssueTime() {
        return issueTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getVisitors() {
        return visitors;
    }

    public int getLikeNum() {
        return likeNum;
    }

    /**
     * Counts are set apart from the liked flag, so a like action needs both `setLike` and
     * `setLikeNum` to keep them consistent.
     */
    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public boolean isLike() {
        return liked == 1;
    }

    public void setLike(boolean like) {
        this.liked = like ? 1 : 0;
    }

    public boolean isFavor() {
        return favored == 1;
    }

    public void setFavor(boolean favor) {
        this.favored = favor ? 1 : 0;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        // `read` is a plain boolean, unlike liked and favored, so `setRead` stores the value
        // unchanged.
        this.read = read;
    }

    public boolean isMemberArticle() {
        return memberArticle;
    }

    public boolean isPlaying() {
        return playing;
    }

    public List<String> getImgURLs() {
        return imgURLs;
    }

    public int[][] getHighlights() {
        return highlights;
    }

    public Column getSourceInfo() {
        return sourceInfo;
    }

    public ExtendInfo getExtendInfo() {
        return extendInfo;
    }

    public Audio getAudio() {
        return audio;
    }

    public Video getVideo() {
        return video;
    }

    public RecommendInfo getRelatedObject() {
        return relatedObject;
    }

    public List<ArticleTag> getTagsList() {
        return tagsList;
    }

    public List<UserInfo> getLikedUsers() {
        return likedUsers;
    }

    /**
     * Replaces the whole liked-users list. It is independent of `likeNum`, so the count and the
     * list can disagree unless both are set.
     */
    public void setLikedUsers(List<UserInfo> likedUsers) {
        this.likedUsers = likedUsers;
    }

    public MemberArticleInfo getMemberArticleInfoRet() {
        return memberArticleInfoRet;
    }

    public AnnouncementArticleInfo getAnnouncementArticleInfoRet() {
        return announcementArticleInfoRet;
    }

    public boolean isLocalRecommendExperience() {
        return localRecommendExperience;
    }

    public void setLocalRecommendExperience(boolean localRecommendExperience) {
        this.localRecommendExperience = localRecommendExperience;
    }

    @Override
    public int compareTo(Article another) {
        // `Long.compare` avoids the overflow that subtracting two long scores and casting to int
        // could cause. For example, scores 5 and 9 give a negative result, which places 5 first.
        // Two different articles with equal scores compare as 0.
        return Long.compare(score, another.score);
    }

    /**
     * Member types that unlock a member-only article.
     */
    public static class MemberArticleInfo extends BaseData {
        public List<Integer> memberTypes;
    }

    /**
     * Recruitment notice details; reason is HTML.
     */
    public static class AnnouncementArticleInfo extends BaseData {
        public String reason;
    }
}
