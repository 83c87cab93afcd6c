/*
 * Carries member information for the article section: an explanation URL, the last article read,
 * unread and total counts, a push-notice flag and the user id. Every field is public and also has
 * a plain getter and setter, so direct field access and the accessors work on the same value.
 */
package com.vallenix.android.module.vip.article.data;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.common.data.BaseData;

/**
 * 会员信息接口
 */
public class MemberInfoBean extends BaseData {
    public String explainUrl;
    public Article lastReadArticle;
    /**
     * Both counts are plain ints with no check that unreadCount stays within totalCount.
     */
    public int unreadCount;
    public int totalCount;
    public boolean pushNotice;
    public long userId;

    public String getExplainUrl() {
        return explainUrl;
    }

    public Article getLastReadArticle() {
        return lastReadArticle;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isPushNotice() {
        return pushNotice;
    }

    public void setExplainUrl(String explainUrl) {
        this.explainUrl = explainUrl;
    }

    public void setLastReadArticle(Article lastReadArticle) {
        this.lastReadArticle = lastReadArticle;
    }

    public void setPushNotice(boolean pushNotice) {
        this.pushNotice = pushNotice;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
