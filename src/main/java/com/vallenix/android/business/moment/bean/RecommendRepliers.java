/*
 * Holds the list of users shown on a recommended-repliers card; the getter returns the field
 * itself, which is null until set.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * Feed card of recommended repliers (related object type 9).
 */
public class RecommendRepliers extends BaseData {
    public List<UserInfo> repliers;

    public List<UserInfo> getRepliers() {
        return repliers;
    }
}
