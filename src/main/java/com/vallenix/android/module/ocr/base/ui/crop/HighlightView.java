/*
 * Keeps one crop rectangle in image pixels and derives its screen rectangle, drawRect, through
 * matrix. getHit turns a screen touch into edge flags or MOVE. handleMotion converts a screen drag
 * into image distance, then either resizes the frame within minSize and the image bounds or moves
 * it. Both paths recompute drawRect and redraw the owner view. setup must run before any other
 * call, because the matrix and rectangles are null until then.
 */
package com.vallenix.android.module.ocr.base.ui.crop;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * The crop frame drawn over the image: it can be moved and its edges dragged. The frame is kept
 * in image coordinates (cropRect) and mapped to the screen with the image's matrix.
 */
public class HighlightView {

    /**
     * Bit flags combined with OR. GROW_NONE is 1 and stays set when an edge is added, so a value
     * equals GROW_NONE only when nothing was hit; MOVE is always returned alone.
     */
    public static final int GROW_NONE = 1;
    public static final int GROW_LEFT_EDGE = 1 << 1;
    public static final int GROW_RIGHT_EDGE = 1 << 2;
    public static final int GROW_TOP_EDGE = 1 << 3;
    public static final int GROW_BOTTOM_EDGE = 1 << 4;
    public static final int MOVE = 1 << 5;

    /**
     * Touch tolerance around each edge, in screen pixels.
     */
    public static final float HYSTERESIS = 40f;

    public final View context;
    public Matrix matrix;
    public Rect drawRect;
    public RectF imageRect;
    public RectF cropRect;
    public boolean focused;
    /**
     * Shortest allowed frame edge, in image pixels, since it is applied to cropRect.
     */
    public int minSize = 200;

    public final Paint focusPaint = new Paint();
    public final Paint noFocusPaint = new Paint();
    public final Paint outlinePaint = new Paint();
    public final Paint cornerPaint = new Paint();

    public HighlightView(View context) {
        this.context = context;
    }

    public void setup(Matrix m, Rect imageRect, RectF cropRect) {
        // The matrix and the image bounds are copied, but cropRect is kept as passed, so its owner
        // sees every move and resize.
        this.matrix = new Matrix(m);
        this.cropRect = cropRect;
        this.imageRect = new RectF(imageRect);
        this.drawRect = computeLayout();

        focusPaint.setARGB(125, 50, 50, 50);
        noFocusPaint.setARGB(125, 50, 50, 50);
        outlinePaint.setStrokeWidth(3f);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setColor(Color.WHITE);
        cornerPaint.setStrokeWidth(8f);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setColor(Color.WHITE);
    }

    public int getMinSize() {
        return minSize;
    }

    // One minimum edge holds for both directions of the frame.
    public void setMinWidth(int minWidth) {
        minSize = minWidth;
    }

    public void setMinHeight(int minHeight) {
        minSize = minHeight;
    }

    public boolean hasFocus() {
        return focused;
    }

    public void setFocus(boolean focused) {
        this.focused = focused;
    }

    public void invalidate() {
        drawRect = computeLayout();
    }

    public Rect computeLayout() {
        RectF r = new RectF(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom);
        matrix.mapRect(r);
        return new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
    }

    public void draw(Canvas canvas) {
        canvas.save();
        Path path = new Path();
        Rect viewDrawingRect = new Rect();
        context.getDrawingRect(viewDrawingRect);
        path.addRect(new RectF(drawRect), Path.Direction.CW);
        // Darkens everything outside the frame.
        canvas.clipPath(path, android.graphics.Region.Op.DIFFERENCE);
        canvas.drawRect(viewDrawingRect, focused ? focusPaint : noFocusPaint);
        canvas.restore();
        canvas.drawPath(path, outlinePaint);
        // Corner marks are an eighth of the shorter side, so a 400x240 frame gets 30-pixel marks.
        int len = Math.min(drawRect.width(), drawRect.height()) / 8;
        canvas.drawLine(drawRect.left, drawRect.top, drawRect.left + len, drawRect.top, cornerPaint);
        canvas.drawLine(drawRect.left, drawRect.top, drawRect.left, drawRect.top + len, cornerPaint);
        canvas.drawLine(drawRect.right, drawRect.top, drawRect.right - len, drawRect.top, cornerPaint);
        canvas.drawLine(drawRect.right, drawRect.top, drawRect.right, drawRect.top + len, cornerPaint);
        canvas.drawLine(drawRect.left, drawRect.bottom, drawRect.left + len, drawRect.bottom, cornerPaint);
        canvas.drawLine(drawRect.left, drawRect.bottom, drawRect.left, drawRect.bottom - len, cornerPaint);
        canvas.drawLine(drawRect.right, drawRect.bottom, drawRect.right - len, drawRect.bottom, cornerPaint);
        canvas.drawLine(drawRect.right, drawRect.bottom, drawRect.right, drawRect.bottom - len, cornerPaint);
    }

