/*
 * Draws a horizontal grouped bar chart. Each label gets a row with a primary bar and a comparison
 * bar, set against vertical grid lines and tick numbers under a bottom axis. setData stores three
 * arrays indexed by row. onDraw derives row spacing from the view height and row count, then
 * drawGrid computes the unit width that drawTickLabels and drawBars read, so the grid pass must
 * run first. Rows are stacked from the bottom up with row 0 nearest the axis, and bars are scaled
 * to maxValue, with larger values capped at full length and labelled ">" plus the maximum.
 */
package com.vallenix.android.ti.weeklyreport.ui.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import java.text.DecimalFormat;

import unnamed.DeviceInfo2;
import unnamed.DensityUtils;

public class HorizontalBarChartView extends View {

    public Paint barPaint;
    public Paint gridPaint;
    public Paint textPaint;
    /**
     * Default spacing; onDraw replaces it whenever labels are present.
     */
    public float rowHeight = toPixels(17.5F);
    public float barHeight = toPixels(7F);
    public float barGap = toPixels(5F);
    /**
     * Tick labels step by 20, so they match the bar scale while maxValue equals tickCount * 20,
     * here 6 * 20 = 120.
     */
    public int maxValue = 120;
    public int tickCount = 6;
    public float leftMargin = toPixels(68F);
    public float rightMargin = toPixels(20F);
    public int viewWidth;
    public int viewHeight;
    /**
     * Both set by drawGrid and read by the tick and bar passes.
     */
    public float barAreaWidth;
    public float unitWidth;
    public float bottomMargin = toPixels(30F);
    /**
     * Parallel arrays: drawBars reads values and compareValues at every index of labels.
     */
    public double[] values;
    public double[] compareValues;
    public String[] labels;
    public int gridColor = Color.parseColor("#333C7CFC");
    public float gridStrokeWidth = toPixels(0.2F);

    public int labelColor = Color.parseColor("#3C464F");
    public int valueColor = Color.parseColor("#7F3B4B5A");
    public float labelTextSize = spToPixels(12);
    public float valueTextSize = spToPixels(10);
    public int primaryValueColor = Color.parseColor("#3C464F");
    public int secondaryValueColor = Color.parseColor("#4C3C464F");
    public LinearGradient primaryGradient;
    public LinearGradient secondaryGradient;
    public RectF barRect = new RectF();
    /**
     * With null positions the three colours are spread evenly along each gradient.
     */
    public int[] primaryGradientColors = new int[]{
            Color.parseColor("#51ECD0"),
            Color.parseColor("#3C7CFC"),
            Color.parseColor("#FF1717")
    };
    public int[] secondaryGradientColors = new int[]{
            Color.parseColor("#4C51ECD0"),
            Color.parseColor("#4C3C7CFC"),
            Color.parseColor("#4CFF1717")
    };

    /**
     * Four x/y corner pairs in the order top-left, top-right, bottom-right, bottom-left, so only
     * the right end of a bar is rounded and the left edge sits flat on the grid.
     */
    public float[] cornerRadii = new float[]{0, 0, toPixels(5F), toPixels(5F), toPixels(5F), toPixels(5F), 0, 0};

    public HorizontalBarChartView(Context context) {
        super(context);
        initPaints();
    }

