/*
 * Holds the tracking steps of a shipment as a list of entries, each with a time, an ftime and a
 * description text.
 */
package com.vallenix.android.module.address.logistics.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * Tracking answer in the kuaidi100 form: one entry per step, newest first.
 */
public class LogisticsDetailKuaidi100 extends BaseData {
    public List<DataEntity> data;

    /**
     * Returned as is, so it may be null when no steps were received.
     */
    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity extends BaseData {
        public String time;
        /**
         * Has no getter and is not read by any code in this module.
         */
        public String ftime;
        public String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