    /**
     * Which edges (or the inside) a touch at (x, y) on the screen grabs.
     */
    public int getHit(float x, float y) {
        // Example with a frame at left 100, top 100, right 500, bottom 400: a touch at (110, 250)
        // gives 1|2 = 3 (left edge), and (105, 395) also adds the bottom edge for 19. A touch at
        // (300, 250) is inside and gives MOVE, and (700, 250) gives GROW_NONE.
        Rect r = computeLayout();
        int retval = GROW_NONE;
        boolean verticalCheck = (y >= r.top - HYSTERESIS) && (y < r.bottom + HYSTERESIS);
        boolean horizCheck = (x >= r.left - HYSTERESIS) && (x < r.right + HYSTERESIS);
        if ((Math.abs(r.left - x) < HYSTERESIS) && verticalCheck) {
            retval |= GROW_LEFT_EDGE;
        }
        if ((Math.abs(r.right - x) < HYSTERESIS) && verticalCheck) {
            retval |= GROW_RIGHT_EDGE;
        }
        if ((Math.abs(r.top - y) < HYSTERESIS) && horizCheck) {
            retval |= GROW_TOP_EDGE;
        }
        if ((Math.abs(r.bottom - y) < HYSTERESIS) && horizCheck) {
            retval |= GROW_BOTTOM_EDGE;
        }
        if (retval == GROW_NONE && r.contains((int) x, (int) y)) {
            retval = MOVE;
        }
        return retval;
    }

    /**
     * Moves or resizes the frame by a screen distance (dx, dy).
     */
    public void handleMotion(int edge, float dx, float dy) {
        Rect r = computeLayout();
        if (edge == GROW_NONE || r.width() == 0 || r.height() == 0) {
            return;
        }
        // Screen distance to image distance.
        dx = dx * (cropRect.width() / r.width());
        dy = dy * (cropRect.height() / r.height());
        if (edge == MOVE) {
            moveBy(dx, dy);
            return;
        }
        RectF next = new RectF(cropRect);
        if ((edge & GROW_LEFT_EDGE) != 0) {
            // Each dragged edge stops minSize short of the opposite edge, so the frame never turns
            // inside out.
            next.left = Math.min(next.left + dx, next.right - minSize);
        }
        if ((edge & GROW_RIGHT_EDGE) != 0) {
            next.right = Math.max(next.right + dx, next.left + minSize);
        }
        if ((edge & GROW_TOP_EDGE) != 0) {
            next.top = Math.min(next.top + dy, next.bottom - minSize);
        }
        if ((edge & GROW_BOTTOM_EDGE) != 0) {
            next.bottom = Math.max(next.bottom + dy, next.top + minSize);
        }
        // Clipping to the image comes after the size limit, so a frame pressed against the image
        // border can end up narrower than minSize.
        next.intersect(imageRect);
        cropRect.set(next);
        invalidate();
        context.invalidate();
    }

    public void moveBy(float dx, float dy) {
        cropRect.offset(dx, dy);
        // After the shift the frame is pushed back inside the image. For example, a left of -50 is
        // moved right by 50, and a right edge past imageRect.right is moved left by the overrun.
        cropRect.offset(Math.max(0, imageRect.left - cropRect.left), Math.max(0, imageRect.top - cropRect.top));
        cropRect.offset(Math.min(0, imageRect.right - cropRect.right), Math.min(0, imageRect.bottom - cropRect.bottom));
        invalidate();
        context.invalidate();
    }

    /**
     * The frame in image pixels; the mode does not change the rectangle, it is the same for the
     * single-page crop.
     */
    public Rect getCropRect(int mode) {
        // The casts drop the fraction, so a left of 10.9 becomes 10.
        return new Rect((int) cropRect.left, (int) cropRect.top, (int) cropRect.right, (int) cropRect.bottom);
    }
}
