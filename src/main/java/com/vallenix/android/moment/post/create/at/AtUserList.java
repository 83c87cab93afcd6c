/*
 * Holds one page of mentionable users split into two lists, each read through its getter; either
 * list may be null, because nothing here initializes them.
 */
package com.vallenix.android.moment.post.create.at;

import com.vallenix.android.business.moment.bean.UserMainPageInfo;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * One page of users to @: recent contacts (first part) and friends (second part).
 */
public class AtUserList extends BaseData {
    public List<UserMainPageInfo> firstPartUsers;
    public List<UserMainPageInfo> secondPartUsers;

    public List<UserMainPageInfo> getFirstPartUsers() {
        return firstPartUsers;
    }

    public List<UserMainPageInfo> getSecondPartUsers() {
        return secondPartUsers;
    }
}
