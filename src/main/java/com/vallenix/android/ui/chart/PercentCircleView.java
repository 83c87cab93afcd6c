/*
 * Draws a ring chart: a full background circle in circleColor, then one arc per value, starting at
 * the top and going clockwise, each shortened by a gap. setData turns raw values into sweep angles
 * through computeAngles, which lifts small shares to a minimum angle and rescales the rest to fill
 * 360 degrees. onDraw then strokes the arcs with cycled colors and optional matching shadows.
 * Stroke width and background color come from XML attributes.
 */
package com.vallenix.android.ui.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.vallenix.android.ui.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;

public class PercentCircleView extends View {

    public float strokeWidth;
    public RectF arcBounds;
    public Paint arcPaint;
    public float[] sweepAngles;//角度
    public float minAngle = 8f;//最小角度
    public float itemGapAngle = 6f;//间隙

    public int[] colors;

    public int circleColor = 0;

    public boolean shadowEnabled = false;

    public PercentCircleView(Context context) {
        this(context, null);
    }

    public PercentCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arcBounds = new RectF();
        arcPaint = new Paint();
        initFromAttributes(context, attrs, defStyleAttr);
    }

    public void setShadowEnable(boolean shadow) {
        this.shadowEnabled = shadow;
    }

    /**
     * Each share becomes value/sum*360; shares not above the minimum are raised to it and the
     * others are rescaled to fill what is left. For data {1, 99} and a minimum of 8, 3.6 becomes 8
     * and 356.4 becomes 356.4/356.4*(360-8) = 352, giving {8, 352}.
     */
    public static float[] computeAngles(float[] data, float angle) {
        float sum = 0;
        float sumAngle = 0;
        float newSum = 0;
        for (int i = 0; i < data.length; i++) {
            sum += data[i];
        }
        List<Float> datas = new ArrayList<>();

        for (int i = 0; i < data.length; i++) {
            float value = data[i] / sum * 360;
            if (value > angle) {
                datas.add(value);
                newSum += value;
            } else {
                datas.add(angle);
                sumAngle += angle;
            }
        }

        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i) > angle) {
                datas.set(i, datas.get(i) / newSum * (360 - sumAngle));
            }
        }
        float[] result = new float[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            result[i] = datas.get(i);
        }
        return result;

    }

    public int getItemColor(int i) {
        // 如果给的数据不够多，那循环利用已有的
        int index = i >= colors.length ? (i % colors.length) : i;
        // Forces full alpha, so any alpha given in colors is ignored.
        return colors[index] | 0xFF000000;
    }

    public final void initFromAttributes(Context context, AttributeSet attrs, int defStyle) {
        // Width defaults to 5 dp and the background color to 0, which is fully transparent.
        final TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.PercentCircleView, defStyle, defStyle);
        strokeWidth = arr.getDimension(R.styleable.PercentCircleView_circle_width, DensityUtils.dpToPx(5.0f));
        circleColor = arr.getColor(R.styleable.PercentCircleView_circle_color, 0);
        arr.recycle();

        arcPaint.setStrokeWidth(strokeWidth);
        // 线帽
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setAntiAlias(true);

        // 必须要设置成software以后才能显示阴影
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // The editor preview shows sample arcs, colors and shadow.
        if (isInEditMode()) {
            circleColor = 0xFF888888;
            this.sweepAngles = new float[]{180, 100, 80};
            this.colors = new int[]{0xFFFF0000, 0xFFFFFF00, 0xFF0000FF};
            setShadowEnable(true);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sweepAngles == null) {
            return;
        }
        float radius = DensityUtils.dpToPx(6.0f);
        // The stroke is centered on these bounds, so insetting by the full width keeps it, plus
        // some room for the shadow, inside the view.
        arcBounds.top = arcBounds.left = strokeWidth;
        arcBounds.right = getWidth() - strokeWidth;
        arcBounds.bottom = getHeight() - strokeWidth;

        // Canvas angles run clockwise from 3 o'clock, so 270 is the top of the circle.
        float start = 270;
        // 绘制底色
        arcPaint.setColor(circleColor);
        canvas.drawArc(arcBounds, 0, 360, false, arcPaint);

        for (int i = 0; i < sweepAngles.length; i++) {
            int color = getItemColor(i);
            arcPaint.setColor(color);
            if (shadowEnabled) {
                // The shadow uses the arc's own RGB at alpha 0x88.
                arcPaint.setShadowLayer(radius, 0, 0, 0x88000000 | (0x00FFFFFF & color));
            }

            // The gap is cut from the end of each arc while start still advances by the full
            // angle; round caps reach half a stroke width past each end, so the visible gap is
            // narrower than itemGapAngle.
            canvas.drawArc(arcBounds, start, sweepAngles[i] - itemGapAngle, false, arcPaint);
            start += sweepAngles[i];
        }
    }

    /**
     * Takes effect on the next redraw, since this does not invalidate the view.
     */
    public void setItemGapAngle(float gapAngle) {
        this.itemGapAngle = gapAngle;
    }

    public void setColor(int[] color) {
        this.colors = color;
    }

    /**
     * Reads minAngle at this moment, so setMinAngle must be called first to affect the result;
     * colors must also be set before the redraw this triggers.
     */
    public void setData(float[] data) {
        this.sweepAngles = computeAngles(data, this.minAngle);
        invalidate();
    }

    public void setMinAngle(float minAngle) {
        this.minAngle = minAngle;
    }
}
