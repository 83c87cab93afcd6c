/*
 * Draws a circular score gauge. It shows a scaled background bitmap, three concentric 270-degree
 * arc tracks with the innermost partly filled in proportion to score over maximum, the score
 * centred with its fraction in a smaller size, and a predicted-change line with an up or down
 * arrow below it. setData stores the values and requests a redraw. onDraw recomputes the centre
 * and every radius from the canvas size, then runs the background, ring and label passes in that
 * order, each reading geometry written just before it. One Paint is shared, so the ring and label
 * passes set the style, colour and size they need.
 */
package com.vallenix.android.ti.weeklyreport.ui.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.vallenix.android.ti.R;

import java.text.DecimalFormat;

import unnamed.DeviceInfo2;
import unnamed.DensityUtils;

public class CircleScoreChartView extends View {

    public Paint paint = new Paint();
    public double scoreValue;// 当前分
    public double maxScoreValue;// 满分
    public double changeValue;// 预测分变化值

    /**
     * The radii, centre and imageRadius are overwritten by onDraw on every frame, so values
     * assigned from outside do not survive a redraw.
     */
    public float outerRingRadius;
    public float middleRingRadius;//中环半径
    public float innerRingRadius;//内环半径
    public float centerX;
    public float centerY;
    /**
     * Angles run clockwise from the positive x axis: 135 plus 270 ends at 45, leaving a 90-degree
     * gap centred at the bottom.
     */
    public int startAngle = 135;
    public int sweepAngle = 270;

    /**
     * Converted to whole pixels once, when the view is constructed.
     */
    public int scoreTextSize = spToPixels(60);
    public int unitTextSize = spToPixels(30);
    public int labelTextSize = spToPixels(14);
    public int accentColor = Color.parseColor("#3C7CFC");
    public int labelColor = Color.parseColor("#3C464F");
    public int progressColor = Color.parseColor("#FFFFFF");
    /**
     * Track colours are white with their own alpha channels, drawn underneath the opaque white
     * progress arc.
     */
    public int innerTrackColor = Color.parseColor("#4CFFFFFF");
    public int middleTrackColor = Color.parseColor("#21FFFFFF");
    public int outerTrackColor = Color.parseColor("#0CFFFFFF");
    public float ringStrokeWidth = toPixels(10F);
    public float ringGap = toPixels(10F);

