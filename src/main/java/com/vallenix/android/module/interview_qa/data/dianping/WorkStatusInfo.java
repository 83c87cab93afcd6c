/*
 * Stores a work on/off flag as an int, 1 for on and -1 for off, plus a count limit; the boolean
 * methods convert to and from that int.
 */
package com.vallenix.android.module.interview_qa.data.dianping;

import com.vallenix.android.common.data.BaseData;

/**
 * 工作状态信息
 */
public class WorkStatusInfo extends BaseData {
    public static final int STATUS_ON = 1;
    public static final int STATUS_OFF = -1;

    // STATUS_OFF 或 STATUS_ON
    public int status;
    public int apportionCountLimit;


    /**
     * Only the value 1 reads as on, so a new object's default 0 or any other stored value reads as
     * off.
     */
    public boolean isStatusOn() {
        return STATUS_ON == status;
    }

    public void setStatus(boolean statusOn) {
        status = statusOn ? STATUS_ON : STATUS_OFF;
    }
}
