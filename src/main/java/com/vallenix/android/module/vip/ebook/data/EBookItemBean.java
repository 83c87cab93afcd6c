package com.vallenix.android.module.vip.ebook.data;

import com.vallenix.android.common.data.BaseData;

/**
 * 一本电子书。
 */
public class EBookItemBean extends BaseData {
    public long eBookContentId;
    public String title;
    public String cover;
    public String desc;
    public String tag;
    public int viewCount;
    public String localConcreteCategoryName;

    public long getEBookContentId() {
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

    public String getTag() {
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
}
