/*
 * Sub-community data whose fields are read-only except `postNum`, which has a setter so the client
 * can change the shown post count locally. `readNum` has no setter.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

/**
 * Training camp sub-community; tiCourse is the course prefix its camp home page is routed under.
 */
public class CampCommunityInfo extends BaseData {
    public long id;
    public String name;
    public String desc;
    public String picUrl;
    public int postNum;
    public int readNum;
    /**
     * Returned unchanged by `getTiCourse` and null until set, in which case there is no prefix to
     * build the route from.
     */
    public String tiCourse;

    public long getId() {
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

    public void setPostNum(int postNum) {
        this.postNum = postNum;
    }

    public int getReadNum() {
        return readNum;
    }

    public String getTiCourse() {
        return tiCourse;
    }
}
