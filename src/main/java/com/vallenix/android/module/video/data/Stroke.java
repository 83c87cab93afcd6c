/*
 * Describes one drawn stroke on a numbered page: an int line width, a double width ratio, a color,
 * a stroke type and its points. It is a plain holder with accessors and adds no drawing logic.
 */
package com.vallenix.android.module.video.data;

public class Stroke {
    /**
     * `strokeType` takes one of these three values: normal, mark or eraser.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_MARK = 1;

    public static final int TYPE_ERASER = 2;
    public int pageNum;
    public int lineWidth;
    public double lineWidthRatio;
    public int lineColor;
    public int strokeType;
    /**
     * The constructor and `setPoints` keep the caller's array without copying it, so later changes
     * to that array show up in the stroke.
     */
    public Point[] points;

    /**
     * The no-arg constructor leaves every number at zero and `points` null, which is the default
     * normal type (0) on page 0.
     */
    public Stroke() {
    }

    public Stroke(int pageNum, int lineWidth, double lineWidthRatio, int lineColor, int strokeType, Point[] points) {
        this.pageNum = pageNum;
        this.lineWidth = lineWidth;
        this.lineWidthRatio = lineWidthRatio;
        this.lineColor = lineColor;
        this.strokeType = strokeType;
        this.points = points;
    }

    public int getLineColor() {
        return lineColor;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public double getLineWidthRatio() {
        return lineWidthRatio;
    }

    public int getPageNum() {
        return pageNum;
    }

    public Point[] getPoints() {
        return points;
    }

    public int getStrokeType() {
        return strokeType;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }


    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineWidthRatio(double lineWidthRatio) {
        this.lineWidthRatio = lineWidthRatio;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPoints(Point[] points) {
        this.points = points;
    }

    public void setStrokeType(int strokeType) {
        this.strokeType = strokeType;
    }
}
