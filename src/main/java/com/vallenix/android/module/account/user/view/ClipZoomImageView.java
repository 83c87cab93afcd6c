/*
 * One Matrix places the drawable. onLayout fits it once per drawable, then pinch and one-finger
 * drag change it, and after each change keepFrameCovered pulls it back so that no gap shows inside
 * the frame. setImageDrawable clears initialized so that the next layout refits the new image.
 * clip renders the whole view into a bitmap and cuts out frameRect, so it needs a laid-out view.
 */
package com.vallenix.android.module.account.user.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image that can be dragged and pinch-zoomed under a square crop frame; clip() returns the part
 * inside the frame. The frame is centred and as wide as the view less horizontalPadding each side.
 */
public class ClipZoomImageView extends AppCompatImageView {
    public final Matrix imageMatrix = new Matrix();
    public final ScaleGestureDetector scaleDetector;
    public int horizontalPadding;
    public float lastX;
    public float lastY;
    /**
     * False until onLayout has fitted the current drawable; it keeps later layout passes from
     * undoing the user's zoom and drag.
     */
    public boolean initialized = false;

    public ClipZoomImageView(Context context) {
        this(context, null);
    }

    public ClipZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        horizontalPadding = (int) (20 * context.getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales about the fingers' focus point; keepFrameCovered then undoes any zoom-out
                // that would expose the frame.
                imageMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                setImageMatrix(imageMatrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Cleared before requestLayout so that the coming layout pass fits the new image.
        initialized = false;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Drawable drawable = getDrawable();
        // Skips when already fitted, when there is no drawable, or before the view has a width,
        // which would give a non-positive frame.
        if (initialized || drawable == null || getWidth() == 0) {
            return;
        }
        // The image starts scaled so its shorter side just covers the frame, centred.
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        float frame = getWidth() - 2f * horizontalPadding;
        // Example: a 400-wide view with 40px padding has a 320 frame, so a 640×480 image gets
        // scale max(0.5, 0.667) = 0.667 and becomes 427×320; its height exactly fills the frame.
        float scale = Math.max(frame / dw, frame / dh);
        imageMatrix.reset();
        imageMatrix.postTranslate((getWidth() - dw) / 2f, (getHeight() - dh) / 2f);
        imageMatrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(imageMatrix);
        initialized = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags only when no pinch is running and a single finger is down, so a pinch does
                // not also pan the image.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepFrameCovered();
                    setImageMatrix(imageMatrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Refreshes the reference point when a finger lifts, so the next single-finger
                // move is measured from a current position.
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }

    public final RectF frameRect() {
        // The side is the width less both paddings, centred vertically; on a 400×600 view with
        // 40px padding the frame is (40, 140) to (360, 460).
        float frame = getWidth() - 2f * horizontalPadding;
        float top = (getHeight() - frame) / 2f;
        return new RectF(horizontalPadding, top, horizontalPadding + frame, top + frame);
    }

    // Moves or grows the image so that it always covers the whole frame.
    public final void keepFrameCovered() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        imageMatrix.mapRect(image);
        RectF frame = frameRect();
        // Scales up about the frame centre and re-maps the bounds first, because translation alone
        // cannot cover a frame larger than the image.
        if (image.width() < frame.width() || image.height() < frame.height()) {
            float scale = Math.max(frame.width() / image.width(), frame.height() / image.height());
            imageMatrix.postScale(scale, scale, frame.centerX(), frame.centerY());
            image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            imageMatrix.mapRect(image);
        }
        float dx = 0;
        float dy = 0;
        // Then shifts each axis by just enough to close a gap; since the image is now at least
        // frame-sized, closing one side cannot open the other.
        if (image.left > frame.left) {
            dx = frame.left - image.left;
        } else if (image.right < frame.right) {
            dx = frame.right - image.right;
        }
        if (image.top > frame.top) {
            dy = frame.top - image.top;
        } else if (image.bottom < frame.bottom) {
            dy = frame.bottom - image.bottom;
        }
        imageMatrix.postTranslate(dx, dy);
    }

    /**
     * The part of the image inside the frame, at screen size.
     */
    public Bitmap clip() {
        // The bitmap is the full view size, so width and height must be non-zero; the crop is in
        // view pixels, not at the source image's resolution.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        RectF frame = frameRect();
        return Bitmap.createBitmap(bitmap, (int) frame.left, (int) frame.top, (int) frame.width(), (int) frame.height());
    }
}
