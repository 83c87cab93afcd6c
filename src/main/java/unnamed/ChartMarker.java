/*
 * Draws a pill-shaped tooltip over one chart point. The chart sets the index after its draw-in
 * animation or on a tap, and each call triggers a redraw. draw is then called with how far the
 * curve has been drawn so far. A negative index, which is the state after reset, means nothing is
 * drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.vallenix.android.module.jingpinban.overall.categorychat.chart.OverallChart;

/**
 * The tooltip bubble over the selected point of an overall chart. It shows once the curve has
 * been drawn up to the point: after the draw-in animation, or at once when a point is tapped.
 */
public class ChartMarker {
    /**
     * Shared with the chart and reset on every draw, so no settings carry over from other drawing.
     */
    public final Paint paint;
    public final ChartDataAccessor accessor;
    public final int color;
    public final float offset;
    public final float textSize;
    /**
     * -1 means no point is chosen; reset returns it to this state.
     */
    public int index = -1;

    public ChartMarker(Paint paint, ChartDataAccessor accessor, int color, float offset, float textSize) {
        this.paint = paint;
        this.accessor = accessor;
        this.color = color;
        this.offset = offset;
        this.textSize = textSize;
    }

    public void reset() {
        index = -1;
    }

    public void onAnimationEnd(int index, OverallChart chart) {
        this.index = index;
        // postInvalidate lets the redraw be requested from outside the UI thread.
        chart.postInvalidate();
    }

    public void onItemSelected(int index, OverallChart chart) {
        this.index = index;
        chart.postInvalidate();
    }

    public void draw(Canvas canvas, float endX) {
        // The accessor is asked before reading, so a stale index left over from older data draws
        // nothing.
        if (index < 0 || !accessor.hasItem(index)) {
            return;
        }
        float x = accessor.getX(index);
        // Hides the bubble while the curve has not yet reached the point during the draw-in.
        if (x > endX) {
            return;
        }
        String text = accessor.getTooltip(index);
        if (text == null || text.isEmpty()) {
            return;
        }
        float y = accessor.getY(index);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        float padding = textSize / 2;
        float width = paint.measureText(text) + padding * 2;
        float height = textSize + padding * 2;
        // The bubble sits offset above the point and is clamped to the canvas top. With textSize
        // 20, text width 60, y 100 and offset 8: padding 10, width 80, height 40, top 52, and the
        // rect runs from x-40 to x+40.
        float top = Math.max(0, y - offset - height);
        RectF rect = new RectF(x - width / 2, top, x + width / 2, top + height);
        paint.setColor(color);
        // A corner radius of half the height makes the ends fully round.
        canvas.drawRoundRect(rect, height / 2, height / 2, paint);
        paint.setColor(0xFFFFFFFF);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Subtracting half of ascent+descent puts the baseline where the glyphs are centred
        // vertically in the rect.
        canvas.drawText(text, x, rect.centerY() - (metrics.ascent + metrics.descent) / 2, paint);
    }
}
