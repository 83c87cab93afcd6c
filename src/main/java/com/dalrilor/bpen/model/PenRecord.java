/*
 * Mutable holder with no logic. Each positional getter returns the same field as its descriptive
 * getter, so the two views always agree. There are no positional setters, so all writes go through
 * the descriptive setters or the constructor.
 */
package com.dalrilor.bpen.model;

/**
 * A decoded pen frame with raw (unscaled) coordinates, as kept in the offline store. The store
 * entry names its fields by position: two flags, lead (paper type), number (page id), one byte
 * (pressure), mid (x), tail (y) and last (time stamp).
 */
public class PenRecord {
    public int paperType;
    /**
     * Kept as a long so that a 32-bit page id above 2^31 stays positive; ByteCodec.convertPageId
     * produces values in this form.
     */
    public long pageId;
    public int x;
    public int y;
    public int press;
    public boolean strokeStart;
    public int timeStamp;
    public boolean last;

    public PenRecord() {
    }

    /**
     * Arguments follow the field order. x and y are raw ints here, while the matching PointData
     * fields are floats.
     */
    public PenRecord(int paperType, long pageId, int x, int y, int press, boolean strokeStart, int timeStamp, boolean last) {
        this.paperType = paperType;
        this.pageId = pageId;
        this.x = x;
        this.y = y;
        this.press = press;
        this.strokeStart = strokeStart;
        this.timeStamp = timeStamp;
        this.last = last;
    }

    public int getPaperType() {
        return paperType;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    public long getPageId() {
        return pageId;
    }

    public void setPageId(long pageId) {
        this.pageId = pageId;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getPress() {
        return press;
    }

    public void setPress(int press) {
        this.press = press;
    }

    public boolean isStrokeStart() {
        return strokeStart;
    }

    public void setStrokeStart(boolean strokeStart) {
        this.strokeStart = strokeStart;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    public boolean isFirstFlag() {
        return strokeStart;
    }

    /**
     * The second flag maps to last, not to strokeStart; swapping the two would exchange stroke
     * starts and last marks in the store.
     */
    public boolean isSecondFlag() {
        return last;
    }

    public int getLeadValue() {
        return paperType;
    }

    public long getNumberValue() {
        return pageId;
    }

    /**
     * Named after its one-byte position in the store, but it returns the full int pressure.
     */
    public int getByteValue() {
        return press;
    }

    public int getMidValue() {
        return x;
    }

    public int getTailValue() {
        return y;
    }

    public int getLastValue() {
        return timeStamp;
    }
}
