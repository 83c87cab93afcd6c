/*
 * Captures finger strokes over a set of scroll targets and draws stored strokes at each target's
 * scrolled position. Touch events build a point list and a live Path. A line that crosses from one
 * target to another is split there, and each finished piece becomes a Stroke converted to its
 * target's content coordinates and added to the StrokeSet. onDraw clips and translates per target
 * to map those coordinates back, while strokes with no target stay in view coordinates. Until
 * setScratchManager and setScratchTargets are called, the view uses an empty set and an empty
 * list.
 */
package com.vallenix.android.business.question.scratch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.ClickLogFunction;
import unnamed.DensityUtils;
import unnamed.ScratchScrollable;
import unnamed.ScratchTouchHandler;
import unnamed.StrokeSet;

/**
 * 1. List<Point> 默认原始坐标
 * 2. 坐标转化为scrollTarget的坐标：view坐标转scroll(x+, y-)间距
 * 3. 坐标转化为 全局屏幕坐标：暂不支持
 */
public class ScratchView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public List<ScratchScrollable> targets = new LinkedList<>();
    public StrokeSet scratchManager = new StrokeSet();
    /**
     * Receives the same target list in setScratchTargets; when it consumes an event, the stroke in
     * progress is dropped.
     */
    public final ScratchTouchHandler gestureDetector = new ScratchTouchHandler();

    public ScratchView(Context context) {
        super(context);
    }

    public ScratchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ResourceAsColor")
    public ScratchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            paint.setColor(Color.YELLOW);
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.dpToPx(2.5f));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The color is set on every draw, replacing the edit-mode color chosen in the constructor.
        paint.setColor(0xfff8563d);
        // The stroke still being drawn, in view coordinates.
        canvas.drawPath(path, paint);
        for (ScratchScrollable scrollable : targets) {
            drawTarget(canvas, scrollable);
            scrollable.draw(this, canvas);
        }
        // Strokes with no target are drawn last, unclipped and in view coordinates.
        drawStrokes(canvas, stroke -> TextUtils.equals("DEFAULT_SCRATCH_TARGET", stroke.getTarget()));
    }

    public final Path path = new Path();
    public List<Point> points = new ArrayList<>();
    /**
     * Time of the current ACTION_DOWN, stamped on every stroke split from this gesture so that
     * loadStrokes can sort them.
     */
    public long downTime = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A gesture claimed by the handler cancels the line being drawn.
        if (gestureDetector.onTouchEvent(event)) {
            points.clear();
            path.reset();
            postInvalidate();
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downTime = event.getDownTime();
                addPoint(new Point((int) event.getX(), (int) event.getY()));
                break;
            case MotionEvent.ACTION_MOVE:
                addPoint(new Point((int) event.getX(), (int) event.getY()));
                postInvalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                addPoint(new Point((int) event.getX(), (int) event.getY()));
                // null closes the stroke; ACTION_UP then falls through into the empty default.
                addPoint(null);
                postInvalidate();
            default:
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    public final void addPoint(Point point) {
        if (point == null) {
            // Fewer than 5 points counts as a tap and is discarded.
            if (points.size() < 5) {
                points.clear();
            } else {
                // The middle point picks the target: with 8 points it is index 4.
                Point t = points.get(points.size() / 2);
                ScratchScrollable scrollable = findTargetPair(t, null).first;

                Stroke stroke = createStroke(scrollable, points, downTime);
                scratchManager.add(stroke);

                path.reset();
                // A new list rather than clear(), because the finished stroke keeps the old list.
                points = new ArrayList<>();
            }
            return;
        }
        if (points.isEmpty()) {
            points.add(point);
            path.reset();
            path.moveTo(point.x, point.y);
        } else {
            Point last = points.get(points.size() - 1);
            Pair<ScratchScrollable, ScratchScrollable> pair = findTargetPair(last, point);
            ScratchScrollable first = pair.first;
            ScratchScrollable second = pair.second;

            // The two points lie on different targets, so the current stroke ends at the boundary
            // and a new one starts.
            if (first != second) {
                // 获取交点
                Point intersection = intersectionPoint(last, point, first, second);
                Point backup = null;
                if (intersection != null) {
                    // A separate copy is needed because createStroke offsets the finished stroke's
                    // points in place, and that would also move the intersection point added
                    // below.
                    backup = new Point(intersection.x, intersection.y);
                }
                if (intersection != null) {
                    points.add(intersection);
                }

                // The finished piece belongs to the target of the earlier point.
                Stroke stroke = createStroke(pair.first, points, downTime);
                scratchManager.add(stroke);

                // 上一个画线结束，开始新的划线
                points = new ArrayList<>();
                if (backup != null) {
                    points.add(backup);
                }
                points.add(point);
                path.reset();

                if (backup == null) {
                    path.moveTo(point.x, point.y);
                } else {
                    path.moveTo(backup.x, backup.y);
                    path.quadTo((point.x + backup.x) / 2f, (point.y + backup.y) / 2f, point.x, point.y);
                }
            } else {
                points.add(point);
                // Quadratic segment ending at the new point, with the midpoint as control.
                path.quadTo((point.x + last.x) / 2f, (point.y + last.y) / 2f, point.x, point.y);
            }
        }
    }

    /**
     * 两点所在区域内，可能存在多个目标交错
     *
     * @param first 点start落点
     * @param last  点end落点
     */
    @Nullable
    public static Point intersectionPoint(Point start, Point end, ScratchScrollable first, ScratchScrollable last) {
        if (start == null || end == null) {
            return null;
        }

        // Whichever target is non-null, preferring first.
        ScratchScrollable target = first == null ? last : first;
        if (target == null) {
            return null;
        }

        int topY = Math.min(end.y, start.y);
        int bottomY = Math.max(end.y, start.y);
        // 如果自身范围include了top值，返回top值
        int y;
        // Tests the target's top edge first, then its bottom edge.
        if (topY <= target.getViewY() && bottomY >= target.getViewY()) {
            y = target.getViewY();
        }
        // 如果自身范围include了bottom值，返回bottom值
        else if (topY <= target.getViewY() + target.getHeight() && bottomY >= target.getViewY() + target.getHeight()) {
            y = target.getViewY() + target.getHeight();
        }
        // 无交点
        else {
            return null;
        }

        // x is the midpoint of the segment. For start (10,100), end (30,140) and a target with
        // viewY 120 and height 200, the range 100..140 includes 120, so the result is (20,120).
        return new Point((end.x + start.x) / 2, y);
    }

    @NonNull
    public final Stroke createStroke(@Nullable ScratchScrollable target,
                                     List<Point> originalPoints, long timeMillis) {
        Stroke stroke = new Stroke();
        stroke.setPoints(originalPoints);
        if (target == null) {
            stroke.setTarget("DEFAULT_SCRATCH_TARGET");
        } else {
            // 算出相对target所需变换位置
            for (Point p : originalPoints) {
                // Converts view coordinates to target content coordinates by changing the list in
                // place. With viewY 200 and scrollY 300, the point (50,250) becomes (50,350).
                p.offset(target.getScrollX() - target.getViewX(), target.getScrollY() - target.getViewY());
            }

            stroke.setTarget(target.getId());
        }
        stroke.setTimestamp(timeMillis);
        return stroke;
    }

    public void setScratchManager(StrokeSet list) {
        scratchManager = list;
    }

    public StrokeSet getScratchManager() {
        return scratchManager;
    }

    public final void drawStrokes(Canvas canvas, ClickLogFunction<Stroke, Boolean> predication) {
        for (int i = 0; i < scratchManager.size(); i++) {
            Stroke stroke = scratchManager.get(i);
            // Null entries are skipped; the predicate picks which strokes this pass draws.
            if (stroke != null && predication.apply(stroke)) {
                stroke.draw(canvas, paint);
            }
        }
    }

    public final void drawTarget(Canvas canvas, ScratchScrollable target) {
        canvas.save();
        int y = target.getViewY();
        int x = target.getViewX();
        // The clip keeps the target's strokes inside its bounds.
        canvas.clipRect(x, y, x + target.getWidth(), y + target.getHeight());

        // scrollY对应的距离变化前像素坐标系
        canvas.translate(x - target.getScrollX(), y - target.getScrollY());
        drawStrokes(canvas, stroke -> TextUtils.equals(stroke.getTarget(), target.getId()));
        canvas.restore();
    }

    public final Pair<ScratchScrollable, ScratchScrollable> findTargetPair(Point start, Point end) {
        // Returns the targets under start and end; end is null when a stroke is closed.
        return ScratchTouchHandler.hitTestPair(start, end, targets);
    }

    public void setScratchTargets(List<ScratchScrollable> targets) {
        this.targets = targets;
        // Hit tests and gesture handling then use the same target list.
        gestureDetector.setItems(targets);

        postInvalidate();
    }
}
