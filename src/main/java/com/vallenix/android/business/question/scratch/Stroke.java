/*
 * One drawn line, stored as a point list tagged with a target id and the down time of its gesture.
 * draw turns the points into a smoothed path, caches it, and rebuilds it when it is empty.
 * compareTo orders strokes by timestamp so merged lists can be sorted.
 */
package com.vallenix.android.business.question.scratch;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.CollectionUtils2;

/**
 * 草稿本
 */
public class Stroke extends BaseData implements Comparable<Stroke> {
    public String target;
    public long timestamp;
    public List<Point> points;

    /**
     * A drawing cache that is always rebuilt from points.
     */
    public transient Path path;

    public Stroke() {
    }

    public void draw(Canvas canvas, Paint paint) {
        if (CollectionUtils2.isEmpty(points)) {
            return;
        }

        // A single point draws a dot, since it has no segment.
        if (points.size() == 1) {
            canvas.drawPoint(points.get(0).x, points.get(0).y, paint);
            return;
        }

        // Reuses the cached path; setPoints empties it so the next draw rebuilds it.
        if (path != null && !path.isEmpty()) {
            canvas.drawPath(path, paint);
        } else {
            if (path == null) {
                path = new Path();
            }
            path.reset();

            Point last = null;
            for (Point point : points) {
                if (last == null) {
                    path.moveTo(point.x, point.y);
                } else {
                    // Quadratic segment with the midpoint of the two points as control, the same
                    // curve ScratchView draws live.
                    path.quadTo((point.x + last.x) / 2f, (point.y + last.y) / 2f, point.x, point.y);
                }
                last = point;
            }
            canvas.drawPath(path, paint);
        }
    }

    public List<Point> getPoints() {
        return points;
    }

    public String getTarget() {
        return target;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setPoints(List<Point> points) {
        this.points = points;
        if (path != null) {
            path.reset();
        }
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int compareTo(Stroke o) {
        // Ascending by timestamp; equal times compare as 0.
        return Long.compare(timestamp, o.timestamp);
    }
}
