/*
 * Draws a circular progress ring with a large score text centred horizontally and a smaller unit
 * text beneath it. init fixes the sizes, offsets, colours and a floor-rounding number format.
 * setData normalises both texts, caps the progress and requests a redraw. Each onDraw recomputes
 * the centre from the current size, then paints the full track, the progress arc from the top, and
 * the two texts. onDraw measures and draws both strings, so setData must supply them before the
 * first draw.
 */
package com.vallenix.android.one_to_one.lecture.report;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

import unnamed.DensityUtils2;
import unnamed.DimenUtils;
import unnamed.StringUtils;

public class One2OneLectureReportScoreView extends View {

    /**
     * Accepts an optional sign followed by any run of digits and dots, such as "12.5" or "-3".
     */
    private final static String NUMERIC_REGEX = "^[-\\+]?[.\\d]*$";

    public int outerRadius;// 外圈半径
    public Paint paint;
    /**
     * Recomputed from the view's size on every onDraw call.
     */
    public int centerX, centerY;
    public int trackColor, scoreCircleColor;// 圆环颜色
    /**
     * The fraction of the full circle to sweep. setData caps it at 1, and 0.25 sweeps 90 degrees.
     */
    public float progress;
    public int startAngle;
    public int strokeWidth;
    public String scoreText;
    public String unitText;
    public int scoreTextColor;
    public int scoreTextSize;
    /**
     * The top offset of the score text from the view's top edge, in pixels. The baseline is placed
     * one text size lower.
     */
    public int scoreTextY;
    public int unitTextColor;
    public int unitTextSize;
    /**
     * Derived in init as scoreTextY plus scoreTextSize plus 1dp, so the unit line starts just
     * below the score line.
     */
    public int unitTextY;
    /**
     * Keeps one decimal place and rounds down: "72.58" becomes "72.5" and "80.0" becomes "80".
     */
    public DecimalFormat decimalFormat;

    public One2OneLectureReportScoreView(Context context) {
        super(context);
        init();
    }

    public One2OneLectureReportScoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public One2OneLectureReportScoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // 文字大小
        scoreTextSize = DimenUtils.spToPx(getContext(), 22f);
        unitTextSize = DimenUtils.spToPx(getContext(), 11f);

        // Converted to pixels once at construction. Only the radius can be changed later, through
        // setOuterCircleRadius.
        outerRadius = DensityUtils2.dpToPx(37.5f);
        strokeWidth = DensityUtils2.dpToPx(5f);
        scoreTextY = DensityUtils2.dpToPx(23f);
        unitTextY = scoreTextY + scoreTextSize + DensityUtils2.dpToPx(1f);
        scoreTextColor = Color.parseColor("#3C464F");
        unitTextColor = Color.parseColor("#8A9095");
        scoreCircleColor = Color.parseColor("#FEB442");
        trackColor = Color.parseColor("#E7EAF0");
        // Canvas angle 0 points to three o'clock and positive sweeps run clockwise, so -90 starts
        // the arc at twelve o'clock.
        startAngle = -90;

        // One Paint is shared by both draw methods. Each method sets the colour, style and size it
        // needs before drawing.
        paint = new Paint();
        decimalFormat = new DecimalFormat("#.#");
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
    }

    /**
     * 画进度环
     */
    public final void drawProgressRing(Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // The stroke is centred on this oval, so half the stroke width extends beyond outerRadius.
        RectF oval = new RectF(centerX - outerRadius, centerY - outerRadius, centerX
                + outerRadius, centerY + outerRadius); // 外层矩形(圆弧的外接矩形)

        paint.setColor(trackColor); // 画圆环(底圈)
        // The full track is drawn first so the progress arc paints over it.
        canvas.drawArc(oval, 0, 360, false, paint);

        paint.setColor(scoreCircleColor); // 画进度(前景)
        // The sweep is progress times 360. For example, 0.725 gives an arc of 261 degrees.
        canvas.drawArc(oval, startAngle, progress * 360, false, paint); // 根据进度画圆弧
    }

    /**
     * 画文字
     */
    public final void drawScoreText(Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setColor(scoreTextColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(scoreTextSize);

        float textWidth = paint.measureText(scoreText);
        // The text is centred horizontally. The vertical position uses the fixed offsets, not
        // centerY, so the texts stay at the same distance from the top whatever the view's height.
        float textX = centerX - textWidth / 2;
        float textY = scoreTextY + scoreTextSize;
        // 画分数文字
        paint.setTextSize(scoreTextSize);
        canvas.drawText(scoreText, textX, textY, paint);

        // 画分数单位文字
        paint.setColor(unitTextColor);
        paint.setTextSize(unitTextSize);
        float unitTextWidth = paint.measureText(unitText);
        float unitTextX = centerX - unitTextWidth / 2;
        float unitTextY = this.unitTextY + unitTextSize;
        canvas.drawText(unitText, unitTextX, unitTextY, paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Recomputing the centre here picks up any size change since the last draw.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;

        drawProgressRing(canvas);
        drawScoreText(canvas);
    }

    /**
     * Returns false for null or empty input. Otherwise it matches the whole string against
     * NUMERIC_REGEX.
     */
    public final boolean isNumeric(String str) {
        if (StringUtils.isEmpty(str)) {
            return false;
        }
        Pattern pattern = Pattern.compile(NUMERIC_REGEX);
        return pattern.matcher(str).matches();
    }

    /**
     * True when at least one of the two texts is non-empty.
     */
    public final boolean hasText() {
        return !StringUtils.isEmpty(scoreText) || !StringUtils.isEmpty(unitText);
    }

    public void setData(String scoreText,
                        String unitText,
                        float progress) {
        // Numeric text is reparsed and floored to one decimal, so "83.66" becomes "83.6".
        // Non-numeric text such as a unit symbol is kept as given.
        if (isNumeric(scoreText)) {
            this.scoreText = decimalFormat.format(Double.valueOf(scoreText));
        } else {
            this.scoreText = scoreText;
        }
        if (isNumeric(unitText)) {
            this.unitText = decimalFormat.format(Double.valueOf(unitText));
        } else {
            this.unitText = unitText;
        }
        // Only values above 1 are capped.
        if (progress > 1.0f) {
            this.progress = 1.0f;
        } else {
            this.progress = progress;
        }
        // When both texts are empty, the new values are stored but no redraw is requested.
        if (hasText()) {
            requestLayout();
            invalidate();
        }
    }

    /**
     * Neither setter requests a redraw. The new value takes effect at the next draw.
     */
    public void setOuterCircleRadius(int outerRadius) {
        this.outerRadius = outerRadius;
    }

    public void setScoreCircleColor(int circleColor) {
        this.scoreCircleColor = circleColor;
    }

}
