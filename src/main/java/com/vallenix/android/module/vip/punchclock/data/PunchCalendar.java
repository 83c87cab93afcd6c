/*
 * One calendar day from the server: its time and whether the user punched in that day.
 */
package com.vallenix.android.module.vip.punchclock.data;

import com.vallenix.android.common.data.BaseData;

public class PunchCalendar extends BaseData {
    public long dayTime;
    public boolean hasPunchClock;
}
