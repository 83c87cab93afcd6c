/*
 * Draws a radar chart of up to two percentage series on a polygonal grid. setData stores the
 * labels and both series, derives the axis count and angle step, and requests a redraw. onDraw
 * then runs computeLayout, drawGrid, drawAxes and drawLabels, followed by one drawDataSeries call
 * per series. Layout state (center, radius and the min/max vertex bounds) lives in fields that
 * computeLayout resets and drawGrid fills, so drawLabels places text correctly only when it runs
 * after both in the same pass. Nothing is drawn until at least three labels are set.
 */
package com.vallenix.android.ti.weeklyreport.ui.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.text.DecimalFormat;

import unnamed.DensityUtils2;
import unnamed.DeviceInfo2;

public class RadarChartView extends View {
	
	public Paint gridPaint;
    public Paint labelPaint;
    public Paint fillPaint;
    public Paint dotPaint;
    
    /**
     * Number of grid rings counting the center point: drawGrid draws ringCount - 1 polygons, so
     * the default 6 gives five rings spaced radius / 5 apart.
     */
    public int ringCount = 6;
    /**
     * Subtracted from every axis angle so axis 0 sits at -π/2, which points straight up because
     * screen y grows downward; later axes follow clockwise.
     */
    public float startAngle = (float) (Math.PI / 2);
    
    public String[] labels;
    public double[] primaryValues;
    public double[] secondaryValues;
    
    /**
     * Set to labels.length by setData; every per-axis loop indexes labels and the value arrays up
     * to this count.
     */
    public int axisCount;
    public float angleStep;
    public float radius;
    public float centerX;
    public float centerY;
    
    public RadialGradient radialGradient;
    
    public int gridColor = Color.parseColor("#333C7CFC");
    public float strokeWidth = dp(0.2f);
    public int labelColor = Color.parseColor("#993C464F");
    public int valueTextColor = Color.parseColor("#3C464F");
    public int textSize = sp(12);
    /**
     * 255 * 80 / 100 is 204 in integer math; secondaryAlpha below works out to 255 * 30 / 100 =
     * 76.
     */
    public int primaryAlpha = 255 * 80 / 100;
    public int secondaryAlpha = 255 * 30 / 100;
    public int primaryColor = Color.parseColor("#0099FF");
    public int secondaryColor = Color.parseColor("#62B600");
    
    /**
     * Space kept free on each side for labels; computeLayout subtracts twice each value from the
     * canvas size before taking the radius.
     */
    public float paddingX = dp(60);
    public float paddingY = dp(40);
    
    /**
     * True centers the chart vertically; false places its top ring paddingY below the top edge.
     */
    public boolean centered = true;

    public boolean showPoints = false;
    public int[] gradientColors = new int[]{
    		Color.parseColor("#1776FF"), 
    		Color.parseColor("#53A0FD"), 
    		Color.parseColor("#51ECD0"), 
    };
    
    /**
     * Extreme vertex coordinates of the grid, pulled 0.5 px inward so vertices on the edge still
     * compare as at or beyond them; drawLabels uses them to choose the side of a vertex its text
     * goes on.
     */
    public float minX, maxX, minY, maxY;
    
    public RadarChartView(Context context) {
        super(context);
        initPaints();
    }

    public RadarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public RadarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Field initializers run before the constructor body, so gridColor and strokeWidth already
     * hold their values here; the grid paint copies them only once, so later changes to those
     * fields do not reach it, while label, fill and dot colors are set again on each draw.
     */
    public final void initPaints() {
    	gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(gridColor);
        gridPaint.setStrokeWidth(strokeWidth);
        gridPaint.setAlpha(255);
        gridPaint.setStyle(Paint.Style.STROKE);
        
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        gridPaint.setAlpha(255);
        labelPaint.setStyle(Paint.Style.FILL);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        gridPaint.setAlpha(255);
        dotPaint.setStyle(Paint.Style.FILL);
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        // A polygon needs three axes, and axisCount stays 0 before setData, so this also skips a
        // view with no data.
        if (axisCount < 3) {
            return;
        }

        // Layout must come first because it resets the bounds that drawGrid widens and drawLabels
        // reads.
        computeLayout(canvas);
        drawGrid(canvas);
        drawAxes(canvas);
        drawLabels(canvas);

		// Both series share fillPaint and dotPaint, so alpha and dot color are set right before
		// each series is drawn.
		fillPaint.setAlpha(primaryAlpha);
		dotPaint.setColor(primaryColor);
        drawDataSeries(canvas, primaryValues);

		fillPaint.setAlpha(secondaryAlpha);
		dotPaint.setColor(secondaryColor);
        drawDataSeries(canvas, secondaryValues);
    }
    
