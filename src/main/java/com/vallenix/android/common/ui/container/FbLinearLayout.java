/*
 * Extends LinearLayout with forwarding of its own visibility changes to a VisibilityObserver, and
 * with optional painting of Space children. After the children draw, dispatchDraw walks them in
 * order and remembers the latest non-Space child. It hands each Space that follows a shown,
 * non-empty child to the SpaceRenderer set by setSpaceRender. RoundedSpaceRenderer is one such
 * renderer: it fills a Space's padded band with one color and flares the corners.
 */
package com.vallenix.android.common.ui.container;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;

import unnamed.VisibilityObserver;

public class FbLinearLayout extends LinearLayout implements VisibilityObserver.ObservableView {

    /**
     * Receives this layout, its canvas and the Space to paint; dispatchDraw ignores the returned
     * boolean.
     */
    public interface SpaceRenderer {
        /**
         * 空白区域的绘制
         */
        boolean drawSpace(ViewGroup parent, Canvas canvas, Space space);
    }

    public VisibilityObserver observer;
    public SpaceRenderer spaceRenderer;

    public FbLinearLayout(Context context) {
        super(context);
        initLayout(context, LayoutInflater.from(context), null);
    }

    public FbLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, LayoutInflater.from(context), attrs);
    }

    public FbLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context, LayoutInflater.from(context), attrs);
    }

    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
    }

    /**
     * 对紧跟在可见的非Space子view之后的Space进行绘制
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        // Painting after super.dispatchDraw puts the Space decoration on top of the children.
        super.dispatchDraw(canvas);
        if (spaceRenderer != null) {
            View preView = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!(child instanceof Space)) {
                    // preView is not cleared at a Space, so several Spaces in a row are all judged
                    // by the same preceding view.
                    preView = child;
                    continue;
                }
                // A Space that comes before any non-Space child is skipped. An INVISIBLE
                // predecessor still counts if it has height.
                boolean visible = preView != null && preView.getVisibility() != GONE && preView.getHeight() > 0;
                if (visible) {
                    spaceRenderer.drawSpace(this, canvas, (Space) child);
                }
            }
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (observer != null && changedView == this) {
            observer.onVisibilityChanged(changedView, visibility);
        }
    }

    @Override
    public void setObserver(VisibilityObserver observer) {
        this.observer = observer;
    }
    public void setSpaceRender(SpaceRenderer spaceRenderer) {
        this.spaceRenderer = spaceRenderer;
    }

    /**
     * Reuses one Paint, RectF and Path across calls. The Paint passed in is reset on each draw, so
     * any settings given to it beforehand are lost.
     */
    public static class RoundedSpaceRenderer implements SpaceRenderer {
        public final Paint paint;
        public final int color;
        public final int cornerRadius;
        public final RectF bounds = new RectF();
        public final Path path = new Path();

        public RoundedSpaceRenderer(Paint paint,
                                    int color,
                                    int cornerRadius) {
            this.paint = paint;
            this.color = color;
            this.cornerRadius = cornerRadius;
        }

        @Override
        public boolean drawSpace(ViewGroup parent, Canvas canvas, Space space) {
            paint.reset();
            paint.setColor(color);
            // Coordinates are the Space's position in this parent, which match the parent's
            // canvas. Example: top 100, paddingTop 10, bottom 140, paddingBottom 10 and
            // cornerRadius 8 give bounds top 102 and bottom 138.
            bounds.set(
                    space.getLeft(),
                    space.getTop() + space.getPaddingTop() - cornerRadius,
                    space.getRight(),
                    space.getBottom() - space.getPaddingBottom() + cornerRadius);
            path.reset();
            path.moveTo(bounds.left, bounds.top);
            // The top edge lies at bounds.top + cornerRadius, the padded content top (110 in the
            // example). Each end curves out to bounds.top (102) at the side edges, forming concave
            // corners.
            path.quadTo(bounds.left, bounds.top + cornerRadius, bounds.left + cornerRadius, bounds.top + cornerRadius);
            path.lineTo(bounds.right - cornerRadius, bounds.top + cornerRadius);
            path.quadTo(bounds.right, bounds.top + cornerRadius, bounds.right, bounds.top);
            // The right side spans the full 102 to 138. The bottom mirrors the top at 130, and
            // close() returns up the left side.
            path.lineTo(bounds.right, bounds.bottom);
            path.quadTo(bounds.right, bounds.bottom - cornerRadius, bounds.right - cornerRadius, bounds.bottom - cornerRadius);
            path.lineTo(bounds.left + cornerRadius, bounds.bottom - cornerRadius);
            path.quadTo(bounds.left, bounds.bottom - cornerRadius, bounds.left, bounds.bottom);
            path.close();
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);
            return true;
        }
    }
}
