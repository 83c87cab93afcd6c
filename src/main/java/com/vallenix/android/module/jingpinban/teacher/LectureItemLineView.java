/*
 * Draws a vertical dotted connector centred in the view, with one large dot at the top and then
 * small dots down to the bottom edge. Both kinds of dot share one Paint whose colour is switched
 * before each circle.
 */
package com.vallenix.android.module.jingpinban.teacher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.vallenix.android.module.jingpinban.R;

import unnamed.DensityUtils;

/**
 * 讲次连线的控件
 */
public class LectureItemLineView extends View {

    public Paint paint = new Paint();


    public static final int dotGap = DensityUtils.dp(2);
    public static final int largeDotGap = DensityUtils.dp(4);
    /**
     * Integer division halves the dp size: 15 px gives a radius of 7.
     */
    public static final int largeDotRadius = DensityUtils.dp(5) / 2;
    public static final int smallDotRadius = DensityUtils.dp(2) / 2;

    public LectureItemLineView(Context context) {
        super(context);
    }

    public LectureItemLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LectureItemLineView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void drawLargeDot(Canvas canvas, int x, int y) {
        // The colour is read from resources on every call, so once per dot on each draw.
        paint.setColor(getResources().getColor(R.color.jpb_teacher_lecture_item_dot_large));
        canvas.drawCircle(x, y, largeDotRadius, paint);
    }

    public final void drawSmallDot(Canvas canvas, int x, int y) {
        paint.setColor(getResources().getColor(R.color.jpb_teacher_lecture_item_dot_small));
        canvas.drawCircle(x, y, smallDotRadius, paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With radii 7 and 3 and gaps 12 and 6, the large dot is centred at 7 and small dots at
        // 29, 41, 53 and so on, each 12 px below the last.
        int x = getWidth() / 2;
        int height = getHeight();

        int drawY = 0;
        drawY += largeDotRadius;
        drawLargeDot(canvas, x, drawY);

        drawY += largeDotRadius;
        drawY += largeDotGap;

        // 绘制中间虚线的点
        while (drawY < height) {
            // A new dot starts whenever drawY is still below the height, so the last dot can be
            // partly clipped at the bottom.
            drawY += smallDotRadius;
            drawSmallDot(canvas, x, drawY);
            drawY += smallDotRadius;
            drawY += dotGap;
        }
    }
}
