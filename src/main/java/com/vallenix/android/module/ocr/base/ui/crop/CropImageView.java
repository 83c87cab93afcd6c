/*
 * Displays a RotateBitmap through a matrix-driven image view and draws a list of HighlightView
 * crop frames on top. The image transform is baseMatrix (rotate, fit and centre) followed by
 * suppMatrix, combined in displayMatrix. The frames get a separate matrix without rotation from
 * getUnrotatedMatrix when adjustScale runs. A touch down picks the first frame that reports a hit,
 * and later moves pass the finger's change to that frame until the finger lifts. Bitmaps the view
 * stops showing are handed to the Recycler, if one is set.
 */
package com.vallenix.android.module.ocr.base.ui.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;

import unnamed.RotateBitmap;

/**
 * Shows the captured image fitted into the view and the crop frames over it; touches move or
 * resize the frame they grab.
 */
public class CropImageView extends AppCompatImageView {

    public Context context;
    public final ArrayList<HighlightView> highlightViews = new ArrayList<>();
    public HighlightView motionHighlightView;
    public int motionEdge;
    public float lastX;
    public float lastY;

    /**
     * Fits the bitmap to the view; rebuilt whenever a bitmap is set or adjustScale runs.
     */
    public final Matrix baseMatrix = new Matrix();
    /**
     * Extra transform applied on top of the fit. A reset drops it, and getScale reads its x scale.
     */
    public final Matrix suppMatrix = new Matrix();
    /**
     * One buffer reused by getImageViewMatrix, so each call overwrites the matrix that an earlier
     * call returned.
     */
    public final Matrix displayMatrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public RotateBitmap bitmapDisplayed;
    public Recycler recycler;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setScaleType(ScaleType.MATRIX);
    }

    public void setRecycler(Recycler recycler) {
        this.recycler = recycler;
    }

    /**
     * Shows the bitmap fitted into the view; with resetSupp the user's zoom is dropped.
     */
    public void setImageRotateBitmapResetBase(RotateBitmap bitmap, boolean resetSupp) {
        // Before layout the width is 0 and no fit can be computed, so the call is posted again
        // until the view has a width.
        if (getWidth() <= 0) {
            post(() -> setImageRotateBitmapResetBase(bitmap, resetSupp));
            return;
        }
        Bitmap old = bitmapDisplayed == null ? null : bitmapDisplayed.getBitmap();
        bitmapDisplayed = bitmap;
        setImageBitmap(bitmap == null ? null : bitmap.getBitmap());
        // The old bitmap is recycled only when it is not the one now shown, so setting the same
        // bitmap again keeps it alive.
        if (old != null && recycler != null && (bitmap == null || old != bitmap.getBitmap())) {
            recycler.recycle(old);
        }
        if (bitmap != null && bitmap.getBitmap() != null) {
            getProperBaseMatrix(bitmap, baseMatrix);
        } else {
            baseMatrix.reset();
        }
        if (resetSupp) {
            suppMatrix.reset();
        }
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * Rotates first, then scales by the smaller of the two ratios so the whole image fits, then
     * centres it. Example: a 3000x4000 bitmap in a 1080x1920 view gives scale min(0.36, 0.48) =
     * 0.36, an image of 1080x1440 and an offset of (0, 240).
     */
    public final void getProperBaseMatrix(RotateBitmap bitmap, Matrix matrix) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        matrix.reset();
        float scale = Math.min(viewWidth / w, viewHeight / h);
        matrix.postConcat(bitmap.getRotateMatrix());
        matrix.postScale(scale, scale);
        matrix.postTranslate((viewWidth - w * scale) / 2f, (viewHeight - h * scale) / 2f);
    }

    public Matrix getImageViewMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    /**
     * Maps image coordinates of the upright (rotated) image to the screen.
     */
    public Matrix getUnrotatedMatrix() {
        // Uses the same scale and centring as the fit, but without the rotate matrix, then applies
        // suppMatrix. With no bitmap only suppMatrix is left.
        Matrix unrotated = new Matrix();
        if (bitmapDisplayed != null) {
            float viewWidth = getWidth();
            float viewHeight = getHeight();
            float w = bitmapDisplayed.getWidth();
            float h = bitmapDisplayed.getHeight();
            float scale = Math.min(viewWidth / w, viewHeight / h);
            unrotated.postScale(scale, scale);
            unrotated.postTranslate((viewWidth - w * scale) / 2f, (viewHeight - h * scale) / 2f);
        }
        unrotated.postConcat(suppMatrix);
        return unrotated;
    }

    public float getScale() {
        // Reads suppMatrix only, so a value of 1 means no zoom beyond the fit.
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * Centres the image in the view after its size is known.
     */
    public void adjustScale() {
        if (bitmapDisplayed == null || bitmapDisplayed.getBitmap() == null) {
            return;
        }
        // Refits the image to the current size, then gives each frame the new unrotated matrix and
        // recomputes its screen rectangle.
        getProperBaseMatrix(bitmapDisplayed, baseMatrix);
        setImageMatrix(getImageViewMatrix());
        Matrix m = getUnrotatedMatrix();
        for (HighlightView hv : highlightViews) {
            hv.matrix.set(m);
            hv.invalidate();
        }
        invalidate();
    }

    public void addHighlightView(HighlightView hv) {
        highlightViews.add(hv);
        invalidate();
    }

    public void clear() {
        highlightViews.clear();
        // Showing nothing passes the current bitmap to the recycler and resets both matrices.
        setImageRotateBitmapResetBase(null, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The first frame in list order that reports a hit wins; the frames after it are
                // not tested.
                for (HighlightView hv : highlightViews) {
                    int edge = hv.getHit(event.getX(), event.getY());
                    if (edge != HighlightView.GROW_NONE) {
                        motionEdge = edge;
                        motionHighlightView = hv;
                        lastX = event.getX();
                        lastY = event.getY();
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves without a grabbed frame are ignored. The last point is updated on each
                // move, so handleMotion gets the change since the previous event.
                if (motionHighlightView != null) {
                    motionHighlightView.handleMotion(motionEdge, event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                motionHighlightView = null;
                break;
            default:
                break;
        }
        // Every event is consumed so the view keeps getting the moves and the lift of a gesture,
        // even when no frame was hit.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Frames are drawn after the image so they cover it.
        for (HighlightView hv : highlightViews) {
            hv.draw(canvas);
        }
    }

    /**
     * Gets the bitmaps the view no longer shows.
     */
    public interface Recycler {
        void recycle(Bitmap b);
    }
}
