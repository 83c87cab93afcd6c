/*
 * A horizontally scrolling line chart view that turns a list of values into a smoothed curve, then
 * animates the curve growing from left to right. setData stores the items and the y range, builds
 * the curve once through createCurvePath, wraps it in a PathMeasure and creates a ChartMarker. A
 * posted task then scrolls a HorizontalScrollView parent to its end and animates itemDrawRatio,
 * the drawn fraction of the curve length, up to 1. Each onDraw cuts that fraction out of the path
 * and draws the grid, labels, curve, fill, points and marker with one shared Paint, which every
 * draw helper resets first. A tap (ACTION_UP) is mapped to the nearest item index, hit-tested, and
 * then reported to the listener and the marker.
 */
package com.vallenix.android.module.jingpinban.overall.categorychat.chart;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.vallenix.android.module.jingpinban.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.ChartAnimationEndListener;
import unnamed.ChartDataAccessor;
import unnamed.ChartMarker;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import unnamed.ItemDrawRatioProperty;

/**
 * 默认没有选中任何一项。
 * 对于越界的选中项将无法显示。
 */
public class OverallChart extends View {
    /**
     * Called from notifyItemClicked after a successful hit test; x and y are the touch coordinates
     * in the view, not the coordinates of the data point.
     */
    public static interface OnItemClickListener {

        /**
         *
         * @param item 点击的空间对应的数据项
         * @param index 点击处的索引，用于获取点的坐标
         * @param x 点击处的坐标，距离左边的距离
         * @param y 点击处的坐标，距离顶部的距离
         */
        public void onItemClicked(ChartItem item, int index, float x, float y);
    }

    /**
     * One data point: value is in y-axis units and sets the point's height, label is drawn under
     * the point when it is not empty, and tooltip is read by the marker's accessor.
     */
    public static class ChartItem {
        public String label;
        public String tooltip;
        public float value;
    }

    public int     curveColor          = 0xFFFF6A53;                  // 曲线颜色
    public int     axisLineColor       = 0x0F636E92;                  // 轴线颜色
    public int     nameColor           = 0xFFC9CFDB;                  // 名字的颜色
    public float   nameSize            = DensityUtils.dpToPx(12); // 名字的字号
    public float   itemTextSize        = DensityUtils.dpToPx(12); // 数据项字号
    public int     xAxisMargin         = DensityUtils.dpToPx(15); // X轴两端的边距
    public int     xAxisItemWidth      = DensityUtils.dpToPx(40); // X轴数据项的宽度
    public float   lineSmoothness      = 0.2f;                       // 线条的平滑度
    /**
     * Pixels per y-axis unit; every y coordinate and the view height are (difference in values)
     * times this.
     */
    public float   yUnit               = DensityUtils.dpToPx(2); // Y轴单位长度
    public float   yLineWidth          = DensityUtils.dpToPx(1); // 轴线宽度
    public Paint   paint               = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int           yMin = -10;
    public int           yMax = 110;
    public List<ChartItem> items;
    public List<Integer>   yAxisValueList;
    public ChartMarker     marker;
    public PathMeasure   pathMeasure;

    public OnItemClickListener onItemClickListener;
    public int                 selectedIndex = -1;

    /**
     * Fraction of the curve's length that onDraw draws, from 0 to 1; the animator started in
     * setData drives it.
     */
    public float itemDrawRatio = 0.5f;
    public Path curvePath = new Path();
    /**
     * Reused output buffer for PathMeasure.getPosTan, holding the x and y of the tip of the drawn
     * curve.
     */
    public float[] currentPoint = new float[2];

    public BlurMaskFilter lightCoverFilter = new BlurMaskFilter(DensityUtils.dpToPx(6), BlurMaskFilter.Blur.NORMAL);
    public BlurMaskFilter edgeCoverFilter = new BlurMaskFilter(DensityUtils.dpToPx(10), BlurMaskFilter.Blur.OUTER);

    public OverallChart(Context context) {
        super(context);
        init(context, null, 0);
    }

    public OverallChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public OverallChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public void applyStyle(@StyleRes int resId) {
        readAttributes(getContext().obtainStyledAttributes(resId, R.styleable.OverallChart), true);
    }

