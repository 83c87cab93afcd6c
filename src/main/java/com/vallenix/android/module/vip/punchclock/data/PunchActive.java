/*
 * Data holder for a punch activity: its id, title, start time and end time.
 */
package com.vallenix.android.module.vip.punchclock.data;

import com.vallenix.android.common.data.BaseData;

public class PunchActive extends BaseData {
    public int id;
    public String title;
    public long startTime;
    public long endTime;
}
