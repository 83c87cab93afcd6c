/*
 * Gson-mapped reply to a check-in request: result true means success, and msg holds the server
 * text shown on failure.
 */
package com.vallenix.android.training_camp.checkin;

import com.vallenix.android.common.data.BaseData;

public class CheckInResult extends BaseData {

    public boolean result;
    public String msg;

    public boolean isResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
