/*
 * Draws a donut chart from a list of PieData. Each slice is a filled wedge sized by its item's
 * share of the total, starting at the top and running clockwise, and a white circle drawn over the
 * centre leaves a ring ringWidth thick. onDraw draws nothing until setPieDataList supplies a list.
 * It then sets the centre before drawPieSlices computes radius, which drawInnerCircle needs for
 * the hole, so the two calls must keep their order.
 */
package com.vallenix.android.ti.weeklyreport.ui.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.List;

import unnamed.PieData;
import unnamed.DensityUtils;

public class PieChartView extends View {

    public Paint paint = new Paint();
    public float radius;
    public float holeRadius;
    public float centerX;//饼图X
    public float centerY;//饼图Y
    public float ringWidth = DensityUtils.dpToPx(35);
    public List<PieData> pieDataList;
    /**
     * -90 degrees is twelve o'clock; sweeps run clockwise from there.
     */
    public int startAngle = -90;

    public PieChartView(Context context) {
        super(context);
    }

    public PieChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 绘制中心空白圆
    public final void drawInnerCircle(Canvas canvas) {
        paint.setColor(Color.parseColor("#FFFFFF"));
        RectF oval = new RectF();
        // The hole is the pie radius minus the ring width: radius 150 and width 105 pixels leave
        // 45.
        holeRadius = radius - ringWidth;
        oval.left = centerX - holeRadius;
        oval.right = centerX + holeRadius;
        oval.top = centerY - holeRadius;
        oval.bottom = oval.top;
        canvas.drawCircle(centerX, centerY, holeRadius, paint);
    }


    public final void drawPieSlices(Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Uses the view's own width and height for the radius, half of the shorter side.
        radius = (Math.min(getWidth(), getHeight()) / 2);
        RectF oval = new RectF();
        oval.left = centerX - radius;
        oval.right = centerX + radius;
        oval.top = centerY - radius;
        oval.bottom = centerY + radius;
        //计算总值
        float totalValue = 0;
        for (PieData pieData : pieDataList) {
            totalValue += pieData.getValue();
        }

        // 绘制每个扇形
        float currentStartAngle = startAngle;
        for (PieData pieDataItem : pieDataList) {
            // Each sweep is its share of 360: values 1, 1 and 2 give a total of 4 and sweeps of
            // 90, 90 and 180.
            float sweepAngle = ((float) pieDataItem.getValue() * 360) / totalValue;
            paint.setColor(pieDataItem.getColor());
            // 绘制扇形
            canvas.drawArc(
                    oval,
                    currentStartAngle,
                    sweepAngle,
                    true,
                    paint
            );

            // Each slice starts where the previous one ended.
            currentStartAngle += sweepAngle;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pieDataList == null) {
            return;
        }
        centerX = canvas.getWidth() / 2;
        centerY = canvas.getHeight() / 2;
        this.drawPieSlices(canvas);
        this.drawInnerCircle(canvas);
    }

    /**
     * Stores the list and schedules a redraw.
     */
    public void setPieDataList(List<PieData> value){
        pieDataList = value;
        requestLayout();
        invalidate();
    }
}
