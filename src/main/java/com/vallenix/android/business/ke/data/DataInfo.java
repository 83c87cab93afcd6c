/*
 * Read-only holder of a result code, a message and a total count, each reached through a getter.
 */
package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

public class DataInfo extends BaseData {
    public int code;
    public String msg;
    public int total;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }
}
