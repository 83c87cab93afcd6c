/*
 * Draws a score distribution curve, with scores running up the y axis and the curve's values along
 * x, into an off-screen bitmap, marks the user's score on it and copies that bitmap to the screen
 * on each draw. setData only stores the data; the first onDraw that has data builds the bitmap
 * through prepare and drawTotal, because the view's size is known by then. drawTotal also sets
 * targetProgress, step and frameDelay, which drive onDraw's self-scheduling redraws. playAnimation
 * resets progress and sets stopped, so needAnimation reports false until setData clears the flag.
 */
package com.vallenix.android.business.question.view.report;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.vallenix.android.business.question.R;
import unnamed.DensityUtils;
import unnamed.DeviceCompat;
import unnamed.GaussianUtils;
import unnamed.LogFacade;
import unnamed.MoneyFormatter;
import unnamed.PlayerEventsListener;
import unnamed.ViewStateHelper;

public class ReportDistView extends View implements PlayerEventsListener {

    public Paint paint;

    /**
     * Built only when null in onDraw, and drawn at (0, 0) on every frame.
     */
    public Bitmap totalBitmap;
    public Bitmap meBitmap;
    /**
     * Marker centre in bitmap pixels, or -1 when the score is negative and no marker is drawn.
     */
    public float meX;
    public float meY;

    /**
     * Left at 0 when the score is negative, so onDraw then posts no frames.
     */
    public float targetProgress;
    public float step;
    public int frameDelay;

    public float progress;

    public boolean stopped;

    /**
     * Holds the curve's inputs; the constructor narrows minValue and maxValue to float.
     */
    public static class DistData {
        public int total;
        public double score;
        public float minValue;
        public float maxValue;

        public DistData(int total, double score, double minValue, double maxValue) {
            this.total = total;
            this.score = score;
            this.minValue = (float) minValue;
            this.maxValue = (float) maxValue;
        }
    }

    public DistData data;

    private static final int lineWidth = ViewStateHelper.toDp(3);
    private static final int markerSize = ViewStateHelper.toDp(50);

    public ReportDistView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReportDistView(Context context) {
        super(context);
        init();
    }

