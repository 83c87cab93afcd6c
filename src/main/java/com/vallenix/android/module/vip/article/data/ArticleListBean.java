/*
 * Holds the fields one row of the article list needs: the article summary and an unread flag, plus
 * three transient values for member status, member type and audition availability. The transient
 * fields are skipped by Java serialization and are filled in through their setters. Every field is
 * public and also has a plain getter and setter, so both paths read and write the same value.
 */
package com.vallenix.android.module.vip.article.data;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.common.data.BaseData;

/**
 * 文章列表展示ui需要的字段
 */
public class ArticleListBean extends BaseData {
    public Article articleSummaryRet;

    public boolean unread;

    /**
     * These three flags are not part of any serialized form, so a deserialized instance starts
     * with false, 0 and false until a setter assigns them.
     */
    public transient boolean localMember;

    public transient int localMemberType;

    public transient boolean localHasAudition;

    public Article getArticleSummary() {
        return articleSummaryRet;
    }

    public boolean getLocalHasAudition() {
        return localHasAudition;
    }

    public int getLocalMemberType() {
        return localMemberType;
    }

    public boolean isLocalMember() {
        return localMember;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setArticleSummary(Article articleSummaryRet) {
        this.articleSummaryRet = articleSummaryRet;
    }

    public void setLocalHasAudition(boolean localHasAudition) {
        this.localHasAudition = localHasAudition;
    }

    public void setLocalMember(boolean localMember) {
        this.localMember = localMember;
    }

    public void setLocalMemberType(int localMemberType) {
        this.localMemberType = localMemberType;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
