/*
 * Custom view that draws a circular progress arc over a background bitmap, with a score (its
 * decimal part smaller) and a caption beneath it. setData turns the caller's values into
 * scoreText, totalText and progress, then requests a redraw. onDraw recomputes the center and runs
 * drawProgressCircle before drawScoreTexts, so the text lies over the arc. Both draw methods share
 * one Paint and set the color, style and text size they need, because each leaves its own settings
 * behind.
 */
package com.vallenix.android.app.ui.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.R;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

import unnamed.DensityUtils2;
import unnamed.DimenUtils;
import unnamed.StringUtils;

public class CircleScoreChartView extends View {
    public int scoreTextSize;
    public int decimalTextSize;
    public int bottomTextSize;
    public int radius;
    public int bitmapOffset;
    public int scoreBaseline;
    public int bottomBaseline;
    /**
     * Fraction of the full circle swept by the arc; setData keeps it at or below 1.
     */
    public float progress;
    public int strokeWidth;
    public String scoreText = "A";// 默认占位的文字
    public String totalText = "";

    public Paint paint;
    public DecimalFormat numberFormat;

    public int scoreTextColor;
    public int bottomTextColor;
    public int circleColor;

    public Bitmap backgroundBitmap;

    /**
     * Set in onDraw from the current size, so they follow layout changes.
     */
    public int centerX;
    public int centerY;

    public CircleScoreChartView(Context context) {
        super(context);
        initDefaults();
    }