    /**
     * Each attribute falls back to the field's current value, so attributes missing from the array
     * keep earlier settings and applyStyle can be layered over XML attributes.
     */
    public final void readAttributes(TypedArray typedArray, boolean recycle) {
        curveColor = typedArray
                .getColor(R.styleable.OverallChart_curveColor, curveColor);
        axisLineColor = typedArray
                .getColor(R.styleable.OverallChart_axisLineColor, axisLineColor);
        nameColor = typedArray
                .getColor(R.styleable.OverallChart_nameColor, nameColor);
        nameSize = typedArray
                .getDimension(R.styleable.OverallChart_nameSize, nameSize);
        itemTextSize = typedArray
                .getDimension(R.styleable.OverallChart_itemTextSize, itemTextSize);
        xAxisMargin = typedArray
                .getDimensionPixelSize(R.styleable.OverallChart_xAxisMargin, xAxisMargin);
        xAxisItemWidth = typedArray
                .getDimensionPixelSize(R.styleable.OverallChart_xAxisItemWidth, xAxisItemWidth);
        lineSmoothness = typedArray
                .getFloat(R.styleable.OverallChart_lineSmoothness, lineSmoothness);
        yUnit = typedArray
                .getDimension(R.styleable.OverallChart_yUnit, yUnit);
        yLineWidth = typedArray
                .getDimension(R.styleable.OverallChart_yLineWidth, yLineWidth);

        if (recycle) {
            typedArray.recycle();
        }
    }

    public final void init(Context context, AttributeSet attrs, int defStyle) {
        // Load attributes
        if (attrs != null) {
            readAttributes(context.obtainStyledAttributes(attrs, R.styleable.OverallChart, defStyle, 0), true);
        }
        // Layout preview only: 30 random values between 20 and 100, labels on even indices, item
        // 18 selected, 1500 ms animation.
        if (isInEditMode()) {
            setData(new ArrayList<ChartItem>() {{
                for (int i = 0; i < 30; i++) {
                    ChartItem item = new ChartItem();
                    item.label = i % 2 == 0 ? String.format("04/%02d", i) : null;
                    item.value = new Random().nextFloat() * 80f + 20;
                    add(item);
                }
            }},

                    new ArrayList<Integer>() {{
                        add(20);
                        add(60);
                        add(100);
                    }},
                    -10, 110, 18, 1500);
        }

        // A clickable view makes View.onTouchEvent consume the down event, so the ACTION_UP that
        // onTouchEvent handles is delivered.
        setClickable(true);
    }

