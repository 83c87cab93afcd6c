/*
 * Fills the whole view with the mask paint except a central circular hole, then outlines that
 * circle in white; both are recomputed from the view size on every draw. The radius uses the same
 * 20dp-per-side padding as ClipZoomImageView, so the ring lines up with the crop frame only when
 * both views have the same size.
 */
package com.vallenix.android.module.account.user.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dims everything outside the round crop frame of ClipZoomImageView and draws the frame's border.
 */
public class ClipImageRoundBorderView extends View {
    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path maskPath = new Path();
    public int horizontalPadding;

    public ClipImageRoundBorderView(Context context) {
        this(context, null);
    }

    public ClipImageRoundBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // 20dp in pixels; it must equal ClipZoomImageView's padding or the ring and the crop frame
        // drift apart.
        horizontalPadding = (int) (20 * density);
        maskPaint.setColor(0xAA000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = (getWidth() - 2f * horizontalPadding) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        maskPath.reset();
        // With EVEN_ODD, the area covered by both rectangle and circle counts as outside, so only
        // the region around the circle is filled. For example, a 400×600 view with 40px padding
        // has radius 160 at (200, 300).
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        maskPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.drawPath(maskPath, maskPaint);
        canvas.drawCircle(cx, cy, radius, borderPaint);
    }
}
