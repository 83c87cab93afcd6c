/*
 * Holds one jam's status as filled from JSON with Gson annotations: an id, a raw code s, and the
 * pd, dt and ldt-keyed values exposed through getters and setters. The constants name the codes
 * that callers compare against getStatus, which reduces s first. EnrollActivity copies dt onto
 * enrollment items as a countdown length.
 */
package com.vallenix.android.gwy.mkds.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class JamStatusInfo extends BaseData {

    /** 未开始，正在报名 */
    public static final int STATUS_ENROLL_UNDERWAY_NOT_ENROLLED = 10;
    /*** 未开始，已报名 */
    public static final int STATUS_ENROLLED = 11;
    /** 允许下载试题答案 */
    public static final int STATUS_LOAD_DATA_ENABLE = 12;
    /** 可以提前进入考试 */
    public static final int STATUS_ENTER_EXAM_AHEAD = 13;
    /** 报名已结束，并未报名 */
    public static final int STATUS_ENROLL_END_NOT_ENROLLED = 14;
    /** 考试中 */
    public static final int STATUS_EXAM_IN_PROGRESS = 20;
    /** 已错过考试时间，不能再进入考试 */
    public static final int STATUS_ENTER_EXAM_EXPIRED = 21;
    /** 已提交答案，不能进入考试 */
    public static final int STATUS_SUBMITTED = 22;
    /** 联考-等待出报告 */
    public static final int STATUS_UNIONJAM_WAITING_REPORT = 51;
    /** 答题解析还不存在，不能进入答题解析页面 */
    public static final int STATUS_NOT_EXISTS = 990;
    /** 可以进入报告页 */
    public static final int STATUS_VIEW_REPORT_AHEAD = 1022;

    public int id;
    public int s;
    public long pd;
    public long dt;
    /**
     * Filled from the JSON key ldt rather than from the field name.
     */
    @SerializedName("ldt")
    public long listenDeltaTime;

    public long getDeltaTime() {
        return dt;
    }

    public int getId() {
        return id;
    }

    public long getListenDeltaTime() {
        return listenDeltaTime;
    }

    public long getProvinceId() {
        return pd;
    }

    /**
     * Returns s modulo 2000 while s itself keeps the full value, so s = 2011 and s = 11 both read
     * as 11 (STATUS_ENROLLED); a negative s gives a negative result under Java's remainder.
     */
    public int getStatus() {
        return s % 2000;
    }

    public void setDeltaTime(long dt) {
        this.dt = dt;
    }

    /**
     * Takes an int, which is widened into the long field.
     */
    public void setListenDeltaTime(int listenDeltaTime) {
        this.listenDeltaTime = listenDeltaTime;
    }

    public void setStatus(int s) {
        this.s = s;
    }
}
