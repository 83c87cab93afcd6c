/*
 * Draws a horizontal pill-shaped progress bar: a full-width rounded track in a fixed color, then a
 * rounded fill whose width is the view width times progress, painted with a left-to-right
 * gradient. animateProgress drives progress through an ObjectAnimator. The animator's property
 * setter stores each value and requests a redraw, so onDraw paints the latest animated value. The
 * gradient is rebuilt in onSizeChanged to span the current width, and onDraw creates it if none
 * exists yet.
 */
package com.vallenix.android.shenlun.trainingcamp.report;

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

import com.vallenix.android.shenlun.trainingcamp.R;

public class CapacityProgressView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final RectF bounds = new RectF();

    /**
     * Fraction of the width that is filled. The fill is the width times this value, so values
     * belong in 0 to 1 and the caller caps them.
     */
    public float progress = 0;

    /**
     * Spans the whole view width, so a partial fill shows only the start of the color range.
     */
    public LinearGradient gradient;

    public CapacityProgressView(Context context) {
        super(context);
    }

    public CapacityProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CapacityProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void animateProgress(float from, float to, Runnable onEnd) {
        progress = from;
        // The property keeps no state of its own. Reads and writes go straight to the progress
        // field, and each write schedules a redraw.
        ObjectAnimator progressAnimator = ObjectAnimator.ofFloat(this, new Property<CapacityProgressView, Float>(Float.class, "") {
            @Override
            public Float get(CapacityProgressView object) {
                return progress;
            }

            @Override
            public void set(CapacityProgressView object, Float value) {
                progress = value;
                postInvalidate();
            }
        }, from, to);
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onEnd.run();
            }
        });
        // The duration is 300 ms per third of the range, with 300 ms as the floor. From 0.2 to 0.8
        // the range is 0.6, times 3 gives 1.8, so 540 ms. From 0.5 to 0.6 the factor is 0.3,
        // raised to 1, so 300 ms.
        progressAnimator.setDuration((long) (300 * Math.max(1, Math.abs(from - to) * 3)));
        progressAnimator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the height makes both ends fully round.
        float h = getHeight(), radius = h / 2;
        // Reset clears the shader set on the previous pass, so the track is drawn in its plain
        // color.
        paint.reset();
        paint.setColor(0xffedeff5);
        bounds.set(0, 0, getWidth(), h);
        canvas.drawRoundRect(bounds, radius, radius, paint);

        paint.setColor(0xffedeff5);
        if (gradient == null) {
            gradient = new LinearGradient(0, 0, getWidth(), 0, getResources().getColor(R.color.shenlun_camp_capcity_progress_start), getResources().getColor(R.color.shenlun_camp_capcity_progress_end), Shader.TileMode.CLAMP);
        }
        paint.setShader(gradient);
        bounds.set(0, 0, getWidth() * progress, h);
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        gradient = new LinearGradient(0, 0, w, 0, getResources().getColor(R.color.shenlun_camp_capcity_progress_start), getResources().getColor(R.color.shenlun_camp_capcity_progress_end), Shader.TileMode.CLAMP);
    }
}
