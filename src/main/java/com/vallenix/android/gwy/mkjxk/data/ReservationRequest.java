/*
 * Request body for booking a live session at a chosen start time.
 */
package com.vallenix.android.gwy.mkjxk.data;

import com.vallenix.android.common.data.BaseData;

/**
 * 预约直播的请求.
 *
 */
public class ReservationRequest extends BaseData {

    public long startTime;
    public int episodeType;
    public int userLessonId;
}
