/*
 * Draws a scrollable two-series line chart over a fixed dashed grid, with a tappable focus column
 * that highlights one index and shows a tooltip for each series. The outer FrameLayout holds all
 * settings and data in shared fields. setData stores the y-axis values and both point lists,
 * derives the x labels and focus, then asks both children to relayout and redraw. BgView sits
 * underneath and never scrolls; it paints the grid, the y labels and the bottom band. PointView is
 * stacked on top, offset to the y axis and as wide as the points need; it draws lines, dots, x
 * labels and the selection, and turns drags into scrolling and taps into selection.
 */
package com.vallenix.android.gwy.mkds.history;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vallenix.android.gwy.mkds.R;

import java.util.List;

import unnamed.DimenUtils;

/**
 * 线性表示log与avg的折线图.
 */

public class SeriesLinearView extends FrameLayout {
    /**
     * One Paint is shared by both child views and every static helper, and its color, size,
     * alignment and shader carry over between steps, so each step sets what it needs first.
     */
    public Paint paint;
    /**
     * Reused by drawDashedLine, which resets it before each segment.
     */
    public Path path;

    // 背景颜色
    public int backgroundColor;

    // 主横线颜色
    public int gridColor = 0x99FFFFFF;

    // 主横线高度
    public int gridThickness;

    // 主横线的虚线长度
    public int dashLength;

    // 主横线虚线间隔
    public int dashGap;

    // 坐标值文本颜色
    public int axisTextColor;

    // 坐标值文本大小
    public int axisTextSize;

    // x轴的左边坐标
    public int plotLeft;

    // x轴与坐标值文本间的距离
    public int labelGap;

    // y轴的上坐标
    public int plotTop;

    // y轴每个坐标间的距离
    public int rowHeight;

    // 折线外圆半径
    public int pointOuterRadius = DimenUtils.dp2px(5);

    // 折线内点的颜色
    public int pointInnerColor;

    // 折线的宽度
    public int lineWidth = DimenUtils.dp2px(2);

    // 点击的外圆半径
    public int highlightRadius = DimenUtils.dp2px(8);

    // 点击的内圆半径
    public int highlightInnerRadius = DimenUtils.dp2px(4);

    // 折线区域的底部高度
    public int bottomPadding;

    // 底部区域的颜色
    public int bottomBandColor;

    // x轴的文本大小
    public int xLabelTextSize;

    // x轴的文本颜色
    public int selectedLabelColor;
    /**
     * Color for every x label except the focused one.
     */
    public int unselectedLabelColor;

    // x轴文本区域的高度
    public int xAxisHeight;

    // x轴每步的宽度
    public int xStepWidth;

    /**
     * Fixed layer added first in initViews, so it draws beneath pointView and does not move when
     * pointView scrolls.
     */
    public BgView bgView;
    /**
     * Scrolling layer whose left edge sits on the y axis through the left margin set in initViews.
     */
    public PointView pointView;

    // 背景选中区域的宽度
    public int selectedColumnWidth = DimenUtils.dp2px(50);

    // 背景选中三角形宽度
    public int markerSize = DimenUtils.dp2px(12);

    // 背景选中三角形的高度
    public int markerHeight;

    // 渐变开始与结束的颜色
    public int barGradientStart = 0x00FFFFFF;
    /**
     * Gradient end color for the focused column background; the start color is drawn at the
     * column's top-left and this one at its bottom-right.
     */
    public int barGradientEnd = 0x26FFFFFF;

    // 折线图的左边00点x值距离区域的左边
    public int pointLeftOffset = 0;

    // 折线图的右边00点x值距离区域的右边
    public int pointRightMargin = 0;

    // 选框与区域左右的空白
    public int paddingLeft;
    /**
     * Both paddings are set in initViews to half of selectedColumnWidth, so the highlight column
     * around the first and last points stays inside PointView.
     */
    public int paddingRight;

    // 选中点提示框文本
    public int tooltipTextSize;

    // 选中点提示框padding高度
    public int tooltipPaddingY = DimenUtils.dp2px(5);

    // 选中点提示框padding宽度
    public int tooltipPaddingX = DimenUtils.dp2px(10);

    // 选中点提示框显示圆角
    public int tooltipCornerRadius = DimenUtils.dp2px(5);

    // 选中点提示框三角形宽度
    public int triangleWidth;

    // 选中点提示框三角形高度
    public int triangleHeight;

