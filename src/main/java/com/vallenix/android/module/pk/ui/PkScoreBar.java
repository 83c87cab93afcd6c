/*
 * Custom view that draws one horizontal bar split in two by the scores given to setScore. The two
 * scores are its only state, and each change triggers a redraw.
 */
package com.vallenix.android.module.pk.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The two players' score shares as one bar: left part blue, right part red, half each at 0:0. */
public class PkScoreBar extends View {
    public final Paint leftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int leftScore;
    public int rightScore;

    public PkScoreBar(Context context) {
        this(context, null);
    }

    public PkScoreBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftPaint.setColor(0xFF3C7CFC);
        rightPaint.setColor(0xFFFF5654);
    }

    public void setScore(int leftScore, int rightScore) {
        // Negative scores count as 0, so the split always lies between the view's left and right
        // edges.
        this.leftScore = Math.max(0, leftScore);
        this.rightScore = Math.max(0, rightScore);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int total = leftScore + rightScore;
        // Example: width 300 with scores 3 and 1 gives 300*3/4 = 225. At 0:0 the total check
        // avoids dividing by zero and the split falls at 150.
        float split = total == 0 ? getWidth() / 2f : getWidth() * (float) leftScore / total;
        canvas.drawRect(0, 0, split, getHeight(), leftPaint);
        canvas.drawRect(split, 0, getWidth(), getHeight(), rightPaint);
    }
}