    public ReportDistView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Reduces the view size by its padding and uses that size for the bitmap; casting score to int
     * truncates it, e.g. 59.7 becomes 59 for the marker position.
     */
    public final void prepare(int total, double score, float minValue, float maxValue) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        final int marginTop = GaussianUtils.sizeLargePx;
        final int marginBottom = GaussianUtils.sizeSmallPx;
        final int marginRight = GaussianUtils.sizeXLargePx;
        final int marginLeft = GaussianUtils.sizeMediumPx;
        drawTotal(getContext(), marginTop, h - marginLeft, w - marginRight, marginBottom, w, h, total, (int) score, minValue, maxValue);

    }

    /**
     * Plot width is targetWidth less sizeLargePx and sizeXLargePx, and plot height is targetHeight
     * less sizeSmallPx and sizeMediumPx; d is the number of pixels per score unit. Example: total
     * 100 and h 300 give d = 3, so score 59 lies (100 - 59) * 3 = 123 px below the plot top.
     */
    public final void drawTotal(Context context, int marginTop, int marginLeft, int w, int marginBottom,
                           int targetWidth, int targetHeight,
                           int total, int score, float minValue, float maxValue) {
        totalBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(totalBitmap);

        w = targetWidth - GaussianUtils.sizeLargePx - GaussianUtils.sizeXLargePx;
        float h = targetHeight - GaussianUtils.sizeSmallPx - GaussianUtils.sizeMediumPx;
        float d = h / total;

        final Path totalPath = new Path();
        // The loop reads values[0] through values[total], so the kernel must return at least total
        // + 1 entries.
        float[] values = GaussianUtils.gaussianKernel(total, minValue, maxValue);
        // Scales the largest value to 80% of the plot width, e.g. w 500 and a peak of 0.04 give a
        // ratio of 10000 and a peak x of 400.
        float scaleRatio = w * 0.8f / GaussianUtils.maxOf(values);
        GaussianUtils.scaleAll(values, scaleRatio);
        float maxX = 0;
        // The path starts at bottom-left, where score 0 lies, climbs through one point per score,
        // and ends at top-left; filling closes it along the left edge.
        totalPath.moveTo(0, h);
        for (int x = 0; x <= total; ++x) {
            totalPath.lineTo(values[x], (total - x) * d);
            maxX = Math.max(values[x], maxX);
        }
        totalPath.lineTo(0, 0);

        canvas.save();
        // The x offset is marginTop (sizeLargePx) and the y offset marginBottom (sizeSmallPx),
        // matching the amounts taken from the plot size; meX and meY below add the same offsets.
        canvas.translate(marginTop, marginBottom);
        final int color = getResources().getColor(R.color.report_dist_total);
        Paint paint = this.paint;
        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        // Horizontal gradient from the curve's widest x back to the axis, going from alpha 60 to
        // alpha 30 of the curve colour.
        paint.setShader(new LinearGradient(maxX, 0, 0,
                0, Color.argb(60, Color.red(color), Color.green(color), Color.blue(color)),
                Color.argb(30, Color.red(color), Color.green(color), Color.blue(color)), Shader.TileMode.CLAMP));
        canvas.drawPath(totalPath, paint);


        // reset clears the fill shader so the outline uses the plain colour.
        paint.reset();
        paint.setStrokeWidth(DensityUtils.dpToPx(4f));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
        canvas.drawPath(totalPath, paint);

        canvas.restore();

        if (score < 0) { // 没有得分，则不画keli
            meX = -1;
            meY = -1;
        } else {
            // The index is clamped to the last kernel entry, and the marker is drawn after
            // restore, so the offsets must be added by hand; the label uses the unrounded
            // data.score.
            meX = marginTop + values[Math.min(score, values.length - 1)];
            meY = marginBottom + (total - score) * d;
            Bitmap meBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dist_bg_me);
            this.meBitmap = meBitmap;
            drawMeMarker(canvas, meBitmap, meX, meY, data.score, paint);
            // The animation target is score's y distance plus sizeMediumPx; GaussianUtils derives
            // the per-frame step and the frame delay from it.
            targetProgress = GaussianUtils.sizeMediumPx + score * d;
            step = GaussianUtils.toBlurRadius(targetProgress);
            frameDelay = GaussianUtils.toScaled500(step, targetProgress);
        }
    }

    public final void resetProgress() {
        progress = 0;
        invalidate();
    }

    /**
     * Draws a 4 dp dot at (cx, cy), then stretches the marker bitmap over a box reaching 25 dp
     * left and up and 89 dp right and 31 dp down from the dot (114 x 56 dp), then writes the score
     * with one decimal inside the box.
     */
    public final void drawMeMarker(Canvas canvas,
                              Bitmap bgMarker,
                              float cx, float cy,
                              double strokeNum,
                              Paint paint) {
        paint.reset();
        paint.setColor(getResources().getColor(R.color.report_dist_me_text));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy,
                DensityUtils.dpToPx(4f),
                paint);

        float left = cx - DensityUtils.dpToPx(25f);
        float top = cy - DensityUtils.dpToPx(25f);
        float right = cx - DensityUtils.dpToPx(-89f);
        float bottom = cy - DensityUtils.dpToPx(-31f);
        RectF bounds = new RectF(left, top, right, bottom);
        canvas.drawBitmap(bgMarker, null, bounds, paint);

        paint.setTextSize(getResources().getDimension(R.dimen.text_normal));
        String s = MoneyFormatter.formatDouble(strokeNum, 1) + "分";
        Rect textBounds = new Rect();
        paint.getTextBounds(s, 0, s.length(), textBounds);
        // The text is centred in the box, then moved right by 10% of its width and up by 5% of its
        // height.
        canvas.drawText(s,
                left + (bounds.width() - textBounds.width()) / 2f + bounds.width() * 0.1f,
                bottom - (bounds.height() - textBounds.height()) / 2f - bounds.height() * 0.05f,
                paint);
    }

    /**
     * A single shared instance, so each frame posts the same runnable.
     */
    public Runnable invalidateRunnable = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };

    public final void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Falls back to software layers when DeviceCompat reports that hardware layers are
        // unsupported.
        if (!DeviceCompat.supportsHardwareLayer()) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        if (isInEditMode()) {
            // In the layout editor, sample data is set before drawTotal because drawMeMarker reads
            // data.score; the bitmap then has a fixed 400 x 400 dp size.
            data = new DistData(100, 59, 30, 12.28);
            final int marginTop = GaussianUtils.sizeLargePx;
            final int marginBottom = GaussianUtils.sizeSmallPx;
            final int marginLeft = GaussianUtils.sizeMediumPx;
            final int width = DensityUtils.dpToPx(400f);
            final int w = width - GaussianUtils.sizeXLargePx;
            final int height = DensityUtils.dpToPx(400f);
            drawTotal(getContext(), marginTop, height - marginLeft, w, marginBottom, width, height, data.total, (int) data.score, data.minValue, data.maxValue);

        }
    }

    /**
     * Does not rebuild an existing totalBitmap; drawing with animation starts through
     * playAnimation's resetProgress.
     */
    public void setData(DistData data, boolean withAnimation) {
        this.data = data;
        this.stopped = false;
        if (withAnimation) {
            playAnimation();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        // Bitmap.createBitmap rejects zero sizes, so this relies on the view being laid out with a
        // non-zero size before its first draw with data.
        if (totalBitmap == null) {
            LogFacade.debug(this, "report dist view total bitmap is null");
            prepare(data.total, data.score, data.minValue, data.maxValue);
        }

        canvas.drawBitmap(totalBitmap, 0, 0, paint);

        // Each draw posts the next frame while step is positive and progress ≤ targetProgress,
        // then adds step to progress.
        if (step > 0 && progress <= targetProgress) {
            postDelayed(invalidateRunnable, frameDelay);
        }

        progress += step;
    }

    @Override
    public boolean needAnimation() {
        // True until playAnimation runs, and true again after the next setData.
        return !stopped;
    }

    @Override
    public void playAnimation() {
        // Restarts from progress 0 and sets stopped, so needAnimation returns false afterwards.
        resetProgress();
        stopped = true;
    }

    @Override
    public int getDelay() {
        return 0;
    }

    @Override
    public View getView() {
        return this;
    }
}
