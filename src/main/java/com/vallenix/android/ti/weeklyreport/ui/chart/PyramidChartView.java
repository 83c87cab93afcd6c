/*
 * Draws a pyramid image scaled to fit between fixed paddings and marks a value on it with a
 * horizontal leader line ending in a rounded badge that shows the number. setData clamps current
 * to max and requests a redraw. onDraw recomputes scale, position and pointerX through
 * computeLayout, then draws the badge and finally the image, so the image covers any part of the
 * line it overlaps. The line's height follows current over max from the image top, and its right
 * end moves left along a slope as the value grows.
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

import unnamed.DeviceInfo2;
import unnamed.DensityUtils;

public class PyramidChartView extends View {

    public float pyramidWidth;
    public float pyramidHeight;
    public int maxValue;
    public int currentValue;
    public float pointerX;
    public int verticalPadding = toPixels(15F);
    public int leftPadding = toPixels(90F);
    public int rightPadding = toPixels(30F);
    /**
     * Starting positions only; computeLayout recentres the image on every draw.
     */
    public float imageX = leftPadding;
    public float imageY = verticalPadding;
    /**
     * Decoded once when the view is constructed.
     */
    public Bitmap pyramidBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.weekly_report_pyramid);//金字塔
    public Paint paint = new Paint();
    public float scale = 1.0f;// 缩放比例
    public PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public int labelTextColor = Color.parseColor("#FFFFFF");
    public int labelTextSize = spToPixels(14);
    public int badgeColor = Color.parseColor("#3C7CFC");
    public int lineWidth = toPixels(1F);
    /**
     * The leader line shrinks from the maximum at the top to the minimum at the bottom as the
     * value grows.
     */
    public int lineMaxLength = toPixels(100F); // 最大线长度
    public int lineMinLength = toPixels(10F);  // 最小线长度

    public PyramidChartView(Context context) {
        super(context);
    }

    public PyramidChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PyramidChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fits the bitmap into the padded area without distortion and centres it: a 240x300 area and a
     * 480x400 bitmap give min(0.5, 0.75) = 0.5, a 240x200 image and 50 extra pixels above it.
     */
    public final void computeLayout(Canvas canvas) {
        // 计算缩放比例以适应视图
        scale = Math.min(
                (float) (canvas.getWidth() - leftPadding - rightPadding) / pyramidBitmap.getWidth(),
                (float) (canvas.getHeight() - (verticalPadding * 2)) / pyramidBitmap.getHeight()
        );
        pyramidWidth = pyramidBitmap.getWidth() * scale;
        pyramidHeight = pyramidBitmap.getHeight() * scale;

        imageX = leftPadding + (canvas.getWidth() - leftPadding - rightPadding - pyramidWidth) / 2;
        imageY = verticalPadding + (canvas.getHeight() - (verticalPadding * 2) - pyramidHeight) / 2;

        // The x where the leader line ends when the value is zero, at the top of the image.
        pointerX = imageX + pyramidWidth * 0.6284f;
    }

    public final int toPixels(float dp) {
        return DensityUtils.dpToPx(dp);
    }

    public final void drawPyramidImage(Canvas canvas) {
        Matrix matrix = new Matrix();
        matrix.setTranslate(imageX, imageY);
        matrix.preScale(scale, scale);
        canvas.setDrawFilter(drawFilter);
        canvas.drawBitmap(pyramidBitmap, matrix, paint);
    }

    public final void drawValueBadge(Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(badgeColor);

        //计算线和起始坐标
        float percent = (float) currentValue / maxValue;
        float dynamicLineLength = lineMaxLength - (lineMaxLength - lineMinLength) * percent;
        // Moving down by y moves the end left by y divided by tan 61 degrees, a slope 29 degrees
        // off vertical.
        double tanValue = Math.tan(Math.toRadians(90 - 29));
        // With pyramidHeight 200 and percent 0.3 the end sits 60 / 1.804, about 33 pixels, left of
        // pointerX.
        float lineX2 = pointerX - (float) (pyramidHeight * percent / tanValue);// 线终点X
        float lineX1 = lineX2 - dynamicLineLength;// 线起点X
        float lineY = imageY + pyramidHeight * percent;// 线Y坐标
        // 绘制线
        canvas.drawLine(lineX1, lineY, lineX2, lineY, paint);

        // 绘制标注
        float badgeY = lineY + (lineWidth / 2);
        float radius = toPixels(22);
        float strokeWidth = toPixels(5);
        float horizontalPadding = toPixels(10F);
        paint.setTextSize(labelTextSize);
        float textWidth = paint.measureText(String.valueOf(currentValue));
        float textHeight = Math.abs(paint.ascent()) - paint.descent();// 使用 ascent() 和 descent() 获取文本高度
        // Text starts one padding left of the line start; the rectangle adds another padding on
        // each side, so its right edge meets lineX1.
        float badgeTextX = lineX1 - textWidth - horizontalPadding;
        float badgeTextY = badgeY + textHeight / 2;
        // 绘制标注矩形背景
        RectF rect = new RectF();
        rect.left = badgeTextX - horizontalPadding;
        rect.right = badgeTextX + textWidth + horizontalPadding;
        // The rectangle is centred on the line: half the text height plus strokeWidth above and
        // below badgeY.
        rect.top = badgeY - (textHeight / 2) - strokeWidth;
        rect.bottom = badgeTextY + strokeWidth;
        paint.setColor(badgeColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // 绘制标注文字
        paint.setColor(labelTextColor);
        canvas.drawText(
                String.valueOf(currentValue),
                badgeTextX,
                badgeTextY,
                paint
        );
    }

    /**
     * Converts scale-independent pixels with the shared display metrics, truncated to an int.
     */
    public final int spToPixels(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, DeviceInfo2.getInstance().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.computeLayout(canvas);
        this.drawValueBadge(canvas);
        this.drawPyramidImage(canvas);
    }

    /**
     * Negative inputs are ignored and the previous values kept; current above max is clamped to
     * max, so the badge never goes below the image's bottom.
     */
    public void setData(int current, int max){
        if(current < 0 || max < 0){
            return;
        }
        this.currentValue = current > max ? max : current;
        this.maxValue = max;
        requestLayout();
        invalidate();
    }
}
