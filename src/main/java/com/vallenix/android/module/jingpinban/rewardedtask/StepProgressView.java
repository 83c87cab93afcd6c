/*
 * Draws a horizontal step indicator: a rounded line with up to five evenly spaced markers, a
 * highlighted marker with a bold orange label for the current step, and grey labels under the
 * rest. setSteps stores the labels and the step. onMeasure fixes the height and computes each
 * label's x through StepLabels.layout, and onDraw reads those x values back. The shared Paint
 * carries the text size set in onMeasure into onDraw, so the measured widths and the drawn text
 * match. ACTION_DOWN coordinates are kept in lastTouch.
 */
package com.vallenix.android.module.jingpinban.rewardedtask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.vallenix.android.module.jingpinban.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DensityUtils;

public class StepProgressView extends View {
    public Bitmap stepPointBitmap;
    public Bitmap completeBitmap;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Sizes are converted from dp/sp once, at construction; lineY is the vertical centre of the
     * markers and the line, and labelY is the text baseline.
     */
    public final int strokeWidth = DensityUtils.dp2px(2);
    public final int lineY = DensityUtils.dp2px(11);
    public final int labelY = DensityUtils.dp2px(37);
    public final float labelTextSize = DensityUtils.sp2px(10);

    /**
     * Index of the highlighted step; a value below 0, above 4 or past the last label leaves every
     * marker grey.
     */
    public int currentStep;
    public StepLabels labels;

    public final Point lastTouch = new Point();

    public StepProgressView(Context context) {
        super(context);
        loadBitmaps(context);
    }

    public StepProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadBitmaps(context);
    }

    public StepProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadBitmaps(context);
    }

    public void loadBitmaps(Context context) {
        stepPointBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.jpb_progress_step_point);
        completeBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.jpb_progress_step_complete);
        // In the layout editor, three sample labels with the third one highlighted give a preview.
        if (isInEditMode()) {
            setSteps(Arrays.asList("A", "B", "C"), 2);
        }
    }

    /**
     * Replaces the labels wholesale; their x positions stay empty until the next onMeasure calls
     * layout, so a new list asks for a measure pass before its labels are drawn.
     */
    public void setSteps(List<String> labels, int currentStep) {
        this.labels = new StepLabels(labels);
        this.currentStep = currentStep;
        requestLayout();
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (labels == null || labels.labels.size() == 0) {
            return;
        }
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(0xFFFFE9DC);
        // Half the wider bitmap keeps the first and last markers inside the padding. Example:
        // bitmaps 20 and 24 px wide, no padding and a 300 px view give sideSpacing 12, startX 12,
        // totalWidth 276 and stepWidth 69.
        int sideSpacing = Math.max(stepPointBitmap.getWidth(), completeBitmap.getWidth()) >> 1;
        int startX = getPaddingStart() + sideSpacing;
        int totalWidth = getWidth() - getPaddingEnd() - sideSpacing - startX;
        // 最多显示五个节点，平均分布
        int stepWidth = totalWidth / 4;
        // The line stops at the last drawn marker, not at the right edge: with three labels in the
        // example, stopX = 12 + 2 * 69 = 150.
        int stopX = startX + Math.min(4, labels.labels.size() - 1) * stepWidth;
        canvas.drawLine(startX, lineY, stopX, lineY, paint);
        // Labels past the fifth are skipped. Color and bold are set again on every pass, so the
        // current step's style never carries over to the next label; each bitmap is centred on its
        // marker x.
        for (int i = 0; i < labels.labels.size() && i <= 4; i++) {
            if (i == currentStep) {
                canvas.drawBitmap(completeBitmap, startX - (completeBitmap.getWidth() >> 1),
                        lineY - (completeBitmap.getHeight() >> 1), paint);
                paint.setColor(0xFFFE7D47);
                paint.setFakeBoldText(true);
            } else {
                canvas.drawBitmap(stepPointBitmap, startX - (stepPointBitmap.getWidth() >> 1),
                        lineY - (stepPointBitmap.getHeight() >> 1), paint);
                paint.setColor(0xFFAEB6C2);
                paint.setFakeBoldText(false);
            }
            startX += stepWidth;
            String label = labels.labels.get(i);
            // The x comes from StepLabels rather than from startX, and it is the left edge that
            // centres the text on its marker.
            canvas.drawText(label, labels.positions.get(label), labelY, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to labelY plus 5dp whatever the parent asks, which leaves room below
        // the label baseline.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(labelY + DensityUtils.dp2px(5), MeasureSpec.EXACTLY));
        Math.max(stepPointBitmap.getWidth(), completeBitmap.getWidth());
        int sideSpacing = Math.max(completeBitmap.getWidth(), stepPointBitmap.getWidth()) >> 1;
        int startX = getPaddingStart() + sideSpacing;
        int endX = getMeasuredWidth() - getPaddingEnd() - sideSpacing;
        paint.setTextSize(labelTextSize);
        // Uses the same start and width as onDraw, so label centres line up with the markers;
        // nothing is laid out until labels are set.
        if (labels != null) {
            labels.layout(paint, startX, endX - startX);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Only the down position is stored; the event still goes to View's default handling,
            // which decides the return value.
            lastTouch.set((int) event.getX(), (int) event.getY());
        }
        return super.onTouchEvent(event);
    }

    public static class StepLabels {

        public final List<String> labels;
        public final Map<String, Integer> positions = new HashMap<>();

        public StepLabels(List<String> labels) {
            this.labels = labels;
        }

        /**
         * Every label gets an x, even past the fifth that onDraw shows. Half the text width is
         * subtracted so the label centres on its marker: a 30 px label at marker 81 starts at 66.
         */
        public void layout(Paint paint, int startX, int totalWidth) {
            positions.clear();
            int stepWidth = totalWidth / 4;
            for (String label : labels) {
                float width = paint.measureText(label);
                positions.put(label, startX - ((int) width >> 1));
                startX += stepWidth;
            }
        }

    }
}
