/*
 * Draws the weekday labels Monday through Sunday, each centred in one of seven equal columns, in
 * grey 10sp text.
 */
package com.vallenix.android.module.jingpinban.calendar.view;

import static unnamed.DensityUtils.sp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class WeekBarView extends View {

    /**
     * The order starts on Monday, matching the Monday-first columns that JpbCalendarView uses.
     */
    public final static String[] weekDayLabels = new String[] {"一", "二", "三", "四", "五", "六", "日"};

    public Paint paint = new Paint();

    public WeekBarView(Context context) {
        this(context, null);
    }

    public WeekBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public WeekBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(Color.parseColor("#AEB6C2"));
        paint.setTextSize(sp(10));

        float height = getHeight();
        // Float division, so the columns fill the full width with no leftover pixels.
        float dayWidth = getWidth() / 7f;

        for (int i = 0, length = weekDayLabels.length; i < length; i++) {
            float textLength = paint.measureText(weekDayLabels[i]);
            float x = dayWidth * i + dayWidth / 2f - textLength / 2f;
            // Offsetting the vertical centre by half of |ascent + descent| centres the glyphs
            // vertically. The value is the same for every label.
            float y = height / 2f + Math.abs(paint.descent() + paint.ascent()) / 2;
            canvas.drawText(weekDayLabels[i], x, y, paint);
        }
    }
}