    public final void drawGrid(Canvas canvas) {
        Path path = new Path();
        // Example: radius 280 with ringCount 6 gives ringStep 56 and rings at 56, 112, 168, 224
        // and 280.
        float ringStep = radius / (ringCount - 1);

        for (int ring = 1; ring < ringCount; ring++) {
            float r = ring * ringStep;

            // This is the top point of the ring, which is also axis 0's vertex at angle -π/2, so
            // each ring starts and closes there.
            path.moveTo(centerX, centerY - r);
            for (int i = 0; i < axisCount; i++) {
                float angle = i * angleStep - startAngle;
                float x = (float) (centerX + Math.cos(angle) * r);
                float y = (float) (centerY + r * Math.sin(angle));
                path.lineTo(x, y);
                
                // Every vertex of every ring is folded into the bounds; the outer ring sets the
                // extremes.
                minX = Math.min(minX, x + 0.5f);
                maxX = Math.max(maxX, x - 0.5f);
                minY = Math.min(minY, y + 0.5f);
                maxY = Math.max(maxY, y - 0.5f);
            }
            path.close();
            
            canvas.drawPath(path, gridPaint);
            // Resetting keeps the next ring's path from redrawing the rings already stroked.
            path.reset();
        }
    }

    public final void drawAxes(Canvas canvas) {
        Path path = new Path();
        for (int i = 0; i < axisCount; i++) {
            float angle = i * angleStep - startAngle;
            path.moveTo(centerX, centerY);
            path.lineTo((float) (centerX + Math.cos(angle) * radius), (float) (centerY + Math.sin(angle) * radius));
            canvas.drawPath(path, gridPaint);
        }
    }
    
    public final void computeLayout(Canvas canvas) {
        // Example: a 1080 x 800 canvas with paddings 180 and 120 gives min(720, 560) / 2 = 280;
        // with centered false, centerY becomes 120 + 280 = 400.
        radius = Math.min(canvas.getWidth() - paddingX * 2, canvas.getHeight() - paddingY * 2) / 2;
        centerX = canvas.getWidth() / 2;
        if (centered) {
            centerY = canvas.getHeight() / 2;
        } else {
            centerY = paddingY + radius;
        }
        // Bounds start at the center so drawGrid's min and max can only widen them.
        maxX = minX = centerX;
        maxY = minY = centerY;
    }
    
    public final void drawDataSeries(Canvas canvas, double[] values) {
        // A null or empty series is skipped; otherwise it needs at least axisCount entries.
        if (values == null || values.length == 0) return;
        Path path = new Path();
        
        for (int i = 0; i < axisCount; i++) {
            float angle = i * angleStep - startAngle;
            double percent;
            // Values are percentages clamped to 0..100 and mapped to a fraction of the radius: 42
            // gives 0.42, -5 gives 0 and 150 gives 1.
            if(values[i] >= 0.0d && values[i] <= 100.0d){
            	percent = values[i] / 100.0d;
            } else if(values[i] < 0.0d){
            	percent = 0.0d;
            } else {
            	percent = 1.0d;
            }
            float x = (float) (centerX + Math.cos(angle) * (radius * percent));
            float y = (float) (centerY + Math.sin(angle) * (radius * percent));
            
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            
            if(showPoints){
            	canvas.drawCircle(x, y, dp(1), dotPaint);
            }
        }
        // The gradient runs from the current center out to the current radius and is clamped
        // beyond it, so fill color depends on distance from the center; the alpha set in onDraw
        // applies on top of it.
        radialGradient = new RadialGradient(centerX, centerY, 
        		radius, gradientColors, null, Shader.TileMode.CLAMP);
        fillPaint.setShader(radialGradient);     
        canvas.drawPath(path, fillPaint);
    }
    
