/*
 * Holds one history entrance as a title and a jump URL, both returned as stored and possibly null.
 */
package com.vallenix.android.sundries.jpserverlist.data;

import com.vallenix.android.common.data.BaseData;

public class PrimeHistoryEntrance extends BaseData {
    public String jumpUrl;
    public String title;

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getTitle() {
        return title;
    }
}