    // 选中点提示框文本颜色
    public int mineTooltipTextColor;
    /**
     * Tooltip text color for the second series.
     */
    public int avgTooltipTextColor;

    // 选中点提示框背景渐变开始颜色与结束颜色
    public int mineTooltipStartColor = 0xFFFFF069;
    /**
     * Tooltip gradients put the start color next to the pointer triangle in both directions; see
     * drawTooltip.
     */
    public int mineTooltipEndColor = 0xFFFFBC0B;
    public int avgTooltipStartColor = 0xFFFFFFFF;
    public int avgTooltipEndColor = 0xCCFFFFFF;

    // log与avg的颜色
    public int mineColor;
    public int avgColor;

    // 总共的分割值，显示在y轴
    public int[] values = new int[0];

    // 最大值
    public int maxValue;

    // 用于x轴填充的内容
    public String[] labels = new String[0];

    // 当前选中的数据的索引
    public int focusIndex = 0;

    // log与avg的数据
    public List<DataPoint> primaryPoints;
    /**
     * onDraw reads this list at every index of primaryPoints, so it needs at least as many entries
     * as primaryPoints.
     */
    public List<DataPoint> secondaryPoints;

    // 选中事件监听器
    public SelectListener selectListener;

    // 是否显示x轴区域
    public boolean xVisible = true;

    // 是否可以滑动
    public boolean scrollable = true;

    /**
     * 画背景网格。
     */
    public class BgView extends View {

        public BgView(Context ctx) {
            super(ctx);
        }

        /**
         * Fills the whole canvas; initViews sets the color to transparent, so by default the
         * parent shows through.
         */
        public final void drawBackground(Canvas canvas) {
            canvas.drawColor(backgroundColor);
        }

        /**
         * Draws values.length + 1 dashed horizontal lines, one rowHeight apart from plotTop, then
         * a dashed vertical axis at plotLeft, then the y labels. Paint color and text settings are
         * changed here and left as they are.
         */
        public final void drawGrid(Canvas canvas) {
            int right = getWidth();
            int top = plotTop;

            paint.setColor(gridColor);

            // One line per band edge, so n values give n + 1 lines. Taking dp as pixels, plotTop
            // 10, rowHeight 30 and four values put the lines at 10, 40, 70, 100 and 130.
            for (int i = 0; i <= values.length; i++) {
                // Dashes of dashLength with dashGap between them, the last dash cut off at the
                // right edge. From 35 to 60 with dash 5 and gap 4, this draws 35-40, 44-49 and
                // 53-58, then x reaches 62 and the loop stops.
                for (int x = plotLeft; x <= right; ) {
                    int end = Math.min(right, x + dashLength);
                    canvas.drawRect(x, top, end, top + gridThickness, paint);
                    x = end + dashGap;
                }

                top += rowHeight;
            }

            {
                // The vertical axis is gridThickness wide and runs from the top line down to the
                // last horizontal line.
                int y = plotTop;
                int x0 = plotLeft;
                int x1 = plotLeft + gridThickness;
                int bottom = plotTop + values.length * rowHeight;

                // do-while draws at least one dash even when the axis is shorter than one dash.
                do {
                    int end = Math.min(bottom, y + dashLength);
                    canvas.drawRect(x0, y, x1, end, paint);
                    y = end + dashGap;
                } while (y < bottom);
            }

            // y轴的坐标值
            {
                paint.setTextSize(axisTextSize);
                paint.setColor(axisTextColor);
                paint.setTextAlign(Paint.Align.RIGHT);

                // Labels are right-aligned so they end labelGap left of the axis. The first
                // baseline is on the second grid line, so the text sits just above each line from
                // the second down.
                int x = plotLeft - labelGap;
                int y = plotTop + rowHeight;

                for (int i = 0; i < values.length; i++) {
                    // Reads values from the end, so the last (largest) entry is drawn at the top
                    // and values[0] on the bottom line. This matches valueToY, which maps maxValue
                    // to the second line.
                    String name = String.valueOf(values[values.length - 1 - i]);
                    canvas.drawText(name, x, y, paint);
                    y += rowHeight;
                }
            }
        }

        /**
         * Paints a strip xAxisHeight tall, across the full width, just below the chart area;
         * PointView draws the x labels over it.
         */
        public final void drawBottomBand(Canvas canvas) {
            // 底部白色区域
            paint.setColor(bottomBandColor);
            // Chart height includes bottomPadding, so the band starts below the lowest grid line.
            int top = computeChartHeight();
            canvas.drawRect(0, top, getMeasuredWidth(), top + xAxisHeight, paint);
        }

