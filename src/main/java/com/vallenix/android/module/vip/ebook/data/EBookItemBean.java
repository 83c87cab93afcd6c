/*
 * Holds one e-book as public fields with getters and a few setters. No value is computed, so every
 * getter returns the field as stored, and a missing value stays 0, false or null. Favorite, the
 * required member types and most fields named local* have setters, so code can change them after
 * the bean is built.
 */
package com.vallenix.android.module.vip.ebook.data;

import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;

/**
 * 一本电子书。
 */
public class EBookItemBean extends BaseData {
    public int eBookContentId;
    public String title;
    public String cover;
    public String desc;
    public TagBean tag;
    public int viewCount;
    public String localConcreteCategoryName;
    public double price;
    public double payPrice;
    public boolean paid;
    public boolean free;
    public boolean favorite;
    /**
     * The getter returns this same list, not a copy, so changes made through it change the bean.
     */
    public ArrayList<Integer> requiredMemberTypes;
    public EBookScoreStatsBean eBookScoreStats;
    public int localCategory;
    public int localBuyCount;
    public int localParentMemberType;
    /**
     * Unlike the other local* fields, this one has no setter, so only direct field access or the
     * parser can change it.
     */
    public boolean localMemberExpires;
    public String localPageType;

    public String eBookUrl;
    public String catTitle;

    public String getEBookUrl() {
        return eBookUrl;
    }

    /**
     * The e-book's categories, joined by commas.
     */
    public String getCatTitle() {
        return catTitle;
    }

    public int getEBookContentId() {
        return eBookContentId;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getDesc() {
        return desc;
    }

    public TagBean getTag() {
        return tag;
    }

    public int getViewCount() {
        return viewCount;
    }

    public String getLocalConcreteCategoryName() {
        return localConcreteCategoryName;
    }

    public void setLocalConcreteCategoryName(String localConcreteCategoryName) {
        this.localConcreteCategoryName = localConcreteCategoryName;
    }

    public double getPrice() {
        return price;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public boolean isPaid() {
        return paid;
    }

    public boolean isFree() {
        return free;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * Changing favorite here changes only this bean; nothing else is notified.
     */
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public ArrayList<Integer> getRequiredMemberTypes() {
        return requiredMemberTypes;
    }

    public void setRequiredMemberTypes(ArrayList<Integer> requiredMemberTypes) {
        this.requiredMemberTypes = requiredMemberTypes;
    }

    public EBookScoreStatsBean getEBookScoreStats() {
        return eBookScoreStats;
    }

    public int getLocalCategory() {
        return localCategory;
    }

    public void setLocalCategory(int localCategory) {
        this.localCategory = localCategory;
    }

    public int getLocalBuyCount() {
        return localBuyCount;
    }

    public void setLocalBuyCount(int localBuyCount) {
        this.localBuyCount = localBuyCount;
    }

    public int getLocalParentMemberType() {
        return localParentMemberType;
    }

    public void setLocalParentMemberType(int localParentMemberType) {
        this.localParentMemberType = localParentMemberType;
    }

    public boolean isLocalMemberExpires() {
        return localMemberExpires;
    }

    public String getLocalPageType() {
        return localPageType;
    }

    public void setLocalPageType(String localPageType) {
        this.localPageType = localPageType;
    }

    /**
     * Holds how many scores were given and their average as received; nothing here computes the
     * average.
     */
    public static class EBookScoreStatsBean extends BaseData {
        public int scoreCount;
        public float avgScore;

        public int getScoreCount() {
            return scoreCount;
        }

        public float getAvgScore() {
            return avgScore;
        }
    }

    public static class TagBean extends BaseData {
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
