/*
 * Custom view that draws a 270-degree ring: a faint full track, with a coloured arc over it whose
 * sweep scales with progress. setProgress clamps the value and redraws. animateProgress drives
 * setProgress through a ValueAnimator and cancels any earlier run first; detaching also cancels
 * it, so the view stops updating once off screen. On every draw, onDraw fits the largest centred
 * square inside the padding.
 */
package com.vallenix.android.app.ui.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * An open arc (270 degrees, gap at the bottom) whose coloured part shows a progress from 0 to 1,
 * e.g. the score over the full score in a report.
 */
public class ArcProgressView extends View {

    /**
     * Angles run clockwise from 3 o'clock. The arc starts at 135, the lower left, and a 270-degree
     * sweep ends at 405 (the same as 45), the lower right, which leaves a 90-degree gap at the
     * bottom.
     */
    public static final float START_ANGLE = 135f;
    public static final float SWEEP_ANGLE = 270f;

    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcRect = new RectF();
    public float progress;
    public ValueAnimator animator;

    public ArcProgressView(Context context) {
        this(context, null);
    }

    public ArcProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 8 dp converted to pixels; on a screen with density 3, the stroke is 24 px.
        float strokeWidth = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(strokeWidth);
        // The track uses the progress colour at low alpha: 0x1F out of 0xFF, about 12%.
        trackPaint.setColor(0x1F3C7CFC);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(Color.parseColor("#3C7CFC"));
    }

    /**
     * Progress is clamped to 0..1.
     */
    public void setProgress(float progress) {
        // Clamping keeps the sweep between 0 and 270 degrees; 1.3 draws as 1, and -0.2 draws as 0.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void animateProgress(float from, float to, long duration) {
        if (animator != null) {
            animator.cancel();
        }
        // from and to are not clamped, but every frame goes through setProgress, so out-of-range
        // values are clamped as they are applied.
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> setProgress((float) animation.getAnimatedValue()));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops update callbacks that would otherwise keep invalidating a detached
        // view.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke width keeps the stroke inside the square; without it, half
        // the stroke would be clipped at the edges.
        float inset = trackPaint.getStrokeWidth() / 2;
        // Example: a 300×200 view without padding gives size 200, left 50 and top 0; with an 8 px
        // stroke, the arc rectangle runs from 54,4 to 246,196.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        arcRect.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        if (progress > 0) {
            // At progress 0.5 the sweep is 135 degrees, so the coloured arc ends at the top of the
            // ring.
            canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * progress, false, progressPaint);
        }
    }
}
