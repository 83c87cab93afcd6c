/*
 * Holds the schedule data for one lesson date: the subject, its list and pay prices with promotion
 * text, the lesson durations to choose from, a note, a sales count and the bookable slots. The
 * slots are split into half-day tables, and each table lists its own O2OLessonSet entries.
 */
package com.vallenix.android.one_to_one.reservation.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class O2OTimeTable extends BaseData {
    public O2OSubject subject;

    public float price;
    public float payPrice;
    public String promotionSlogan;

    public List<O2OLessonDuration> lessonDurations;

    public long lessonDateTime;
    public String note;
    /**
     * Nested two levels deep: a half-day title, then that half's slots.
     */
    public List<O2OHalfDayTimeTable> halfDayTimeTables;

    public int sales;

    public O2OSubject getSubject() {
        return subject;
    }

    public float getPrice() {
        return price;
    }

    public float getPayPrice() {
        return payPrice;
    }

    public String getPromotionSlogan() {
        return promotionSlogan;
    }

    public List<O2OLessonDuration> getLessonDurations() {
        return lessonDurations;
    }

    public long getLessonDateTime() {
        return lessonDateTime;
    }

    public String getNote() {
        return note;
    }

    public List<O2OHalfDayTimeTable> getHalfDayTimeTables() {
        return halfDayTimeTables;
    }

    public int getSales() {
        return sales;
    }
}