    public void setOnItemClicked(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    /**
     *
     * @param items 数据项
     * @param yAxisValues 标注在 Y 轴的值
     * @param yMin Y 轴的最小值
     * @param yMax Y 轴的最大值
     * @param selectedIndex 选中项的索引
     */
    public void setData(final List<ChartItem> items, List<Integer> yAxisValues,
                        int yMin, int yMax, final int selectedIndex, long duration) {
        if (marker != null) {
            marker.reset();
        }

        // These fields must be set before createCurvePath runs, because the accessor's getY calls
        // getPointY, which reads items, yMax and yUnit.
        this.items = items;
        this.yAxisValueList = yAxisValues;
        this.yMin = yMin;
        this.yMax = yMax;

        // Maps an item index to pixel coordinates and tooltip text; both the curve builder and the
        // marker read positions through it.
        ChartDataAccessor accessor = new ChartDataAccessor() {
            @Override
            public boolean hasItem(int index) {
                return items != null && items.size() > index;
            }

            @Override
            public String getTooltip(int index) {
                return items.get(index).tooltip;
            }

            @Override
            public float getY(int index) {
                return getPointY(index);
            }

            @Override
            public float getX(int index) {
                return getPointX(index);
            }
        };
        Path path = createCurvePath(items, lineSmoothness, accessor);
        this.pathMeasure = new PathMeasure(path, false);
        // The fourth argument is one sixth of the view height that onMeasure sets, (yMax - yMin) *
        // yUnit.
        marker = new ChartMarker(paint, accessor,
                curveColor,
                ((yMax - yMin) * yUnit) / 6,
                itemTextSize);
        // The curve is hidden until the posted task starts the animation; requestLayout is needed
        // because the measured width depends on the item count.
        itemDrawRatio = 0;
        requestLayout();
        // 重置宽度再生成曲线图。
        post(() -> {
            if (getParent() instanceof HorizontalScrollView) {
                // Full chart width; scrollTo past the scrollable range is clamped by
                // HorizontalScrollView, so this shows the right end.
                int allScrollerWidth = getWidth();
                ((HorizontalScrollView) getParent()).scrollTo(allScrollerWidth, 0);
                int deviceWidth = ((HorizontalScrollView) getParent()).getWidth();

                // 容器宽度发生变化，元素默认就显示容器的最后一个元素
                itemDrawRatio = Math.max(0, (allScrollerWidth - deviceWidth) * 1f / allScrollerWidth);
                // 最后一个元素恰好在边界上，向前取数据项
                float fullLength = pathMeasure.getLength();
                pathMeasure.getPosTan(itemDrawRatio * fullLength, currentPoint, null);
                // The ratio is of path length, not of width, so the point it reaches may lie right
                // of the visible left edge; step back by half a viewport (360 / 2 / 1190 ≈ 0.151
                // in the example) until it does not, stopping once the ratio reaches 0.
                while (currentPoint[0] > allScrollerWidth - deviceWidth) {
                    if (itemDrawRatio > 0) {
                        itemDrawRatio -= deviceWidth / 2f / allScrollerWidth;
                        pathMeasure.getPosTan(itemDrawRatio * fullLength, currentPoint, null);
                    } else {
                        break;
                    }
                }
                // The last step back can go below zero, so clamp it.
                itemDrawRatio = Math.max(0, itemDrawRatio);
            }
            // Applied only here, so a selection never appears before the new data's animation
            // starts.
            this.selectedIndex = selectedIndex;

            ObjectAnimator animator = ObjectAnimator.ofFloat(this, new ItemDrawRatioProperty(this, Float.class, "itemDrawRatio"),
                    itemDrawRatio, 1);
            animator.setDuration(duration);
            animator.addListener(new ChartAnimationEndListener(this, selectedIndex));
            animator.start();
        });
    }

    /**
     * A point counts as hit when the touch falls inside a square around it of side two thirds of
     * the item width; an empty list or an index outside the items returns false, so callers may
     * pass any index.
     */
    public final boolean hitTestPoint(int index, MotionEvent motionEvent) {
        if (CollectionUtils2.isEmpty(items)
                || index >= items.size()
                || index < 0) {
            return false;
        }

        float r = xAxisItemWidth / 3f;
        RectF hitPointRect = new RectF(getPointX(index) - r,
                getPointY(index) - r,
                getPointX(index) + r,
                getPointY(index) + r);
        return hitPointRect.contains(motionEvent.getX(), motionEvent.getY());
    }

    /**
     * Static accessor for the chart's current marker, which setData replaces each time it runs.
     */
    public static ChartMarker getMarker(OverallChart chart) {
        return chart.marker;
    }

    public final float getPointX(int index) {
        // E.g. with the default 15dp margin and 40dp item width, index 3 sits at 15 + 3 * 40 =
        // 135dp.
        return xAxisMargin + index * xAxisItemWidth;
    }

    public final float getPointY(int index) {
        // Larger values sit higher: with yMax 110 and yUnit 2dp, value 60 lies (110 - 60) * 2 =
        // 100dp from the top; it throws for an index outside items.
        return ((yMax - items.get(index).value) * yUnit);
    }

    /**
     * Callers must pass a valid index, since items.get is called directly; the redraw makes
     * drawPoints show the new selectedIndex.
     */
    public final void notifyItemClicked(int index, float x, float y) {
        postInvalidate();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClicked(items.get(index), index, x, y);
        }
        if (marker != null) {
            marker.onItemSelected(index, this);
        }
    }

