/*
 * Plain data holder filled from responses and read through getters. The getters for highlights and
 * extendInfo return the stored objects themselves, so changes made through them alter this Topic.
 */
package com.vallenix.android.moment.topic;

import com.vallenix.android.business.moment.bean.ExtendInfo;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * A discussion topic in the community feed, search and hot lists.
 */
public class Topic extends BaseData {

    public int id;
    public String name;
    public String desc;
    public String picUrl;
    public int postNum;
    public int readNum;
    public boolean isStickTop;
    public boolean isNew;
    public int rank;
    public int showType;
    public List<List<Integer>> highlights;
    public ExtendInfo extendInfo;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getPostNum() {
        return postNum;
    }

    public int getReadNum() {
        return readNum;
    }

    public boolean getIsStickTop() {
        return isStickTop;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public int getRank() {
        return rank;
    }

    public int getShowType() {
        return showType;
    }

    public List<List<Integer>> getHighlights() {
        return highlights;
    }

    public ExtendInfo getExtendInfo() {
        return extendInfo;
    }
}
