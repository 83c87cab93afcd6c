/*
 * Holds only the id string of a group-buy, read through its getter.
 */
package com.vallenix.android.ke.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A group-buy (groupon) the user started for a lecture.
 */
public class Groupon extends BaseData {
    public String grouponId;

    public String getGrouponId() {
        return grouponId;
    }
}