    /**
     * 生成平滑曲线路径
     *
     * @param points    数据项
     * @param smoothing 平滑度
     * @return 曲线路径
     */
    public static Path createCurvePath(List<ChartItem> points, float smoothing, ChartDataAccessor accessor) {
        Path path = new Path();
        Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint1.setStyle(Paint.Style.STROKE);
        paint1.setColor(0xFFFF0000);

        float ctrlPointX0 = Float.NaN;
        float ctrlPointX1 = Float.NaN;
        float ctrlPointY0 = Float.NaN;
        float ctrlPointY1 = Float.NaN;
        float x0 = Float.NaN;
        float x1 = Float.NaN;
        float y0 = Float.NaN;
        float y1 = Float.NaN;
        float x2 = Float.NaN;
        float y2 = Float.NaN;

        // Only the size of points is used; all coordinates come from the accessor. An empty list
        // gives an empty path.
        int length = points.size();
        // On each step x1/y1 is point index, x0/y0 the previous point, x2/y2 the one before that
        // and x3/y3 the next; missing neighbours at the ends repeat the nearest point.
        for (int index = 0; index < length; index++) {
            // After the first step the shift at the loop's end fills x1, x0 and x2, so these NaN
            // checks only fill values on the first pass.
            if (Float.isNaN(x1)) {
                x1 = accessor.getX(index);
                y1 = accessor.getY(index);
            }

            if (Float.isNaN(x0)) {
                if (index > 0) {
                    x0 = accessor.getX(index - 1);
                    y0 = accessor.getY(index - 1);
                } else {
                    x0 = x1;
                    y0 = y1;
                }
            }

            if (Float.isNaN(x2)) {
                if (index > 1) {
                    x2 = accessor.getX(index - 2);
                    y2 = accessor.getY(index - 2);
                } else {
                    x2 = x0;
                    y2 = y0;
                }
            }

            float x3;
            float y3;
            if (index < length - 1) {
                x3 = accessor.getX(index + 1);
                y3 = accessor.getY(index + 1);
            } else {
                x3 = x1;
                y3 = y1;
            }

            // The first point only starts the path; every later step adds one cubic segment from
            // the previous point to the current one.
            if (index == 0) {
                path.moveTo(x1, y1);
            } else {
                // Each control point leans along the line through its point's two neighbours,
                // scaled by smoothing; e.g. x values 15, 55 and 95 at index 1 with smoothing 0.2
                // give ctrlPointX0 = 15 + 0.2 * (55 - 15) = 23 and ctrlPointX1 = 55 - 0.2 * (95 -
                // 15) = 39.
                ctrlPointX0 = x0 + (smoothing * (x1 - x2));
                ctrlPointY0 = y0 + (smoothing * (y1 - y2));
                ctrlPointX1 = x1 - (smoothing * (x3 - x0));
                ctrlPointY1 = y1 - (smoothing * (y3 - y0));

                path.cubicTo(ctrlPointX0, ctrlPointY0, ctrlPointX1, ctrlPointY1, x1, y1);
            }
            // 向后移动一个点
            x2 = x0;
            y2 = y0;
            x0 = x1;
            y0 = y1;
            x1 = x3;
            y1 = y3;
        }
        return path;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The cast truncates toward zero, so a touch slightly left of the first point still
            // maps to index 0.
            int index = (int)((event.getX() - xAxisMargin) / xAxisItemWidth);
            if (hitTestPoint(index, event)) {
                selectedIndex = index;
                notifyItemClicked(index, event.getX(), event.getY());
            } else {
                // 点击位置可能更靠近右侧的数据项
                int nextIndex = index + 1;
                // Truncation picks the point to the left; e.g. with a 15dp margin and 40dp width,
                // x = 170dp gives index 3 at 135dp, too far, while point 4 at 175dp is within
                // 13.3dp.
                if (hitTestPoint(nextIndex, event)) {
                    selectedIndex = nextIndex;
                    notifyItemClicked(nextIndex, event.getX(), event.getY());
                }
            }
        }
        // Calling super keeps the normal click handling, and its return value decides whether
        // later events of the gesture arrive.
        return super.onTouchEvent(event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (CollectionUtils2.isEmpty(items)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Width spans from the first to the last point plus a margin each side, but never less
        // than the offered width; e.g. 30 items give 29 * 40 + 2 * 15 = 1190dp. Height is the y
        // range in pixels, e.g. 120 * 2dp = 240dp, whatever the height spec.
        setMeasuredDimension(
                Math.max((items.size() - 1) * xAxisItemWidth + 2 * xAxisMargin,
                        MeasureSpec.getSize(widthMeasureSpec)),
                (int)((yMax - yMin) * yUnit));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (CollectionUtils2.isEmpty(items)) {
            return;
        }
        // Grid lines and labels are drawn in full at once; only the curve, fill, points and marker
        // follow the animation.
        drawGridLines(canvas, getWidth());
        drawLabels(canvas);

        if (pathMeasure == null) {
            return;
        }
        // curvePath is rebuilt from the measured path on every frame, because drawGradientFill
        // adds lines to it.
        curvePath.reset();
        float curveLength = pathMeasure.getLength() * itemDrawRatio;
        if (pathMeasure.getSegment(0, curveLength, curvePath, true)) {
            drawCurve(canvas);
            pathMeasure.getPosTan(curveLength, currentPoint, null);
            // Must come after drawCurve, since it closes curvePath into a filled shape that would
            // otherwise be stroked too.
            drawGradientFill(canvas, curvePath, currentPoint[0]);
            // Points and marker are limited to the tip's x, so they appear as the curve reaches
            // them.
            drawPoints(canvas, currentPoint[0]);
            marker.draw(canvas, currentPoint[0]);
        }

    }

    /**
     * 在边界上添加两条线
     */
    public final void drawGradientFill(Canvas canvas, Path curvePath, float endX) {
        // Close the area down to the y of value 0, (yMax - 0) * yUnit, running from the tip back
        // to the first point's x.
        curvePath.lineTo(endX, yMax * yUnit);
        curvePath.lineTo(xAxisMargin, yMax * yUnit);
        curvePath.close();
        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        // Vertical gradient from the curve colour at alpha 0x14 at the top to fully transparent
        // 15dp above the bottom.
        paint.setShader(new LinearGradient(0, 0, 0, (yMax - yMin) * yUnit - DensityUtils.dpToPx(15),
                0x14000000 | (curveColor & 0x00ffffff), 0,
                Shader.TileMode.CLAMP));
        canvas.drawPath(curvePath, paint);
    }

    public final void drawPoints(Canvas canvas, float endX) {
        paint.reset();
        paint.setStrokeWidth(DensityUtils.dpToPx(2));
        paint.setStyle(Paint.Style.FILL);
        // Highest labelled y value, never below yMin; it fixes the top of the selection band.
        int maxAxis = yMin;
        for (Integer axis : yAxisValueList) {
            maxAxis = Math.max(maxAxis, axis);
        }

        for (int i = 0; i < items.size(); i++) {
            if (getPointX(i) > endX) {
                break;
            }

            // A selected index beyond the items is never reached, so it draws nothing.
            if (i == selectedIndex) {
                // 填充高亮点上方的空白
                paint.setColor((0x1C << 24) | (curveColor & 0x00ffffff));
                paint.setStrokeWidth(2);
                // Band from the highest grid line down to 15dp above the bottom; e.g. grid values
                // 20, 60 and 100 with yMax 110 and yUnit 2dp start it at 20dp and end it at 225dp.
                canvas.drawLine(getPointX(i) - 1, yUnit * (yMax - maxAxis),
                        getPointX(i) + 1, yUnit * (yMax - yMin) - DensityUtils.dpToPx(15), paint);

                // 绘制高亮点
                paint.setStrokeWidth(DensityUtils.dpToPx(2));
                paint.setColor(Color.WHITE);
                canvas.drawCircle(getPointX(i), getPointY(i), DensityUtils.dpToPx(8), paint);
                paint.setColor((0x64 << 24) | (curveColor & 0x00ffffff));
                paint.setStyle(Paint.Style.FILL);
                // An 8dp white disc, an outer blurred halo in the curve colour at alpha 0x64, then
                // a 6dp solid dot on top.
                paint.setMaskFilter(edgeCoverFilter);
                canvas.drawCircle(getPointX(i), getPointY(i), DensityUtils.dpToPx(8), paint);

                // Clear the mask filter so it does not carry over to the next circles.
                paint.setMaskFilter(null);
                paint.setColor(curveColor);
                canvas.drawCircle(getPointX(i), getPointY(i), DensityUtils.dpToPx(6), paint);
            } else {
                // Unselected points are 4dp dots in the curve colour with a 2dp white centre.
                paint.setStrokeWidth(DensityUtils.dpToPx(2));
                paint.setColor(curveColor);
                canvas.drawCircle(getPointX(i), getPointY(i), DensityUtils.dpToPx(4), paint);

                paint.setColor(Color.WHITE);
                canvas.drawCircle(getPointX(i), getPointY(i), DensityUtils.dpToPx(2), paint);
            }
        }
    }

    public final void drawCurve(Canvas canvas) {
        paint.reset();
        // 画常规的线条
        paint.setStrokeWidth(DensityUtils.dpToPx(2));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(curveColor);
        canvas.drawPath(curvePath, paint);
        // 画线的阴影
        canvas.save();
        canvas.translate(0, DensityUtils.dpToPx(4));
        paint.setColor(Color.argb(150, Color.red(curveColor), Color.green(curveColor), Color.blue(curveColor)));
        paint.setMaskFilter(lightCoverFilter);
        canvas.drawPath(curvePath, paint);
        paint.setMaskFilter(null);
        canvas.restore();
    }

    public final void drawLabels(Canvas canvas) {
        float textWidth;
        paint.reset();
        paint.setColor(nameColor);
        paint.setTextSize(nameSize);
        for (int i = 0; i < items.size(); i++) {
            String itemLabel = items.get(i).label;
            if (!TextUtils.isEmpty(itemLabel)) {
                textWidth = paint.measureText(itemLabel);
                // Labels are centred under their point, with their baseline one y unit above the
                // bottom of the view.
                canvas.drawText(itemLabel, xAxisMargin + i * xAxisItemWidth - textWidth / 2, yUnit * (yMax - yMin - 1), paint);
            }
        }
    }

    public final void drawGridLines(Canvas canvas, int viewWidth) {
        paint.reset();
        paint.setColor(axisLineColor);
        // One line per labelled y value across the full view width, at the same height a point
        // with that value would have.
        for (Integer axis : yAxisValueList) {
            canvas.drawLine(0, yUnit *(yMax - axis) - yLineWidth / 2,
                    viewWidth, yUnit * (yMax - axis) + yLineWidth / 2, paint);
        }
    }

}
