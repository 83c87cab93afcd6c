/*
 * Builds one random falling path per view. The constructor picks a start just above the top edge
 * and an end on the bottom edge, each at a random x kept on screen, plus two control points
 * between them. evaluate passes t and those four points to BezierUtil.calculate and ignores the
 * animator's own start and end values.
 */
package com.vallenix.android.moment.effect.fallingview;

import android.animation.TypeEvaluator;
import android.graphics.PointF;
import android.widget.ImageView;

import java.util.Random;

import unnamed.BezierUtil;

/**
 * 计算贝塞尔曲线的各值
 */

public class BezierEvaluator implements TypeEvaluator {

    public int startX, startY;
    public int controlX1, controlY1;
    public int controlX2, controlY2;
    public int endX, endY;

    public BezierEvaluator(FallingView fallingView, Random random, ImageView view) {
        startX = fallingView.clampToWidth(random.nextInt(fallingView.screenWidth), view.getWidth());
        // Starting one view-height above the top keeps the view out of sight when the path begins.
        startY = -view.getHeight();

        endX = fallingView.clampToWidth(random.nextInt(fallingView.screenWidth), view.getWidth());
        endY = fallingView.screenHeight;
        //将控制点放在终点和起点到中间位置

        controlX1 = (startX + endX) / 2;
        controlY1 = endY / 3;

        controlX2 = (controlX1 + endX) / 2;
        controlY2 = endY / 3 * 2;

    }



    @Override
    public Object evaluate(float t, Object startValue, Object endValue) {
        PointF start = new PointF(startX, startY);
        PointF control1 = new PointF(controlX1, controlY1);
        PointF control2 = new PointF(controlX2, controlY2);
        PointF end = new PointF(endX, endY);
        return BezierUtil.calculate(t, start, control1, control2, end);
    }
}
