/*
 * Draws two vertical and two horizontal lines at thirds of the view, in half-transparent white,
 * over the surface.
 */
package com.vallenix.android.module.ocr.base.ui.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Camera preview surface with a 3x3 grid over it to help holding the page straight.
 */
public class GridSurfaceView extends SurfaceView {

    public final Paint gridPaint = new Paint();

    public GridSurfaceView(Context context) {
        this(context, null);
    }

    public GridSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint.setColor(Color.argb(0x80, 0xFF, 0xFF, 0xFF));
        gridPaint.setStrokeWidth(1f);
        // A SurfaceView skips draw by default; this turns drawing on so the grid appears.
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int w = getWidth();
        int h = getHeight();
        for (int i = 1; i < 3; i++) {
            // Example: a view 900 pixels wide gets vertical lines at x = 300 and x = 600.
            canvas.drawLine(w * i / 3f, 0, w * i / 3f, h, gridPaint);
            canvas.drawLine(0, h * i / 3f, w, h * i / 3f, gridPaint);
        }
    }
}
