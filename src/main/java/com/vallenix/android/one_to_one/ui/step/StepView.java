/*
 * Draws a horizontal row of step icons joined by line segments, all taken from a StepStyle. Every
 * constructor installs a default style, and setStyle swaps it and schedules a redraw. onDraw
 * paints the segments first and the icons second, so the icons cover the segment ends. Each
 * stepTypes entry picks its own icon, while currentStep together with those types picks each
 * segment's drawable.
 */
package com.vallenix.android.one_to_one.ui.step;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.vallenix.android.one_to_one.R;
import unnamed.DimenUtils;

/**
 * 步骤条
 */
public class StepView extends View {

    /**
     * Holds the data and drawables that onDraw reads. Its setters only assign, so changing a style
     * already on screen does not redraw until setStyle or an invalidate call.
     */
    public static class StepStyle {
        public int[] stepTypes; // 每一步的状态
        public int currentStep; // 当前第几步
        public int stepSize; // 步骤图标的大小
        public Drawable lineDoneDrawable; // 线，显示完成状态
        public Drawable lineOffDrawable; // 线，不显示完成状态
        public Drawable lockedDrawable; // 步骤，处于锁定状态（未完成）
        public Drawable finishedDrawable; // 步骤，处于完成状态
        public Drawable focusDrawable; // 步骤，处于进行状态

        public void setCurrentStep(int currentStep) {
            this.currentStep = currentStep;
        }

        public void setStepTypes(int[] stepTypes) {
            this.stepTypes = stepTypes;
        }
    }

    public StepStyle style;


    public StepView(Context context) {
        super(context);
        initStyle();
    }

    public StepView(Context context,
                    @Nullable
                            AttributeSet attrs) {
        super(context, attrs);
        initStyle();
    }

    public StepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle();
    }

    /**
     * Builds the preview style: five steps of types 3, 3, 2, 1, 1 with currentStep 3 and an icon
     * size of DimenUtils.dp(32).
     */
    public static StepStyle createDefaultStyle(Resources resources) {
        StepStyle style = new StepStyle();
        style.setCurrentStep( 3);
        style.setStepTypes(new int[]{3, 3, 2, 1, 1});
        style.stepSize = DimenUtils.dp(32);
        style.focusDrawable = resources.getDrawable(R.drawable.o2o_step_focus);
        style.finishedDrawable = resources.getDrawable(R.drawable.o2o_step_finished);
        style.lockedDrawable = resources.getDrawable(R.drawable.o2o_step_locked);
        style.lineDoneDrawable = resources.getDrawable(R.drawable.o2o_step_line_done);
        style.lineOffDrawable = resources.getDrawable(R.drawable.o2o_step_line_off);
        return style;
    }

    public final void initStyle() {
        style = createDefaultStyle(getResources());
    }

    public void setStyle(StepStyle style) {
        this.style = style;
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (style == null) {
            return;
        }
        int step;
        int stepSize = style.stepSize;
        // Spreads the steps evenly across the padded width less one icon. With fewer than two
        // steps the divisor is one. Example: 360 px wide, no padding, 32 px
        // icons and 5 steps give (360 - 32) / 4 = 82 px per segment.
        int lineWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - stepSize) / Math.max(1, style.stepTypes.length - 1);
        // Segment step runs from the centre of icon step - 1 to the centre of icon step, so n
        // steps give n - 1 segments. A segment is drawn off only when step is past currentStep and
        // its type is not 3. With the default style, segments 1 to 3 are done and segment 4 is
        // off.
        for (step = 1; step < style.stepTypes.length; step++) {
            Drawable drawable;
            if (step >= style.currentStep + 1 && style.stepTypes[step] != 3) {
                if (step > style.currentStep) {
                    drawable = style.lineOffDrawable;
                } else {
                    drawable = style.lineDoneDrawable;
                }
            } else {
                drawable = style.lineDoneDrawable;
            }
            int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2 - drawable.getIntrinsicHeight() / 2;
            // With no padding, 82 px segments and 32 px icons, segment 1 spans 16 to 98, which
            // runs from the centre of icon 0 to the centre of icon 1.
            int left = getPaddingLeft() + (step - 1) * lineWidth + stepSize / 2;
            drawable.setBounds(left, top, left + lineWidth, top + drawable.getIntrinsicHeight() / 2);
            drawable.draw(canvas);
        }

        for (step = 0; step < style.stepTypes.length; step++) {
            Drawable drawable;
            // Type 3 selects the finished icon, type 2 the focus icon, and any other value the
            // locked icon.
            if (style.stepTypes[step] == 3) {
                drawable = style.finishedDrawable;
            } else if (style.stepTypes[step] == 2) {
                drawable = style.focusDrawable;
            } else {
                drawable = style.lockedDrawable;
            }
            int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2 - style.stepSize / 2;
            // Icon step starts step segment widths from the left padding. In the 360 px example
            // the icons start at 0, 82, 164, 246 and 328, so the last one ends exactly at 360.
            int left = getPaddingLeft() + step * lineWidth;
            drawable.setBounds(left, top, left + stepSize, top + stepSize);
            drawable.draw(canvas);
        }
    }
}
