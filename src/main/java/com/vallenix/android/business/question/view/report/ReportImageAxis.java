/*
 * Draws dashed horizontal gridlines, each labelled with its tick value, for a scale from 0 to
 * maxValue into a cached bitmap, then copies that bitmap to the screen. setMaxValue computes the
 * ticks with generateTicks, drops the cache and invalidates. onDraw renders again whenever the
 * cache is missing or the view size has changed. The line and label colours are resource ids,
 * taken from XML attributes or code defaults and resolved at render time. Nothing is drawn while
 * maxValue is 0 or negative.
 */
package com.vallenix.android.business.question.view.report;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.vallenix.android.business.question.R;
import com.vallenix.android.common.util.ImageUtils;

import unnamed.DimenUtils;
import unnamed.GaussianUtils;

// a quick vertical y-axis image render
public class ReportImageAxis extends View {
    /**
     * Both hold colour resource ids, not colour values; renderBitmap resolves them through
     * getResources().getColor.
     */
    public int coordColor;
    public int axisColor;
    public final int dashLength = DimenUtils.dpToPx(4);
    public final int gapLength = DimenUtils.dpToPx(3);

    /**
     * A value of 0 or below makes onDraw skip drawing; set it only through setMaxValue so the
     * ticks and cache stay in step.
     */
    public int maxValue;
    public int[] tickValues;
    public Paint paint;
    public Bitmap bitmap;
    public Path path;

    public ReportImageAxis(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        readAttributes(context, attrs);
    }


    public ReportImageAxis(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        readAttributes(context, attrs);
    }

    /**
     * No attributes exist here, so the default colour ids are assigned directly instead of through
     * readAttributes.
     */
    public ReportImageAxis(Context context) {
        super(context);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        coordColor = R.color.report_trend_coord;
        axisColor = R.color.report_trend_axis;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        tickValues = generateTicks(maxValue);
        // Dropping the cached bitmap makes the next onDraw render the new ticks.
        bitmap = null;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maxValue <= 0) {
            return;
        }
        if (bitmap == null || bitmap.getWidth() != getWidth()
                || bitmap.getHeight() != getHeight()) {
            renderBitmap(getWidth(), getHeight());
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
    }

    public final void renderBitmap(int w, int h) {
        // The old bitmap is recycled before it is replaced.
        ImageUtils.recycleBitmap(bitmap);
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int axisW = getResources().getColor(coordColor);
        int axisColor = getResources().getColor(this.axisColor);

        final int topMargin = GaussianUtils.sizeSmallPx;
        // lineH is the height between sizeSmallPx at the top and sizeMediumPx kept free at the
        // bottom.
        final int lineH = h - GaussianUtils.sizeMediumPx - topMargin;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);

        paint.setTextSize(getContext().getResources().getDimension(
                R.dimen.text_small));

        int count = tickValues.length;
        int left = 0;
        final int yPadding = DimenUtils.dpToPx(10);
        final int paddingLeft = DimenUtils.dpToPx(1);
        DashPathEffect effects = new DashPathEffect(new float[]{
                dashLength, gapLength}, 0);
        path.reset();
        for (int i = 0; i < count; ++i) {
            // Integer arithmetic maps tick 0 to the bottom and maxValue to the top, e.g. lineH
            // 200, maxValue 100 and tick 20 give 200 * 80 / 100 = 160 px below topMargin;
            // remainders are truncated.
            float y = topMargin + lineH * (maxValue - tickValues[i])
                    / maxValue;

            paint.setColor(axisColor);
            // path is not reset between lines, so each drawPath also draws every line added before it.
            path.moveTo(left, y);
            path.lineTo(w, y);
            paint.setPathEffect(effects);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);

        }

        // A second pass draws the labels over the lines, with the dash effect removed, 10 dp above
        // each line and 1 dp from the left.
        for (int i = 0; i < count; ++i) {
            float y = topMargin + lineH * (maxValue - tickValues[i])
                    / maxValue;
            paint.setColor(axisW);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(String.valueOf(tickValues[i]), left
                    + paddingLeft, y - yPadding, paint);
        }
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ReportImageAxis, 0, 0);
        coordColor = a
                .getResourceId(R.styleable.ReportImageAxis_coordColor, R.color.report_trend_coord);
        axisColor = a.getResourceId(R.styleable.ReportImageAxis_axisColor,
                R.color.report_trend_axis);
        a.recycle();

        // The layout editor gets a sample scale of 100 so the preview shows ticks.
        if (this.isInEditMode()) {
            setMaxValue(100);
        }
    }

    /**
     * The step is a fifth of the maximum using integer division. For maxValue below 5 the step is
     * 0, and generateTicks then uses a step of 1 instead.
     */
    public static int tickStep(int maxValue) {
        return maxValue / 5;
    }

    /**
     * Examples: 100 gives step 20 and ticks 0,20,40,60,80,100; 23 gives step 4, count round(5.75)
     * + 1 = 7 and ticks 0,4,8,12,16,20,23; 3 gives step 1 and ticks 0,1,2,3; 0 gives [0].
     */
    public static int[] generateTicks(int maxValue) {
        int ydiv = tickStep(maxValue);
        if (ydiv == 0) {
            ydiv = 1;
        }
        // Rounding can leave the last regular tick above maxValue, so the last slot is always
        // overwritten with maxValue itself.
        int count = Math.round(maxValue / (float) ydiv) + 1;
        int[] yTicks = new int[count];
        for (int i = 0; i < count - 1; ++i) {
            yTicks[i] = ydiv * i;
        }
        if (count > 0) {
            yTicks[count - 1] = maxValue;
        }
        return yTicks;
    }
}
