/*
 * Request body that wraps a list of follow targets so several can be followed in one call; each
 * entry pairs an id with a type that says what kind of account the id names.
 */
package com.vallenix.android.moment.home.collects.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * Request body for following several users (type 1) and columns (type 2) at once.
 */
public class BatchFollowReqData extends BaseData {

    public List<FollowListBean> followList;

    public List<FollowListBean> getFollowList() {
        return followList;
    }

    public void setFollowList(List<FollowListBean> followList) {
        this.followList = followList;
    }

    /**
     * One target; its id is read as a user id or a column id according to type.
     */
    public static class FollowListBean extends BaseData {
        public long id;
        public int type;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
