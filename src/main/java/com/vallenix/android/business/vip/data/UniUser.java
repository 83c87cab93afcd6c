/*
 * Read-only correction counts, one each for single questions, whole papers and pdpg.
 */
package com.vallenix.android.business.vip.data;

import com.vallenix.android.common.data.BaseData;

/**
 * 批改次数。
 */
public class UniUser extends BaseData {
    public int singleCorrectCount;
    public int paperCorrectCount;
    public int pdpgCorrectCount;

    public int getSingleCorrectCount() {
        return singleCorrectCount;
    }

    public int getPaperCorrectCount() {
        return paperCorrectCount;
    }

    public int getPdpgCorrectCount() {
        return pdpgCorrectCount;
    }
}
