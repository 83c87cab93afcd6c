/*
 * Drops a given number of copies of one image resource over this layout. Each copy is added
 * invisible and, once laid out, gets its own ValueAnimator driven by a BezierEvaluator; all
 * evaluators in a batch share one Random. Each animator shows its view when it starts and removes
 * it when it ends, counting ends in finishedCount. When that count reaches the requested number,
 * onFinishListener runs. BezierEvaluator calls clampToWidth and reads the stored screen size to
 * build each path.
 */
package com.vallenix.android.moment.effect.fallingview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.Random;

import unnamed.ScreenUtils;

/**
 * 给指定View加上不断下落的View
 */

public class FallingView extends FrameLayout {
    /**
     * Screen size is read once at construction; BezierEvaluator uses the width as the random x
     * range and the height as the fall distance.
     */
    public int screenWidth;
    public int screenHeight;
    //已经播放完的图标数量
    public int finishedCount;
    //播放完毕后的监听
    public Runnable onFinishListener;

    public FallingView(Context context) {
        this(context, null);
    }

    public FallingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
        finishedCount = 0;
    }

    /**
     * start falling at this View, position based on itself
     *
     * @param resourceId bitmap resource
     * @param number     number of bitmaps to falling
     */
    public void startFalling(int resourceId, final int number) {
        final Random random = new Random();

        // Reset so that the end check compares only this batch's finishes against number. With
        // number 0 no animator ends, so the listener never runs.
        finishedCount = 0;
        for (int i = 0; i < number; i++) {
            final ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(resourceId);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            addView(imageView);
            imageView.setVisibility(INVISIBLE);
            
            //等待imageView被布置好了才能获取宽高开始动画，防止获取到的宽高为0
            final int finalI = i;
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    // The evaluator is created inside the posted runnable so that getWidth and
                    // getHeight in its constructor see the laid-out size.
                    ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(FallingView.this, random, imageView), (PointF) null);
                    valueAnimator.setTarget(imageView);
                    // Later copies take longer: copy 0 lasts 1500 ms and copy 4 lasts 1900 ms.
                    valueAnimator.setDuration(1500 + finalI * 100);
                    valueAnimator.setInterpolator(new AccelerateInterpolator());
                    valueAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            imageView.setVisibility(VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Each copy removes itself, so the layout holds no leftover views once
                            // the batch ends.
                            removeView(imageView);
                            finishedCount++;
                            // Only the animator that brings the count up to number triggers the
                            // listener; a null listener is skipped.
                            if (finishedCount == number && onFinishListener != null) {
                                onFinishListener.run();
                            }
                        }
                    });

                    valueAnimator.start();
                }
            });


        }
    }

    /**
     * 防止View出界显示异常
     */
    public final int clampToWidth(int originalX, int width) {
        // Only the right edge is clamped. With screenWidth 1080 and width 100, an x of 1050
        // becomes 980, while smaller values pass unchanged; a view wider than the screen gives a
        // negative x.
        if (originalX > screenWidth - width) {
            originalX = screenWidth - width;
        }
        return originalX;
    }

    public void setOnFinishListener(Runnable onFinishListener) {
        this.onFinishListener = onFinishListener;
    }
}