        @Override
        public void onDraw(Canvas canvas) {
            // With no values or no points, nothing is drawn, not even the background.
            if (isEmpty()) {
                return;
            }

            drawBackground(canvas);
            // 网格区域
            drawGrid(canvas);

            if (xVisible) {
                drawBottomBand(canvas);
            }
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (isEmpty()) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }

            int height;
            // 当父容器给的MeasureSpec是精确时,view的大小就是父容器确定的大小
            if (MeasureSpec.EXACTLY == MeasureSpec.getMode(heightMeasureSpec)) {
                height = MeasureSpec.getSize(heightMeasureSpec);
            } else {
                // When the height is not fixed, the view asks for the chart height plus the band,
                // or only the chart height when the x axis is hidden.
                int chartHeight = computeChartHeight();
                int desiredHeight =  xVisible ? chartHeight + xAxisHeight : chartHeight;
                height = resolveSize(desiredHeight, heightMeasureSpec);
            }

            setMeasuredDimension(widthMeasureSpec, height);
        }
    }

    /**
     * 画线，坐标值等。
     */
    public class PointView extends View {

        /**
         * Before TOUCH_MOVE is reached, a gesture is still treated as a tap; see onTouchEvent.
         */
        private static final int TOUCH_NONE = 0;
        private static final int TOUCH_MOVE = 1;

        /**
         * Reset on every ACTION_DOWN; once set to TOUCH_MOVE, the matching ACTION_UP does not
         * select an item.
         */
        public int touchState = TOUCH_NONE;
        public float lastTouchX = 0;
        /**
         * Width the parent offers in onMeasure. It serves as the visible window when clamping and
         * ending the scroll, while the view itself can be wider.
         */
        public int viewportWidth = 0;
        /**
         * Time of the last ACTION_DOWN, used to wait 100 ms before a drag may start.
         */
        public long lastDownTime = 0;

        public PointView(Context context) {
            super(context);
        }

        @Override
        public void onDraw(Canvas canvas) {
            if (isEmpty()) {
                return;
            }

            // Point i sits at paddingLeft + i * xStepWidth; the outline of segment i runs from
            // this x to the next point.
            int x = paddingLeft;
            // Centers the x label in the band. With chart height 150, band 35 and text size 12,
            // the baseline is 150 + 11 + 12 = 173.
            int textY = computeChartHeight() + (xAxisHeight - xLabelTextSize) / 2 + xLabelTextSize;
            for (int i = 0; i < primaryPoints.size(); i++) {
                // Last non-empty point before i, or null, so empty points can take its value.
                DataPoint prevLog = lastVisible(primaryPoints, i - 1);
                DataPoint log = primaryPoints.get(i);
                // Null at the last index, which is why no segment leaves the last point.
                DataPoint nextLog = getItemAt(primaryPoints, i + 1);

                DataPoint prevAvg = lastVisible(secondaryPoints, i - 1);
                DataPoint avg = secondaryPoints.get(i);
                DataPoint nextAvg = getItemAt(secondaryPoints, i + 1);

                // 画log线
                paint.setColor(mineColor);
                // The dot's height: the point's own value, or the fallback from resolveValue when
                // the point is empty.
                int logY = valueToY(resolveValue(prevLog, log));
                if (nextLog != null) {
                    paint.setStrokeWidth(lineWidth);
                    // A segment into an empty point is dashed and level. It ends at the current
                    // value, or at the earlier fallback when the current point is empty too,
                    // because resolveValue gives an empty point the value of the point passed
                    // before it.
                    if (nextLog.isEmpty()) {
                        drawDashedLine(canvas, x, logY, x + xStepWidth, valueToY(resolveValue(log.isEmpty() ? prevLog : log, nextLog)),
                                lineWidth, lineWidth / 2, lineWidth, mineColor, paint, path);
                    } else {
                        // Solid segments are shortened by lineWidth at each end, and the dots
                        // drawn after them cover the joins.
                        canvas.drawLine(x + lineWidth, logY, x + xStepWidth - lineWidth, valueToY(resolveValue(log, nextLog)), paint);
                    }
                }

                // 画log点
                drawDot(canvas, x, logY, pointOuterRadius, mineColor, lineWidth, pointInnerColor, paint);

                // 画avg线
                paint.setColor(avgColor);
                int avgY = valueToY(resolveValue(prevAvg, avg));
                if (nextAvg != null) {
                    paint.setStrokeWidth(lineWidth);
                    if (nextAvg.isEmpty()) {
                        drawDashedLine(canvas, x, avgY, x + xStepWidth, valueToY(resolveValue(avg.isEmpty() ? prevAvg : avg, nextAvg)),
                                lineWidth, lineWidth / 2, lineWidth, avgColor, paint, path);
                    } else {
                        canvas.drawLine(x + lineWidth, avgY, x + xStepWidth - lineWidth, valueToY(resolveValue(avg, nextAvg)), paint);
                    }
                }

                // 画avg点
                drawDot(canvas, x, avgY, pointOuterRadius, avgColor, lineWidth, pointInnerColor, paint);

                // Only one index is focused; the x label, column, highlight dots, marker and
                // tooltips below apply only to it.
                boolean selected = focusIndex == i;

                // x轴文本
                String xValue = labels[i];

                // Color, size and alignment are set again on each pass because line and dot
                // drawing changed the shared paint.
                paint.setColor(selected ? selectedLabelColor : unselectedLabelColor);
                paint.setTextSize(xLabelTextSize);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(xValue, x, textY, paint);

                // 画当前选中区域
                if (selected) {
                    // 背景选中区域
                    {
                        // The highlight column is selectedColumnWidth wide, centered on the point,
                        // and runs from the top to the chart height. It is drawn over this point's
                        // dots, so the highlight dots are drawn again after it.
                        int columnWidth = selectedColumnWidth / 2;
                        RectF bounds = new RectF(x - columnWidth, 0, x + columnWidth, computeChartHeight());
                        // A diagonal gradient across the column rectangle, from barGradientStart
                        // at the top-left to barGradientEnd at the bottom-right.
                        LinearGradient gradient = new LinearGradient(bounds.left, bounds.top, bounds.right, bounds.bottom,
                                barGradientStart, barGradientEnd,
                                Shader.TileMode.MIRROR);
                        // The old shader is put back so later fills on the shared paint are flat
                        // colors again.
                        Shader oldShader = paint.getShader();
                        paint.setShader(gradient);
                        canvas.drawRect(bounds, paint);
                        paint.setShader(oldShader);
                    }

                    // 绘制log的选中点
                    drawDot(canvas, x, valueToY(resolveValue(prevLog, log)), highlightRadius, 0xFFFFFFFF,
                            highlightInnerRadius, mineColor, paint);

                    // 绘制avg的选中点
                    drawDot(canvas, x, valueToY(resolveValue(prevAvg, avg)), highlightRadius, 0xFFA8C9FF,
                            highlightInnerRadius, avgColor, paint);

                    // 绘制选中点的三角形
                    paint.setColor(bottomBandColor);
                    // A small triangle in the band color, with its base on the chart's bottom edge
                    // and its tip markerHeight above it, so it reads as a notch rising from the
                    // x-axis band under the focused point.
                    drawTriangle(canvas, x, computeChartHeight() - markerHeight, x - markerSize / 2, computeChartHeight(),
                            x + markerSize / 2, computeChartHeight(), paint);

                    // 绘制选中点的值
                    float currentLogValue = resolveValue(prevLog, log);
                    float currentAvgValue = resolveValue(prevAvg, avg);

                    int logItemY = valueToY(currentLogValue);
                    int avgItemY = valueToY(currentAvgValue);
                    // The series with the larger value gets its tooltip above its point and the
                    // other gets its tooltip below, so the two boxes grow apart instead of
                    // overlapping. On a tie, the first series goes above.
                    if (currentLogValue >= currentAvgValue) {
                        drawTooltip(canvas, x, logItemY - highlightRadius, log.tooltipText,
                                mineTooltipStartColor, mineTooltipEndColor, mineTooltipTextColor, false);
                        drawTooltip(canvas, x, avgItemY + highlightRadius, avg.tooltipText,
                                avgTooltipStartColor, avgTooltipEndColor, avgTooltipTextColor, true);
                    } else {
                        drawTooltip(canvas, x, logItemY + highlightRadius, log.tooltipText,
                                mineTooltipStartColor, mineTooltipEndColor, mineTooltipTextColor, true);
                        drawTooltip(canvas, x, avgItemY - highlightRadius, avg.tooltipText,
                                avgTooltipStartColor, avgTooltipEndColor, avgTooltipTextColor, false);
                    }
                }

                // Steps to the next column.
                x += xStepWidth;
            }

            // Called after every full draw with data, never on the early return for empty data.
            if (selectListener != null) {
                selectListener.onDrawFinished();
            }
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (isEmpty()) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }

            // One step per point plus side padding. With padding 25 on each side, 10 points and
            // step 60, the width is 650, whatever the parent offers.
            int width = paddingLeft + primaryPoints.size() * xStepWidth + paddingRight;
            int chartHeight = computeChartHeight();
            int height = xVisible ? chartHeight + xAxisHeight : chartHeight;

            // Stored here because the measured width is the content width, not the visible width.
            viewportWidth = MeasureSpec.getSize(widthMeasureSpec);

            setMeasuredDimension(width, height);
        }

        /**
         * Shows the right end of the content. With width 650 and viewport 400, it scrolls to 250;
         * content no wider than the viewport stays at 0.
         */
        public void scrollToEnd() {
            if (getWidth() <= viewportWidth) {
                scrollTo(0, 0);
            } else {
                scrollTo(getWidth() - viewportWidth, 0);
            }
        }

        /**
         * Limits a horizontal scroll step so scrollX stays within 0 to width minus viewportWidth.
         * With width 1000, viewport 400 and scrollX 550, a dx of 100 becomes 50 and a dx of -700
         * becomes -550.
         */
        public final int clampScroll(int dx) {
            if (0 == dx) {
                return 0;
            }

            // When scrolling is turned off, every step is dropped, so drags do nothing.
            if (!scrollable) {
                return 0;
            }

            int x = getScrollX();
            if (dx > 0) {
                if (getWidth() > viewportWidth) {
                    // Room left before the right end of the content meets the right edge of the
                    // viewport.
                    int maxScroll = getWidth() - viewportWidth - x;
                    if (dx > maxScroll) {
                        dx = maxScroll;
                    }
                } else {
                    dx = 0;
                }
            } else {
                // Going left, the step can undo at most the current scroll.
                if (Math.abs(dx) > x) {
                    dx = -x;
                }
            }

            return dx;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Every gesture starts on DOWN, which resets it to a tap and tells the listener the
            // view is pressed. A MOVE more than 100 ms after DOWN turns it into a drag anchored at
            // that x, and later MOVEs scroll by the finger's travel. On UP, a tap selects the
            // column under the finger, a drag only ends, and either way the pressed state is
            // cleared.
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP: {
                    if (touchState == TOUCH_NONE) {
                        int oldFocus = focusIndex;
                        // Adding scrollX turns the touch x into content x, which is what indexAt
                        // works in.
                        focusIndex = indexAt((int) (event.getX() + getScrollX()));
                        if (oldFocus != focusIndex) {
                            invalidate();
                            if (selectListener != null) {
                                selectListener.onItemSelected(focusIndex);
                            }
                        }
                    } else {
                        touchState = TOUCH_NONE;
                    }

                    if (selectListener != null) {
                        selectListener.onPressStateChanged(false);
                    }

                }
                break;
                case MotionEvent.ACTION_DOWN: {
                    touchState = TOUCH_NONE;
                    lastDownTime = System.currentTimeMillis();
                    if (selectListener != null) {
                        selectListener.onPressStateChanged(true);
                    }
                }
                break;
                case MotionEvent.ACTION_MOVE: {
                    long currentTime = System.currentTimeMillis();
                    // The first MOVE after the delay only records the anchor and does not scroll.
                    if (touchState == TOUCH_NONE && (currentTime - lastDownTime) > 100) {
                        touchState = TOUCH_MOVE;
                        lastTouchX = event.getX();
                    } else if (TOUCH_MOVE == touchState) {
                        // Finger moving left gives a positive dx, which scrolls the content toward
                        // its right end.
                        int dx = (int) (lastTouchX - event.getX());
                        lastTouchX = event.getX();

                        dx = clampScroll(dx);

                        if (dx != 0) {
                            scrollBy(dx, 0);
                        }

                    }
                }
                break;
            }

            // Always consumes the event, so every later event of the gesture reaches this view.
            return true;
        }

        /**
         * Gives null for a null list or an index outside 0..size-1, so callers can look one step
         * past either end without checks.
         */
        public final <T> T getItemAt(List<T> list, int index) {
            if (null == list) {
                return null;
            }

            if (index < 0) {
                return null;
            }

            if (index >= list.size()) {
                return null;
            }

            return list.get(index);
        }

        /**
         * Scans from index back to 0 for the first non-empty point. It returns null when there is
         * none, including when index is -1.
         */
        private DataPoint lastVisible(List<DataPoint> list, int index) {
            for (int j = index; j >= 0; j--) {
                DataPoint p = getItemAt(list, j);
                if (p != null && !p.isEmpty()) {
                    return p;
                }
            }
            return null;
        }

        /**
         * Empty points (value -1) are not drawn at -1; they reuse the previous point's value so
         * the line stays level, or 60% of the top axis value when there is no previous point.
         * Callers pass the last non-empty point before it as lastVisiblePoint.
         */
        public final float resolveValue(DataPoint lastVisiblePoint, DataPoint point) {
            // When the last axis value is 100 and no earlier non-empty point exists, an empty
            // point is placed at 60.
            if (point.isEmpty()) {
                if (null == lastVisiblePoint) {
                    // fake it!
                    return values[values.length - 1] * 0.6f;
                } else {
                    return lastVisiblePoint.value;
                }
            }

            return point.value;
        }

        /**
         * Draws a rounded, gradient-filled box with a pointer triangle whose tip is half a
         * triangle height from y. topDown puts the box below y with the triangle pointing up;
         * otherwise the box sits above y with the triangle pointing down.
         */
        public final void drawTooltip(Canvas canvas, int x, int y, String text,
                                 int bgStartColor, int bgEndColor, int textColor, boolean topDown) {
            paint.setTextSize(tooltipTextSize);
            paint.setColor(bgStartColor);
            paint.setTextAlign(Paint.Align.CENTER);

            int textWidth = (int) paint.measureText(text);
            int bgWidth = textWidth + tooltipPaddingX * 2;
            int bgHeight = tooltipTextSize + tooltipPaddingY * 2;
            // This local name holds triangleHeight; the field with the same name is not used here.
            int markerSize = triangleHeight;
            // Extra line spacing beyond the text size, taken off the baseline to move the text up
            // inside the box.
            int textOffsetY = (int) (paint.getFontSpacing() - tooltipTextSize);

            // The triangle is filled with bgStartColor, since the paint color was set to it and
            // the shader is not yet set.
            if (topDown) {
                int triangleY = y + markerSize / 2;
                drawTriangle(canvas, x, triangleY, x - triangleWidth / 2, triangleY + markerSize, x + triangleWidth / 2, triangleY + markerSize, paint);
                int top = triangleY + markerSize;
                RectF rect = new RectF(x - bgWidth / 2, top,
                        x + bgWidth / 2, top + bgHeight);
                Shader shader = paint.getShader();
                // Gradient runs downward from start to end, so the start color touches the
                // triangle above the box.
                paint.setShader(new LinearGradient(rect.left, rect.top, rect.left, rect.bottom, bgStartColor, bgEndColor, Shader.TileMode.CLAMP));
                canvas.drawRoundRect(rect, tooltipCornerRadius, tooltipCornerRadius, paint);
                paint.setShader(shader);
                paint.setColor(textColor);
                canvas.drawText(text, x, top + tooltipPaddingY + tooltipTextSize - textOffsetY, paint);
            } else {
                int triangleY = y - markerSize / 2;
                drawTriangle(canvas, x, triangleY, x - triangleWidth / 2, triangleY - markerSize, x + triangleWidth / 2, triangleY - markerSize, paint);
                int bottom = triangleY - markerSize;
                RectF rect = new RectF(x - bgWidth / 2, bottom - bgHeight,
                        x + bgWidth / 2, bottom);
                Shader shader = paint.getShader();
                // Colors are swapped so the start color is at the bottom edge, next to the
                // downward triangle.
                paint.setShader(new LinearGradient(rect.left, rect.top, rect.left, rect.bottom, bgEndColor, bgStartColor, Shader.TileMode.CLAMP));
                canvas.drawRoundRect(rect, tooltipCornerRadius, tooltipCornerRadius, paint);
                paint.setShader(shader);
                paint.setColor(textColor);
                canvas.drawText(text, x, bottom - tooltipPaddingY - textOffsetY, paint);
            }
        }

        /**
         * Maps a content x to the step interval that begins at a point, so with paddingLeft 25 and
         * step 60, x 100 gives (100 - 25) / 60 = 1. Positions on or outside the outer edges keep
         * the current focus.
         */
        public final int indexAt(int column) {
            int x0 = paddingLeft;
            int x1 = x0 + xStepWidth * labels.length;
            if (column > x0 && column < x1) {
                return (column - x0) / xStepWidth;
            }

            return focusIndex;
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // Returns true even when super did not handle the event, so this view stays the target
            // of the whole gesture.
            super.dispatchTouchEvent(ev);
            return true;
        }
    }

    /**
     * 画一个点.
     */
    public static void drawDot(Canvas canvas, int cx, int cy,
                                int radius, int color,
                                int innerRadius, int innerColor,
                                Paint paint) {
        // The outer circle is drawn first and the inner one over it, so the inner color shows as a
        // center only when innerRadius is smaller than radius.
        paint.setColor(color);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(innerColor);
        canvas.drawCircle(cx, cy, innerRadius, paint);
    }

    /**
     * 画三角形.
     */
    public static void drawTriangle(Canvas canvas,
                                     int cx, int cy,
                                     int bottomLeftX, int bottomLeftY,
                                     int bottomRightX, int bottomRightY,
                                     Paint paint) {
        // A new closed Path for each triangle, from the tip to both base corners, filled with the
        // paint's current style and color.
        Path path = new Path();
        path.moveTo(cx, cy);
        path.lineTo(bottomLeftX, bottomLeftY);
        path.lineTo(bottomRightX, bottomRightY);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * 画虚线.
     */
    public static void drawDashedLine(Canvas canvas,
                                       int startX, int startY,
                                       int endX, int endY,
                                       int dashLength,
                                       int gapLength,
                                       int lineWidth,
                                       int color,
                                       Paint paint,
                                       Path path) {
        // Sets the dash pattern and stroke style only for this segment. Dash and gap lengths are
        // in pixels along the line from its start.
        paint.setColor(color);
        paint.setPathEffect(new DashPathEffect(new float[]{dashLength, gapLength}, 0));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        path.reset();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        path.close();
        canvas.drawPath(path, paint);
        // Puts back fill style and no path effect, which the rect, circle and text drawing
        // elsewhere on the shared paint depend on.
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
    }

    /**
     * Reads a dimension resource as whole pixels, used for the step width and the tooltip triangle
     * size.
     */
    public final int getDimensionOffset(Resources resources, int dimenResId) {
        return resources.getDimensionPixelOffset(dimenResId);
    }

    /**
     * One chart value with the x label and tooltip text shown for it; a value of -1 marks the
     * point as empty.
     */
    public static class DataPoint {
        public static float emptyValue = -1;
        public String label;
        public String tooltipText;
        public float value;

        public DataPoint() {

        }

        public DataPoint(float value, String label, String tooltipText) {
            this.label = label;
            this.value = value;
            this.tooltipText = tooltipText;
        }

        public boolean isEmpty() {
            // Tests the literal -1, not emptyValue, so changing emptyValue does not change which
            // points count as empty.
            return value == -1;
        }
    }

    public SeriesLinearView(Context context) {
        super(context);
        initViews();
    }

    public SeriesLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SeriesLinearView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Indices outside the label range, including -1 from an empty list, leave the focus unchanged.
     */
    private void setFocus(int index) {
        if (labels.length == 0) {
            return;
        }

        if (index >= 0 && index < labels.length) {
            focusIndex = index;
        }
    }

    public int getFocusIndex() {
        return focusIndex;
    }

    /**
     * Top margin plus one row per value plus bottom padding. With 10, four rows of 30 and 20, that
     * is 150; the x-axis band starts here.
     */
    public final int computeChartHeight() {
        return plotTop + values.length * rowHeight + bottomPadding;
    }

    /**
     * Resolves all sizes and colors, creates the shared Paint and Path, then adds the two layers.
     * Every constructor calls it, so fields given values in their declarations, such as markerSize
     * and selectedColumnWidth, are already set when it runs.
     */
    public final void initViews() {
        Resources resources = getResources();

        backgroundColor = resources.getColor(android.R.color.transparent);
        axisTextSize = DimenUtils.sp2px(getContext(), 10);
        axisTextColor = resources.getColor(R.color.fb_white);
        plotLeft = DimenUtils.dp2px(35);
        labelGap = DimenUtils.dp2px(5);

        rowHeight = DimenUtils.dp2px(30);
        plotTop = DimenUtils.dp2px(10);
        bottomPadding = DimenUtils.dp2px(20);
        dashLength = DimenUtils.dp2px(5);
        gridThickness = 1;
        dashGap = DimenUtils.dp2px(4);
        bottomBandColor = 0xFFF5F7FA;
        xLabelTextSize = DimenUtils.sp2px(getContext(), 12);
        unselectedLabelColor = resources.getColor(R.color.fb_gray);
        selectedLabelColor = resources.getColor(R.color.fb_blue);
        xAxisHeight = DimenUtils.dp2px(35);
        xStepWidth = getDimensionOffset(resources, R.dimen.chart_linear_x_step_width);
        pointInnerColor = resources.getColor(R.color.fb_blue);
        // Makes the marker about 0.707 times its base width, so a 12 dp base gives a marker about
        // 8.5 dp tall.
        markerHeight = (int) (markerSize * 0.707f);

        paddingLeft = selectedColumnWidth / 2;
        paddingRight = selectedColumnWidth / 2;

        tooltipTextSize = DimenUtils.sp2px(getContext(), 12);
        triangleWidth = getDimensionOffset(resources, R.dimen.chart_linear_popup_triangle);
        // The pointer triangle is half as tall as it is wide.
        triangleHeight = (int) (triangleWidth * 0.5f);

        mineTooltipTextColor = 0xFFB4752C;
        avgTooltipTextColor = resources.getColor(R.color.fb_blue);
        mineColor = resources.getColor(R.color.mkds_history_mine);
        avgColor = resources.getColor(R.color.mkds_history_avg);

        paint = new Paint();
        paint.setAntiAlias(true);
        path = new Path();

        DashPathEffect pathEffect = new DashPathEffect(new float[]{lineWidth, lineWidth}, 0);

        // Added first with full width, so it draws under pointView and fills the view's width.
        bgView = new BgView(getContext());
        addView(bgView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pointView = new PointView(getContext());
        addView(pointView);
        // FrameLayout gives its children FrameLayout.LayoutParams, so the cast holds. The left
        // margin starts pointView at the y axis, and scrolling only moves pointView's content.
        LayoutParams lp = (LayoutParams) pointView.getLayoutParams();
        lp.leftMargin = plotLeft + pointLeftOffset;
        lp.rightMargin = pointRightMargin;
        pointView.setLayoutParams(lp);
    }

    /**
     * Both layers skip drawing, and use the default measure, when this is true.
     */
    public final boolean isEmpty() {
        return null == values || values.length == 0
                || null == primaryPoints || primaryPoints.size() == 0;
    }

    public void scrollToLatest() {
        pointView.scrollToEnd();
    }

    public void setXVisible(boolean xVisible) {
        this.xVisible = xVisible;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /**
     * Focuses the last point. For an empty list this is -1, which setFocus ignores.
     */
    public void setData(int[] values, List<DataPoint> primaryPoints, List<DataPoint> secondaryPoints) {
        setData(values, primaryPoints, secondaryPoints, primaryPoints.size() - 1);
    }

    public void setData(int[] values, List<DataPoint> primaryPoints, List<DataPoint> secondaryPoints, int focusIndex) {
        this.values = values;
        // The last entry is taken as the maximum, so values must be non-empty and end with the
        // largest value, which valueToY maps to the top labeled line.
        this.maxValue = values[values.length - 1];

        this.primaryPoints = primaryPoints;
        this.secondaryPoints = secondaryPoints;

        // Labels come from the first series only, one per point; indexAt and the focus range use
        // this length.
        if (primaryPoints.size() == 0) {
            labels = new String[0];
        } else {
            labels = new String[primaryPoints.size()];
            for (int i = 0; i < primaryPoints.size(); i++) {
                labels[i] = primaryPoints.get(i).label;
            }
        }

        // An out-of-range focus leaves the previous focusIndex in place.
        setFocus(focusIndex);

        // Both children are measured from the data, so both need a new layout; PointView's width
        // changes with the number of points.
        bgView.requestLayout();
        pointView.requestLayout();
        requestLayout();

        bgView.invalidate();
        pointView.invalidate();
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface SelectListener {
        void onItemSelected(int index);

        void onPressStateChanged(boolean state);

        void onDrawFinished();
    }

    /**
     * Maps maxValue to the second grid line and 0 to the last one, scaled over values.length - 1
     * rows. With plotTop 10, rowHeight 30, four values and max 100, the value 100 gives 40, 50
     * gives 85 and 0 gives 130.
     */
    public final int valueToY(float value) {
        return (int) (plotTop + rowHeight + rowHeight * (values.length - 1) * (1 - value * 1.f / maxValue));
    }
}