    public HorizontalBarChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public HorizontalBarChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }


    public final int toPixels(float dp) {
        return DensityUtils.dpToPx(dp);
    }

    public final int spToPixels(float sp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp,
                DeviceInfo2.getInstance().getDisplayMetrics()
        );
    }


    /**
     * Called from every constructor; the field initialisers have already run, so gridColor and
     * gridStrokeWidth are set.
     */
    public final void initPaints() {
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(gridColor);
        // Overrides the low alpha carried in gridColor, so grid lines draw fully opaque in that
        // hue.
        gridPaint.setAlpha(255);
        gridPaint.setStrokeWidth(gridStrokeWidth);
        gridPaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        // Colour and size are set by each pass that uses this paint.
        textPaint.setAlpha(255);
        textPaint.setStyle(Paint.Style.FILL);

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewWidth = canvas.getWidth();
        viewHeight = canvas.getHeight();
        if (labels != null && labels.length > 0) {
            // Spreads the height left after the margin and all bar pairs over labels.length + 1
            // gaps: height 300, margin 30, bars 7, gap 5 and 4 labels give (270 - 76) / 5 = 38.8.
            rowHeight = (viewHeight - bottomMargin - (barHeight * 2 + barGap) * labels.length) / (labels.length + 1);
        }
        this.drawGrid(canvas);
        this.drawRowLabels(canvas);
        // The tick pass sets no colour or size, so it draws with the label colour and size left by
        // drawRowLabels.
        this.drawTickLabels(canvas);
        this.drawBars(canvas);
    }

    /**
     * For each row, draws the primary bar nearest the axis and the comparison bar above it, each
     * followed by its value.
     */
    public final void drawBars(Canvas canvas) {
        textPaint.setColor(valueColor);
        textPaint.setTextSize(valueTextSize);
        float startX = leftMargin;
        float offset = toPixels(6F);
        float heightY = Math.abs(textPaint.ascent()) - textPaint.descent();
        // Bars reach the last grid line at most; the area is 6.5 units wide, so half a unit
        // remains for value text.
        float maxBarWidth = unitWidth * tickCount;

        // Gradients are anchored in view coordinates, so a short bar shows only the first colours
        // and a long bar reaches further along the ramp.
        primaryGradient = new LinearGradient(
                leftMargin,
                0,
                viewWidth,
                barHeight,
                primaryGradientColors,
                null,
                Shader.TileMode.CLAMP
        );
        secondaryGradient = new LinearGradient(
                leftMargin,
                0,
                viewWidth,
                barHeight,
                secondaryGradientColors,
                null,
                Shader.TileMode.CLAMP
        );
        barPaint.setShader(primaryGradient);
        for (int i = 0; labels != null && i < labels.length; i++) {
            // 绘制第一个柱子
            barRect.left = startX;
            float firstRatio = (float) values[i] / maxValue;
            // Capping stops overlong bars: 150 of 120 gives 1.25, drawn as 1, full length.
            if (firstRatio > 1) {
                firstRatio = 1;
            }
            barRect.right = startX + firstRatio * maxBarWidth;

            // Row i's pair sits above i + 1 gaps and i earlier pairs; the primary bar is the lower
            // one, one barHeight above that point.
            barRect.top = viewHeight - bottomMargin - (rowHeight * (i + 1) + ((barHeight * 2) + barGap) * i) - barHeight;
            barRect.bottom = barRect.top + barHeight;
            barPaint.setShader(primaryGradient);
            Path path = new Path();
            path.addRoundRect(barRect, cornerRadii, Path.Direction.CW);
            canvas.drawPath(path, barPaint);

            // 绘制第一个柱子的值
            String val1 = formatNumber(values[i]);
            if (values[i] > maxValue) {
                val1 = ">" + String.valueOf(maxValue);
            }
            textPaint.setColor(primaryValueColor);
            canvas.drawText(
                    val1,
                    barRect.right + offset,
                    barRect.top + (barHeight + heightY) / 2,
                    textPaint
            );

            // 绘制第二个柱子
            barRect.left = startX;
            float secondRatio = (float) compareValues[i] / maxValue;
            if (secondRatio > 1) {
                secondRatio = 1;
            }
            barRect.right = startX + secondRatio * maxBarWidth;

            // One bar height plus barGap higher than the primary bar of the same row.
            barRect.top = viewHeight - bottomMargin - (rowHeight * (i + 1) + ((barHeight * 2) + barGap) * i) - (barHeight * 2) - barGap;
            barRect.bottom = barRect.top + barHeight;
            barPaint.setShader(secondaryGradient);
            Path path2 = new Path();
            path2.addRoundRect(barRect, cornerRadii, Path.Direction.CW);
            canvas.drawPath(path2, barPaint);

            // 绘制第二个柱子的值
            String val2 = formatNumber(compareValues[i]);
            if (compareValues[i] > maxValue) {
                val2 = ">" + String.valueOf(maxValue);
            }
            textPaint.setColor(secondaryValueColor);
            canvas.drawText(
                    val2,
                    barRect.right + offset,
                    barRect.top + (barHeight + heightY) / 2,
                    textPaint
            );
        }
    }


    /**
     * Writes 0, 20, 40 and so on under each grid line, centred on the line and 10dp below the
     * axis.
     */
    public final void drawTickLabels(Canvas canvas) {
        float offset = toPixels(10F);
        // Uses the full descent-minus-ascent height, unlike the other passes.
        float textHeight = textPaint.getFontMetrics().descent - textPaint.getFontMetrics().ascent;


        for (int i = 0; i < tickCount + 1; i++) {
            String tickValue = String.valueOf(i * 20);
            float textWidth = textPaint.measureText(tickValue);
            float x = leftMargin + unitWidth * i - textWidth / 2;
            float y = viewHeight - bottomMargin + offset + textHeight / 2;

            canvas.drawText(tickValue, x, y, textPaint);
        }
    }


    public final void drawGrid(Canvas canvas) {
        barAreaWidth = viewWidth - leftMargin - rightMargin;
        // Dividing by tickCount + 0.5 leaves half a unit after the last line: a 650-pixel area
        // gives units of 100 and lines from 0 to 600.
        unitWidth = barAreaWidth / (tickCount + 0.5f);

        float lineY = viewHeight - bottomMargin;
        // 绘制底部横线
        canvas.drawLine(leftMargin, lineY, leftMargin + barAreaWidth, lineY, gridPaint);
        // 绘制竖线
        for (int i = 0; i < tickCount + 1; i++) {
            float x = leftMargin + (i * unitWidth);
            // Vertical lines run from the top of the view down to the axis.
            canvas.drawLine(x, 0, x, lineY, gridPaint);
        }
    }


    /**
     * Right-aligns each label 10dp left of the plot and centres it vertically on its pair of bars.
     */
    public final void drawRowLabels(Canvas canvas) {
        textPaint.setColor(labelColor);
        textPaint.setTextSize(labelTextSize);

        float offset = toPixels(10F);
        float heightY = Math.abs(textPaint.ascent()) - textPaint.descent();

        for (int i = 0; labels != null && i < labels.length; i++) {
            String label = labels[i];
            // Labels longer than four characters are cut to four plus "...", so "Nutrition"
            // becomes "Nutr...".
            if (label.length() > 4) {
                label = label.substring(0, 4) + "...";
            }
            float textWidth = textPaint.measureText(label);

            float x = leftMargin - offset - textWidth;
            // 计算y坐标
            float y = viewHeight - bottomMargin - (rowHeight * (i + 1))
                    - ((barHeight * 2) + barGap) * (i + 0.5f) + heightY / 2;

            canvas.drawText(label, x, y, textPaint);
        }
    }

    /**
     * At most one decimal, trailing zero dropped.
     */
    public final String formatNumber(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        return decimalFormat.format(value);
    }

    /**
     * The arrays are kept as given, so changes made to them later show up on the next draw.
     */
    public void setData(String[] labels, double[] values, double[] compareValues) {
        this.labels = labels;
        this.values = values;
        this.compareValues = compareValues;
        requestLayout();
        invalidate();
    }

}