    public CircleScoreChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }

    public CircleScoreChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
    }

    public final void initDefaults() {
        scoreTextSize = DimenUtils.spToPx(getContext(), 50);// 总的字体大小
        decimalTextSize = DimenUtils.spToPx(getContext(), 30);// 小数点字体大小
        bottomTextSize = DimenUtils.spToPx(getContext(), 12);// 最底下的字体
        radius = DensityUtils2.dpToPx(75);
        bitmapOffset = DensityUtils2.dpToPx(20);
        scoreBaseline = DensityUtils2.dpToPx(35);
        // Places the caption 12dp below the score text. If a dp and an sp are both 2px,
        // scoreBaseline is 70, scoreTextSize is 100 and this is 24+70+100 = 194; drawScoreTexts
        // adds the caption size of 24, giving a baseline at y=218.
        bottomBaseline = DensityUtils2.dpToPx(12) + scoreBaseline + scoreTextSize;
        strokeWidth = DensityUtils2.dpToPx(10);

        scoreTextColor = this.getResources().getColor(R.color.chart_circle_score_circle_text_color);
        bottomTextColor = this.getResources().getColor(R.color.chart_circle_score_bottom_text_color);
        circleColor = this.getResources().getColor(R.color.chart_circle_score_circle_color);
        backgroundBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.chart_circle_score_bg);
        paint = new Paint();
        numberFormat = new DecimalFormat("#.#");
        // With FLOOR, #.# keeps at most one decimal and truncates: 87.65 becomes 87.6 and 90.0
        // becomes 90.
        numberFormat.setRoundingMode(RoundingMode.FLOOR);
    }

    @Override
    public void onDraw(Canvas canvas) {
        centerX = this.getWidth() / 2;
        centerY = this.getHeight() / 2;
        drawProgressCircle(canvas);
        drawScoreTexts(canvas);
    }

    public final void drawProgressCircle(Canvas canvas) {
        // 设置画笔相关属性
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(circleColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawBitmap(backgroundBitmap, bitmapOffset, bitmapOffset, paint);
        RectF oval = new RectF();
        oval.left = centerX - radius;
        oval.top = centerY - radius;
        oval.right = centerX + radius;
        oval.bottom = centerY + radius;
        // Starts at 12 o'clock (-90 degrees), and a negative sweep runs counterclockwise; progress
        // 0.25 gives a sweep of -90, ending at 9 o'clock.
        canvas.drawArc(oval, -90, -360 * progress, false, paint);
    }

    public final void drawScoreTexts(Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setColor(scoreTextColor);
        paint.setStyle(Paint.Style.FILL);
        String halfScore = "";
        String integerScore = scoreText;
        // Only a numeric value containing a dot is split. For example, "87.6" gives "87" at the
        // large size and ".6", dot included, at the decimal size; text such as the placeholder "A"
        // is drawn whole.
        if (isNumeric(scoreText) && scoreText.contains(".")) {
            integerScore = scoreText.substring(0, scoreText.indexOf("."));
            halfScore = scoreText.substring(integerScore.length());
        }

        paint.setTextSize(scoreTextSize);
        float scoreTextWidth = paint.measureText(integerScore);
        paint.setTextSize(decimalTextSize);
        float halfTextWidth = paint.measureText(halfScore);
        float actualWidth = halfTextWidth + scoreTextWidth;

        // Each part is measured at its own size, so the pair is centered on centerX together. Both
        // share one baseline measured from the view top, not from centerY.
        float scoreStartX = centerX - actualWidth / 2;
        float scoreBaseLine = scoreBaseline + scoreTextSize;
        // 绘制靠右的小数字符串
        canvas.drawText(halfScore, scoreStartX + scoreTextWidth, scoreBaseLine, paint);

        // 绘制分数本身
        paint.setTextSize(scoreTextSize);
        canvas.drawText(integerScore, scoreStartX, scoreBaseLine, paint);

        // 绘制底部字符串
        paint.setColor(bottomTextColor);
        paint.setTextSize(bottomTextSize);
        float totalTextWidth = paint.measureText(totalText);
        float totalStartX = centerX - totalTextWidth / 2;
        float totalBaseLine = bottomBaseline + bottomTextSize;
        canvas.drawText(totalText, totalStartX, totalBaseLine, paint);

    }

    public void setData(String scoreValue, String totalValue, float progress) {
        if (isNumeric(scoreValue)) {
            // Numeric strings are parsed and reformatted, so "87.65" shows as "87.6"; other
            // strings, null included, are stored unchanged.
            scoreText = numberFormat.format(Double.valueOf(scoreValue));
        } else {
            scoreText = scoreValue;
        }

        if (isNumeric(totalValue)) {
            totalText = numberFormat.format(Double.valueOf(totalValue));
        } else {
            totalText = totalValue;
        }

        if (progress > 1) {
            this.progress = 1;
        } else {
            this.progress = progress;
        }

        // Redraws only when at least one of the two texts is non-empty.
        if (hasText()) {
            requestLayout();
            invalidate();
        }
    }

    /**
     * Accepts an optional sign followed by digits with at most one dot, needing at least one
     * digit, so Double.valueOf can parse every match.
     */
    public final boolean isNumeric(String str) {
        if (StringUtils.isEmpty(str)) {
            return false;
        }
        // "-3", "+3.", ".5" and "12.34" match; "1e3", "1,000" and "." do not.
        Pattern pattern = Pattern.compile("^[-\\+]?(\\d+\\.?\\d*|\\.\\d+)$");
        return pattern.matcher(str).matches();
    }

    public void setData(double score, double total) {
        scoreText = numberFormat.format(score);
        totalText = numberFormat.format(total);
        // A score of 7.25 against a total of 10 gives "7.2", "/10" and progress 0.725; a score
        // above the total pins progress to 1.
        totalText = "/" + totalText;
        if (score > total) {
            progress = 1f;
        } else {
            progress = (float) (score / total);
        }

        if (hasText()) {
            requestLayout();
            invalidate();
        }
    }

    /**
     * Since the double overload always prefixes totalText with "/", this is true after every call
     * to that overload.
     */
    public final boolean hasText() {
        return !StringUtils.isEmpty(scoreText) || !StringUtils.isEmpty(totalText);
    }
}