    public final void drawLabels(Canvas canvas) {
        labelPaint.setColor(labelColor);
        labelPaint.setTextSize(textSize);
        for (int i = 0; i < axisCount; i++) {
            float angle = i * angleStep - startAngle;
            float x = (float) (centerX + Math.cos(angle) * radius);
            float y = (float) (centerY + Math.sin(angle) * radius);
                        
            // primaryValues[i] is read here whatever the data series hold, so primaryValues must
            // be non-null and as long as labels.
            float labelWidth = labelPaint.measureText(labels[i]);
            float valueWidth = labelPaint.measureText(this.formatValue(primaryValues[i]) + "%");
			float textHeight = Math.abs(labelPaint.ascent()) - labelPaint.descent();
			float spacingSmall = dp(7f);
			float spacingLarge = dp(7f);
			// x, y: position of the value text; labelX, labelY: position of the label text
			float labelX;
			float labelY;
            // Value text and label stack outward from the vertex: above for the topmost vertex,
            // below for the lowest, and beside it for the leftmost or rightmost; vertices between
            // the extremes keep the label on the vertex.
            if (y <= minY) {
            	// 上方
            	labelX = x - labelWidth / 2;
                labelY = y - spacingSmall;
                x -= valueWidth / 2;
                y = labelY - textHeight - spacingLarge;
            } else if (y >= maxY) {
            	// 下方
            	labelX = x - labelWidth / 2;
                x -= valueWidth / 2;
				y += textHeight + spacingLarge;
				labelY = textHeight + y + spacingLarge;
            } else if (x <= minX) {
            	// 左侧
                labelX = x - (labelWidth + spacingSmall); 
                labelY = y + textHeight;
                // The label spans from x - labelWidth - spacingSmall to x - spacingSmall; this
                // start centers the value text over that span.
                x -= (labelWidth + valueWidth) / 2 + spacingSmall;
                y = labelY - textHeight - spacingLarge;
            } else if (x >= maxX) {
            	// 右侧
                labelX = x + spacingSmall; 
                labelY = y + textHeight;
                // The label starts at x + spacingSmall, so this start centers the value text over
                // it.
                x += (labelWidth - valueWidth) / 2 + spacingSmall;
                y = labelY - textHeight - spacingLarge;
            } else {
                labelX = x;
                labelY = y;
            }
			labelPaint.setFakeBoldText(true);
			labelPaint.setColor(valueTextColor);
			canvas.drawText(this.formatValue(primaryValues[i]) + "%", x, y, labelPaint);
			labelPaint.setFakeBoldText(false);
			labelPaint.setColor(labelColor);
			canvas.drawText(labels[i], labelX, labelY, labelPaint);
        }
    }
    
    public final String formatValue(double value){
		// "#.#" keeps at most one decimal place: 42.56 formats as "42.6" and 80.0 as "80".
		DecimalFormat df = new DecimalFormat("#.#");
		return df.format(value);
    }
    
    public final int dp(float value) {
        return DensityUtils2.dpToPx(value);
    }
    
    public final int sp(float value) {
    	// applyDimension returns a float, which the cast truncates to whole pixels.
    	return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 
        		value, DeviceInfo2.getInstance().getDisplayMetrics());
    }
    
    public void setData(String[] labels, double[] primaryValues, double[] secondaryValues) {
        this.labels = labels;
        this.primaryValues = primaryValues;
        this.secondaryValues = secondaryValues;
        // labels must be non-null; its length fixes the axis count, and both value arrays are read
        // by the same index.
        this.axisCount = labels.length;
        // Example: five labels give 2π / 5, which is 72° between axes.
        this.angleStep = (float) (2 * Math.PI / axisCount);
        requestLayout();
        invalidate();
    }
}
