/*
 * Mutable value object that reaches BlueDelegate in lists. DataPacketHandler filters these objects
 * on getPress and isIs_last. Unlike PenRecord, it holds x and y as floats.
 */
package com.dalrilor.bpen.model;

/**
 * One decoded pen frame. Field names are the JSON names the app reads back into FbPointBean.
 */
public class PointData {
    public int paper_type;
    /**
     * A long, so an unsigned 32-bit page id, or one that keeps a high half, fits without turning
     * negative.
     */
    public long page_id;
    public float x;
    public float y;
    /**
     * DataPacketHandler drops any point whose press is below MIN_PRESSURE_VALUE unless is_last is
     * set.
     */
    public int press;
    public boolean stroke_start;
    public int time_stamp;
    public boolean is_last;

    /**
     * Leaves every field at zero or false.
     */
    public PointData() {
    }

    // a pen-up marker
    public PointData(boolean is_last) {
        this.is_last = is_last;
    }

    /**
     * Argument order matches PenRecord's constructor, so a record's values pass straight across,
     * with x and y widened to float.
     */
    public PointData(int paper_type, long page_id, float x, float y, int press, boolean stroke_start, int time_stamp, boolean is_last) {
        this.paper_type = paper_type;
        this.page_id = page_id;
        this.x = x;
        this.y = y;
        this.press = press;
        this.stroke_start = stroke_start;
        this.time_stamp = time_stamp;
        this.is_last = is_last;
    }

    public int getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(int paper_type) {
        this.paper_type = paper_type;
    }

    public long getPage_id() {
        return page_id;
    }

    public void setPage_id(long page_id) {
        this.page_id = page_id;
    }

    public float get_x() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float get_y() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public int getPress() {
        return press;
    }

    public void setPress(int press) {
        this.press = press;
    }

    public boolean isStroke_start() {
        return stroke_start;
    }

    public void setStroke_start(boolean stroke_start) {
        this.stroke_start = stroke_start;
    }

    public int getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(int time_stamp) {
        this.time_stamp = time_stamp;
    }

    public boolean isIs_last() {
        return is_last;
    }

    public void setIs_last(boolean is_last) {
        this.is_last = is_last;
    }
}
