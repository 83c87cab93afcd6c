/*
 * Data holder that pairs a total quota value with a user id, both read through plain getters.
 */
package com.vallenix.android.one_to_one.quota;

import com.vallenix.android.common.data.BaseData;

public class TotalQuota extends BaseData {

    public long totalQuota;
    public long userId;

    public long getTotalQuota() {
        return totalQuota;
    }

    public long getUserId() {
        return userId;
    }
}
