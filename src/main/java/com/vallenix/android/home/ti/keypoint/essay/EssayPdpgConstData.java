/*
 * Holds server constants for the pdpg screens; only the free-count value is read.
 */
package com.vallenix.android.home.ti.keypoint.essay;

import com.vallenix.android.common.data.BaseData;

public class EssayPdpgConstData extends BaseData {
    public int pdpg_FREE_COUNT;

    public int getPdpgFreeCount() {
        return pdpg_FREE_COUNT;
    }
}
