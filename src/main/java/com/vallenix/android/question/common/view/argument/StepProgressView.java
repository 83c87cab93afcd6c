/*
 * Draws a horizontal track with one dot per step, grouping runs of equal consecutive step names
 * under a single label, and turns taps back into a step index. setSteps stores the labels and
 * selection and requests a redraw. Every onDraw re-runs StepLabelsTag.layout, which refills the
 * dot and label x-positions that both drawing and the click listener read. onTouchEvent keeps the
 * x of ACTION_DOWN so the later click can pick the nearest dot and pass its index to the callback.
 */
package com.vallenix.android.question.common.view.argument;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.Consumer;
import unnamed.DensityUtils;

public class StepProgressView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int dotRadius = DensityUtils.dp2px(6);
    public final int strokeWidth = DensityUtils.dp2px(6);
    /**
     * The margin includes the dot radius so the end dots stay fully inside the view.
     */
    public final int horizontalMargin = DensityUtils.dp2px(15) + dotRadius;
    public final int lineY = DensityUtils.dp2px(11);
    public final int textY = DensityUtils.dp2px(37);
    public final float textSize = DensityUtils.sp2px(12);
    public final int labelSpacing = DensityUtils.dp2px(28);
    /**
     * A vertical gradient over the top 12dp, clamped beyond; only the selected dot uses it.
     */
    public final LinearGradient activeGradient = new LinearGradient(0, 0, 0, DensityUtils.dp2px(12), 0xFF6FB3FE, 0xFF3C7CFC, Shader.TileMode.CLAMP);
    /**
     * SOLID blur keeps the dot opaque and adds a 5px glow around it.
     */
    public final BlurMaskFilter glowFilter = new BlurMaskFilter(5, BlurMaskFilter.Blur.SOLID);

    /**
     * Stays null until setSteps; onDraw draws nothing and a click only tracks while it is null.
     */
    public StepLabelsTag stepLabelsTag;
    public int selectedIndex;
    public Consumer<Integer> clickCallback;
    public float touchX;

    public StepProgressView(Context context) {
        super(context);
        setupClickListener();
    }

    /**
     * Called from the one-argument and three-argument constructors; the two-argument one reaches
     * it by chaining. Both branches report the click to analytics.
     */
    public final void setupClickListener() {
        setOnClickListener(view -> {
            if (clickCallback != null && stepLabelsTag != null) {
                // Reports the laid-out dot nearest to touchX. Before the first layout it falls back
                // to spacing across the padded width for evenly spread dots; a list of one label
                // divides by zero, which yields Infinity and index 0. touchX is measured from the
                // view's left edge, padding included.
                List<Integer> positions = stepLabelsTag.getPositions();
                if (positions.isEmpty()) {
                    float spacing = (float) (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / (stepLabelsTag.getLabels().size() - 1);
                    clickCallback.accept(Math.round(touchX / spacing));
                } else {
                    int nearest = 0;
                    float nearestDistance = Float.MAX_VALUE;
                    int index = 0;
                    for (int position : positions) {
                        float distance = Math.abs(touchX - position);
                        if (distance < nearestDistance) {
                            nearestDistance = distance;
                            nearest = index;
                        }
                        index++;
                    }
                    clickCallback.accept(nearest);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            } else{
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public StepProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupClickListener();
        if (isInEditMode()) {
            // Sample steps let the layout editor preview the view, including a two-step run of B.
            setSteps(Arrays.asList("A", "B", "B", "C"), 1);
        }
    }

    /**
     * selectedIndex must lie within steps, because onDraw reads the label list at that index;
     * postInvalidate allows calls off the UI thread.
     */
    public void setSteps(List<String> steps, int selectedIndex) {
        stepLabelsTag = new StepLabelsTag(steps);
        this.selectedIndex = selectedIndex;
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (stepLabelsTag == null) {
            return;
        }
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setTextSize(textSize);
        // The line drawn below uses the stroke width set here.
        paint.setStrokeWidth(strokeWidth);
        // Track colour; the loop below resets the colour for each dot.
        paint.setColor(0xFFF5F6FA);
        // Passing horizontalMargin as the offset makes the positions absolute view x values,
        // matching touchX.
        stepLabelsTag.layout(paint, horizontalMargin, getWidth() - horizontalMargin * 2, textSize, labelSpacing, selectedIndex);

        canvas.drawLine(horizontalMargin, lineY, getWidth() - horizontalMargin, lineY, paint);
        // Shader and glow are cleared after every dot so they apply to the selected one only.
        for (int i = 0; i < stepLabelsTag.getLabels().size(); i++) {
            paint.setColor(i == selectedIndex ? 0xFF3C7CFC : 0xFFF5F6FA);
            if (i == selectedIndex) {
                paint.setShader(activeGradient);
                paint.setMaskFilter(glowFilter);
            }
            // get(i) works because layout adds exactly one position per step: one for a single
            // step, count for a run.
            canvas.drawCircle(stepLabelsTag.getPositions().get(i), lineY, dotRadius, paint);
            paint.setMaskFilter(null);
            paint.setShader(null);
        }

        // Matching by text highlights the whole run's label when any of its steps is selected.
        String selectedLabel = stepLabelsTag.getLabels().get(selectedIndex);
        // Labels are keyed by text, so a name repeated in separate runs keeps only the last
        // placement and is drawn once.
        for (Map.Entry<String, Integer> entry : stepLabelsTag.getLabelPositions().entrySet()) {
            paint.setColor(TextUtils.equals(selectedLabel, entry.getKey()) ? 0xFF3C7CFC : 0xFFC9CBCE);
            canvas.drawText(entry.getKey(), entry.getValue(), textY, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored; the view is always textY + 5dp, i.e. 42dp, tall.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(textY + DensityUtils.dp2px(5), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down position is kept; the base click handling fires later on ACTION_UP.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
        }
        return super.onTouchEvent(event);
    }

    public void setStepClickedCallback(Consumer<Integer> callback) {
        this.clickCallback = callback;
    }

    public static class StepLabelsTag {

        public final List<Integer> positions = new LinkedList<>();
        public final List<String> labels;
        public final Map<String, Integer> labelPositions = new HashMap<>();

        public StepLabelsTag(List<String> labels) {
            this.labels = labels;
        }

        /**
         * Collapses runs, measures each section as the wider of its dot span and its text, spreads
         * the leftover width evenly between sections, then places dots and labels left to right.
         */
        public void layout(Paint paint, int minOffset, int maxWidth, float textSize, int labelSpacing, int selectedIndex) {
            positions.clear();
            labelPositions.clear();
            paint.setTextSize(textSize);

            List<Pair<String, Integer>> uniqueLabels = new LinkedList<>();
            String previous = null;
            int count = 0;
            // Consecutive equal labels collapse into (label, count): A, B, B, C becomes (A,1),
            // (B,2), (C,1).
            for (String label : labels) {
                if (TextUtils.equals(label, previous)) {
                    count++;
                } else {
                    if (previous != null) {
                        uniqueLabels.add(new Pair<>(previous, count));
                    }
                    previous = label;
                    count = 1;
                }
            }
            if (previous != null) {
                uniqueLabels.add(new Pair<>(previous, count));
            }

            int actuallyWidth = 0;
            for (Pair<String, Integer> pairs : uniqueLabels) {
                // A section's width is max(max(1, count−1) × labelSpacing, text width), so a
                // single step still reserves one spacing.
                actuallyWidth += (int) Math.max(Math.max(1, pairs.second - 1) * labelSpacing, paint.measureText(pairs.first));
            }

            // A single section gets no gap; when sections exceed maxWidth the gap turns negative
            // and sections overlap.
            int horizontalSpacing = uniqueLabels.size() == 1 ? 0 : ((maxWidth - actuallyWidth) / (uniqueLabels.size() - 1));
            int startPosition = minOffset;
            int startIndex = 0;
            for (int i = 0; i < uniqueLabels.size(); i++) {
                Pair<String, Integer> pairs = uniqueLabels.get(i);
                if (i != 0) {
                    startPosition += horizontalSpacing;
                }
                float labelWidth = paint.measureText(pairs.first);
                float sectionWidth = Math.max(Math.max(1, pairs.second - 1) * labelSpacing, paint.measureText(pairs.first));
                // A single-step dot sits at the section start for the first section, at its end
                // for the last, and at its middle otherwise.
                if (pairs.second <= 1) {
                    if (i <= 0) {
                        positions.add(startPosition);
                    } else if (i >= uniqueLabels.size() - 1) {
                        positions.add((int) (startPosition + sectionWidth));
                    } else {
                        positions.add((int) (startPosition + sectionWidth / 2));
                    }
                    labelPositions.put(pairs.first, startPosition);
                    startIndex++;
                } else {
                    // Because sectionWidth is at least (count−1) × labelSpacing, this always
                    // resolves to labelSpacing.
                    int actualySpacing = (int) Math.min(labelSpacing, (sectionWidth / (pairs.second - 1)));
                    for (int j = 0; j < pairs.second; j++) {
                        positions.add(startPosition + j * actualySpacing);
                    }
                    // When the selection is outside this run the label sits at the run start;
                    // otherwise it is centred under the selected dot and kept between the run
                    // start and the last dot minus the label width. Example: dots at 100 and 184,
                    // label 60 wide, second selected: max(100, 154) = 154, then min(154, 124)
                    // gives 124.
                    if (selectedIndex < startIndex || selectedIndex >= startIndex + pairs.second) {
                        labelPositions.put(pairs.first, startPosition);
                    } else {
                        // 多bar居中
                        float offset = Math.max(startPosition, positions.get(selectedIndex) - labelWidth / 2);
                        offset = Math.min(offset, positions.get(positions.size() - 1) - labelWidth);
                        labelPositions.put(pairs.first, (int) offset);
                    }
                    startIndex += pairs.second;
                }
                // The compound assignment truncates each section width to int, so small rounding
                // drift can build up over many sections.
                startPosition += sectionWidth;
            }
        }

        public List<Integer> getPositions() {
            return positions;
        }

        public List<String> getLabels() {
            return labels;
        }

        public Map<String, Integer> getLabelPositions() {
            return labelPositions;
        }
    }
}
