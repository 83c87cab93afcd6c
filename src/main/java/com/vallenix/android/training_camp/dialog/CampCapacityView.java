/*
 * Draws a rounded horizontal progress bar: a light grey full-width track and, on top, a
 * left-to-right blue gradient fill whose width is the view width times progress. animateProgress
 * drives progress through an ObjectAnimator whose property setter stores each value and requests a
 * redraw, so every animation frame reaches onDraw. onSizeChanged rebuilds the gradient so that it
 * spans the current width.
 */
package com.vallenix.android.training_camp.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;

import androidx.annotation.Nullable;

public class CampCapacityView extends View {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fraction of the width that is filled; onDraw multiplies it by getWidth(), so 0.5 fills half
     * the bar.
     */
    public float progress;
    public RectF rectF = new RectF();
    public LinearGradient gradient;

    public CampCapacityView(Context context) {
        super(context);
    }

    public CampCapacityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CampCapacityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void animateProgress(float begin, float end, final Runnable animEnd) {
        progress = begin;
        // duration scales with the distance to animate, at least 300ms
        float count = Math.max(1f, Math.abs(begin - end) * 3);
        // The anonymous property is bound to this view's progress field, and its setter's
        // postInvalidate is what turns each animated value into a redraw.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, new Property<CampCapacityView, Float>(Float.class, "") {
            @Override
            public Float get(CampCapacityView object) {
                return progress;
            }

            @Override
            public void set(CampCapacityView object, Float value) {
                progress = value;
                postInvalidate();
            }
        }, begin, end);
        ofFloat.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Runs the caller's completion callback; Android also calls onAnimationEnd when
                // the animator is cancelled.
                animEnd.run();
            }
        });
        // Animating from 0 to 0.5 gives count 1.5 and 450 ms; from 0 to 0.2 gives 0.6, which is
        // raised to 1, so 300 ms.
        ofFloat.setDuration((long) (count * 300));
        ofFloat.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        paint.reset();
        paint.setColor(0xffedeff5);
        rectF.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        paint.setColor(0xffedeff5);
        // Built here only if onSizeChanged has not yet supplied one. Both span the full width with
        // the same colours, so the fill shows whatever part of the gradient lies under it.
        if (gradient == null)
            gradient = new LinearGradient(0, 0, getWidth(), 0, 0xff3dbeff, 0xff3d8dfc, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        // Uses the same radius as the track, half the height, so both ends of the fill are
        // semicircular.
        rectF.set(0, 0, getWidth() * progress, getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        gradient = new LinearGradient(0, 0, w, 0, 0xff3dbeff, 0xff3d8dfc, Shader.TileMode.CLAMP);
    }
}
