/*
 * Live-session reservation details, Serializable for passing between screens. canEdit and days are
 * boxed, so they stay null when the server omits them.
 */
package com.vallenix.android.gwy.mkjxk.data;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

/**
 * 预约直播的信息
 *
 */
public class ReservationDetail extends BaseData implements Serializable {

    public long startTime;
    public int duration;
    public String normalTips;
    public String liveTips;
    public String cancelTips;
    public String reservationStatus;
    public Boolean canEdit;
    public String subTitle;
    public String desc;
    public int episodeType;
    public String timeHint;
    public Integer days;
}
