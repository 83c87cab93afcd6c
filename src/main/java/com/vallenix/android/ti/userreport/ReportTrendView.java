/*
 * Renders a score trend line into an offscreen bitmap, then reveals it from left to right as an
 * animation once told to start. setTrendData draws the bitmap right away and stores the data as
 * pending. startMagic moves it to animatingData and resets progress, and only then does onDraw
 * paint anything. Each onDraw pass clips the bitmap to the current progress width, advances
 * progress by step, and posts another invalidate after delay milliseconds until progress passes
 * the full width. drawTrend derives step and delay from the bitmap width, so a trend must be drawn
 * before an animation starts.
 */
package com.vallenix.android.ti.userreport;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.vallenix.android.business.question.data.report.TrendPoint;
import com.vallenix.android.common.util.ImageUtils;
import com.vallenix.android.ti.R;

import unnamed.GaussianUtils;
import unnamed.HardwareUtils;
import unnamed.LogFacade;
import unnamed.PlayerEventsListener;
import unnamed.ScreenUtils;
import unnamed.ViewStateHelper;

public class ReportTrendView extends View implements PlayerEventsListener {

    /**
     * Line thickness in pixels. Half of it is kept as margin at the top and bottom so the round
     * caps are not cut off.
     */
    public static final int STROKE_WIDTH = ViewStateHelper.toDp(5);

    /**
     * Revealed width in pixels. step is its increase per frame and delay is the pause between
     * frames.
     */
    public float progress;
    public float totalWidth;
    public float step;
    public int delay;

    /**
     * Data already drawn into the bitmap but not yet animated, reported through hasPendingData.
     */
    public TrendData pendingData;
    public TrendData animatingData;

    /**
     * Shared by every instance and reconfigured on each drawTrend call. onDraw reuses it to draw
     * the bitmap.
     */
    public static Paint PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Bitmap bitmap;

    /**
     * Posted from onDraw to schedule the next animation frame.
     */
    public Runnable invalidateRunnable = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };

    public ReportTrendView(Context context) {
        super(context);
        initLayer();
    }

    public ReportTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayer();
    }

    public ReportTrendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayer();
    }

    @Override
    public int getMagicType() {
        return 0;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean hasPendingData() {
        return pendingData != null;
    }

    public static class TrendData {
        public int slot;
        public TrendPoint[] points;

        public TrendData(int slot, TrendPoint[] points) {
            this.slot = slot;
            this.points = points;
        }

        public static TrendPoint[] getPoints(TrendData data) {
            return data.points;
        }

        public static int getSlot(TrendData data) {
            return data.slot;
        }
    }

    public final void drawTrend(Context context, int paddingLeft, int bottom,
            int right, int paddingTop,
            int width, int height,
            TrendPoint[] points, int slot) {
        // The previous bitmap is released before a new one covering the full width and height is
        // created.
        ImageUtils.recycleBitmap(bitmap);
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        PAINT.setStyle(Paint.Style.STROKE);
        PAINT.setStrokeWidth(STROKE_WIDTH);
        PAINT.setColor(getResources().getColor(R.color.report_trend_line));
        PAINT.setStrokeCap(Paint.Cap.ROUND);

        // A null array is treated as empty and leaves a blank bitmap.
        int total = points == null ? 0 : points.length;
        int xEnd = width - GaussianUtils.sizeLargePx - GaussianUtils.sizeXLargePx;
        int yStart = paddingTop + STROKE_WIDTH / 2;
        int yEnd = bottom - STROKE_WIDTH / 2;

        canvas.save();
        canvas.translate(paddingLeft, 0);
        // pixels per score unit on the vertical axis
        float offset = (float) (yEnd - yStart) / slot;
        // Example: with yStart 10, yEnd 210 and slot 100, offset is 2, so a score of 50 is drawn
        // at y = 210 - 100 = 110. Higher scores sit higher.
        if (total > 0) {
            if (total <= 1) {
                // a single point is drawn as a tiny round-capped segment
                int xOffset = xEnd / 2;
                int y = yEnd - (int) (points[0].getScore() * offset);
                canvas.drawLine(xOffset, y, xOffset + 0.1f, y, PAINT);
            } else {
                // Points are spread evenly from x=0 to xEnd. With xEnd 600 and four points, spanX
                // is 200 and the points land at 0, 200, 400 and 600.
                float spanX = (float) xEnd / (total - 1);
                Path path = new Path();
                path.moveTo(0, (float) (yEnd - (points[0].getScore() * offset)));
                for (int i = 0; i < points.length; i++) {
                    path.lineTo(i * spanX, (float) (yEnd - (points[i].getScore() * offset)));
                }
                canvas.drawPath(path, PAINT);
            }
        }
        canvas.restore();

        // Animation pacing is recomputed from the new width each time a trend is drawn.
        totalWidth = width;
        step = GaussianUtils.toBlurRadius(totalWidth);
        delay = GaussianUtils.toScaled500(step, totalWidth);
        LogFacade.info(this, "slot is " + step + " delay is " + delay);
    }

    public final void drawTrendData(TrendData data) {
        drawPoints(TrendData.getPoints(data), TrendData.getSlot(data));
    }

    public final void drawPoints(TrendPoint[] points, int slot) {
        // The width comes from the screen width rather than the measured view width, so the bitmap
        // can be built before layout.
        int width = ScreenUtils.getScreenWidth() - getPaddingLeft() - getPaddingRight();
        int height = (int) getContext().getResources().getDimension(R.dimen.trend_image_height)
                - getPaddingTop() - getPaddingBottom();
        // The plot is inset by the GaussianUtils sizes: sizeLargePx on the left, sizeSmallPx at
        // the top, and sizeMediumPx up from the bottom of the content height.
        drawTrend(getContext(), GaussianUtils.sizeLargePx, height - GaussianUtils.sizeMediumPx,
                width - GaussianUtils.sizeXLargePx, GaussianUtils.sizeSmallPx, width,
                height, points, slot);
    }

    public final void resetProgress() {
        progress = 0;
        invalidate();
    }

    public final void initLayer() {
        // fall back to a software layer when hardware acceleration is not available
        if (!HardwareUtils.isHardwareAccelerated()) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * The bitmap is rebuilt first. animatingData is cleared so onDraw shows nothing until
     * startMagic, which runs right away only when hasMountTransaction is true.
     */
    public void setTrendData(TrendData data, boolean hasMountTransaction) {
        drawTrendData(data);
        animatingData = null;
        pendingData = data;
        if (hasMountTransaction) {
            startMagic();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until startMagic has moved the pending data into animatingData.
        if (animatingData == null) {
            return;
        }
        if (bitmap == null) {
            LogFacade.warn(this, "report trend view bitmap is null");
            return;
        }
        canvas.save();
        // Only the part left of progress is shown, which produces the left-to-right reveal.
        canvas.clipRect(0, 0, progress, getBottom());
        canvas.drawBitmap(bitmap, 0, 0, PAINT);
        canvas.restore();
        progress += step;
        // Once progress exceeds totalWidth, no further frame is posted and later draws show the
        // whole line.
        if (progress <= totalWidth) {
            postDelayed(invalidateRunnable, delay);
        }
    }

    @Override
    public void startMagic() {
        LogFacade.info(this, "start magic");
        // The pending data becomes the animating data, and the reveal restarts from zero.
        animatingData = pendingData;
        pendingData = null;
        resetProgress();
    }
}