    public RectF arcRect = new RectF();
    /**
     * Field initialisers run after the super constructor, so getResources is already usable; the
     * bitmap is decoded once per view.
     */
    public Bitmap backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weekly_report_score_chart_circle_bg);//背景圆形
    public float imageRadius;
    /**
     * Adds anti-aliasing and bitmap filtering to the canvas so the scaled background and arcs draw
     * smoothly.
     */
    public PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public CircleScoreChartView(Context context) {
        super(context);
    }

    public CircleScoreChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleScoreChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Converts density-independent pixels to whole device pixels through DensityUtils.
     */
    public final int toPixels(float dp) {
        return DensityUtils.dpToPx(dp);
    }

    /**
     * Scales the bitmap so its width equals the image diameter, for example imageRadius 100 with a
     * 400-pixel bitmap gives scale 0.5, then places it 3dp below the centred square.
     */
    public final void drawBackground(Canvas canvas) {
        paint.setAntiAlias(true);
        float x = centerX - imageRadius;
        float y = centerY - imageRadius + toPixels(3F);
        float scale = imageRadius * 2 / backgroundBitmap.getWidth();

        Matrix matrix = new Matrix();
        matrix.setTranslate(x, y); // 设置平移到图片的左上角
        // preScale applies the scale to bitmap coordinates before the translation, so the offset
        // stays in view pixels and is not scaled.
        matrix.preScale(scale, scale);// 设置缩放
        // The filter stays on the canvas for the rings and text drawn after the bitmap.
        canvas.setDrawFilter(drawFilter);
        canvas.drawBitmap(backgroundBitmap, matrix, paint);
    }

    /**
     * Draws all three tracks as stroked, round-capped arcs that reuse arcRect, plus one progress
     * arc on the inner ring only.
     */
    public final void drawRings(Canvas canvas) {
        paint.setStrokeWidth(ringStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // 内环背景圆
        arcRect.left = centerX - innerRingRadius;
        arcRect.right = centerX + innerRingRadius;
        arcRect.top = centerY - innerRingRadius;
        arcRect.bottom = centerY + innerRingRadius;
        paint.setColor(innerTrackColor);
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, paint);
        // 内环进度
        paint.setColor(progressColor);
        // Sweep is proportional to the score: 60 of 100 gives 270 * 60 / 100 = 162 degrees, and
        // setData's clamp keeps it within the track.
        canvas.drawArc(arcRect, startAngle, (sweepAngle * (float) scoreValue) / ((float) maxScoreValue), false, paint);

        // 中环背景圆
        paint.setColor(middleTrackColor);
        arcRect.left = centerX - middleRingRadius;
        arcRect.right = centerX + middleRingRadius;
        arcRect.top = centerY - middleRingRadius;
        arcRect.bottom = centerY + middleRingRadius;
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, paint);

        // 外环背景圆
        paint.setColor(outerTrackColor);
        arcRect.left = centerX - outerRingRadius;
        arcRect.right = centerX + outerRingRadius;
        arcRect.top = centerY - outerRingRadius;
        arcRect.bottom = centerY + outerRingRadius;
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, paint);
    }

    /**
     * Draws the score centred on the gauge, then a smaller predicted-change line whose height
     * depends on imageRadius set in onDraw.
     */
    public final void drawScoreLabels(Canvas canvas) {
        paint.setColor(accentColor);
        paint.setStyle(Paint.Style.FILL);

        // At most one decimal is kept, so 87.36 becomes "87.4" and 90.0 becomes "90" with no
        // point.
        String scoreText = formatNumber(scoreValue);
        String integerPart = scoreText;
        String decimalPart = "";

        // 分离整数和小数部分
        if (scoreText.contains(".")) {
            integerPart = scoreText.substring(0, scoreText.indexOf("."));
            // The fractional part keeps its point: "87.4" splits into "87" and ".4".
            decimalPart = scoreText.substring(integerPart.length());
        }

        // 计算文本总宽度
        paint.setTextSize(unitTextSize);
        // Each part is measured at the size it is drawn with, so the combined width centres the
        // mixed-size text.
        float decimalWidth = paint.measureText(decimalPart);
        paint.setTextSize(scoreTextSize);
        float integerWidth = paint.measureText(integerPart);
        float totalTextWidth = decimalWidth + integerWidth;
        float startX = centerX - totalTextWidth / 2;

        // 计算分数文本基线
        float heightY = Math.abs(paint.ascent()) - paint.descent();
        float halfScoreHeight = heightY / 2;
        float scoreTextBaseline = centerY + halfScoreHeight;
        // 绘制分数主数字
        canvas.drawText(integerPart, startX, scoreTextBaseline, paint);
        // 绘制分数小数部分
        paint.setTextSize(unitTextSize);
        canvas.drawText(decimalPart, startX + integerWidth, scoreTextBaseline, paint);

        // 绘制预测分文本
        paint.setColor(labelColor);
        paint.setTextSize(labelTextSize);
        paint.setStyle(Paint.Style.FILL);

        String predictedLabel = "预测分";
        float predictedWidth = paint.measureText(predictedLabel);
        int changeColor;
        Bitmap arrowBitmap;
        String changeText;
        // Zero counts as a rise and shows "+0" with the up arrow; negative values keep their own
        // minus sign from formatNumber.
        if (changeValue >= 0) {
            // Both arrow bitmaps are decoded again on every draw.
            arrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.week_report_arrow_up);
            changeColor = Color.parseColor("#FF6619");
            changeText = "+" + formatNumber(changeValue);
        } else {
            arrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.week_report_arrow_down);
            changeColor = Color.parseColor("#3C7CFC");
            changeText = formatNumber(changeValue);
        }

        // Measured at labelTextSize, the same size the label and change text are drawn with.
        float changeWidth = paint.measureText(changeText);
        float totalTextWidth2 = predictedWidth + arrowBitmap.getWidth() + changeWidth;
        float startX2 = centerX - totalTextWidth2 / 2;

        // 计算预测分文本基线位置
        heightY = Math.abs(paint.ascent()) - paint.descent();
        // Places the label 40 percent of the way through the space between the score text and the
        // circle's edge: centerY 200, half score height 30, imageRadius 150, label height 14 gives
        // 200 + 30 + 0.4 * 106 + 7 = 279.4.
        float predictedLabelY = centerY + halfScoreHeight + (imageRadius - halfScoreHeight - heightY) * 0.4f + heightY / 2;
        canvas.drawText(predictedLabel, startX2, predictedLabelY, paint);
        // 绘制变化值箭头
        float x1 = startX2 + predictedWidth;
        // The arrow starts 5dp after the label, with its bottom 5dp above the text baseline.
        canvas.drawBitmap(arrowBitmap, x1 + toPixels(5F), predictedLabelY - arrowBitmap.getHeight() - toPixels(5F), paint);
        // 绘制变化值文本
        paint.setColor(changeColor);
        canvas.drawText(changeText, x1 + toPixels(5F) + arrowBitmap.getWidth(), predictedLabelY, paint);
    }


    /**
     * "#.#" drops a trailing zero and a new formatter is built on each call.
     */
    public final String formatNumber(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        return decimalFormat.format(value);
    }

    /**
     * Converts scale-independent pixels with the shared display metrics and truncates the result
     * to an int.
     */
    public final int spToPixels(float sp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp,
                DeviceInfo2.getInstance().getDisplayMetrics()
        );
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Integer division happens before the float conversion, so an odd width of 301 gives 150.
        centerX = canvas.getWidth() / 2;
        centerY = canvas.getHeight() / 2;
        float baseRadius = (Math.min(canvas.getWidth(), canvas.getHeight()) / 2);
        float maxStrokeWidth = ringStrokeWidth / 2;//描边宽度
        // Radii mark stroke centres; each step inward subtracts one full stroke plus the gap. A
        // 600-pixel canvas with a 20-pixel stroke and gap gives 300, outer 290, middle 250, inner
        // 210, image 210.
        outerRingRadius = baseRadius - maxStrokeWidth;
        middleRingRadius = outerRingRadius - maxStrokeWidth * 2 - ringGap;
        innerRingRadius = middleRingRadius - maxStrokeWidth * 2 - ringGap;
        imageRadius = innerRingRadius + maxStrokeWidth * 2 - ringGap;

        // The background goes first so the rings and labels paint over it.
        this.drawBackground(canvas);
        this.drawRings(canvas);
        this.drawScoreLabels(canvas);
    }

    /**
     * Negative inputs are ignored and the previous values kept; a score above the maximum is
     * clamped, so setData(120, 100, x) stores 100.
     */
    public void setData(double score ,double maxScore ,double changeValue){
        if(score <0 || maxScore <0){
            return;
        }
        this.scoreValue = score > maxScore ? maxScore : score ;
        this.maxScoreValue = maxScore;
        this.changeValue = changeValue;
        requestLayout();
        invalidate();
    }
}
