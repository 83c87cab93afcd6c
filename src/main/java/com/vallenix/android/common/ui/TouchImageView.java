/*
 * Draws its image through drawMatrix, which is baseMatrix (the image fitted and centred in the
 * view) followed by touchMatrix (the user's zoom and pan). applyMatrix recombines the two after
 * every change. Pinching changes scale within 1 to MAX_SCALE, a double tap toggles between 1x and
 * 2x at the tapped point, and dragging pans only while zoomed in. A new bitmap clears the user's
 * transform, while a size change refits only the base.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that fits its image in the view and lets the user zoom (pinch or double tap, 1x to
 * 4x) and pan it.
 */
public class TouchImageView extends AppCompatImageView {
    public static final float MAX_SCALE = 4f;

    /**
     * Kept separate from touchMatrix so that a refit after a size change replaces the fit and
     * leaves the user's zoom and pan in place.
     */
    public final Matrix baseMatrix = new Matrix();
    public final Matrix touchMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    /**
     * Tracks the total zoom held in touchMatrix so the limits can be applied. It must be updated
     * every time touchMatrix is scaled or reset.
     */
    public float scale = 1f;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Clamps the new total and then rescales the step to match. At scale 3, a pinch
                // factor of 2 gives a target of 4, so the applied factor becomes 4 / 3.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                scale = target;
                touchMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At 1x there is no panning, so the fitted image stays where fitImage placed it.
                if (scale > 1f) {
                    touchMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1x, including a pinch zoom, returns straight to the fitted view,
                // and the reset also drops any pan.
                if (scale > 1f) {
                    touchMatrix.reset();
                    scale = 1f;
                } else {
                    scale = 2f;
                    touchMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Clears the user's transform before fitting, so a new image always starts at 1x with no
        // pan.
        touchMatrix.reset();
        scale = 1f;
        fitImage();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    public final void fitImage() {
        // Does nothing until there is both an image and a laid-out size. onSizeChanged calls it
        // again once the view has a size.
        if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF src = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        // CENTER keeps the aspect ratio, fits the whole image inside the view and centres it.
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    public final void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(touchMatrix);
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, and returning true keeps the rest of the gesture coming
        // to this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
