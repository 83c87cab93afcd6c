/*
 * Draws an SvgRender into the view's area inside its padding and, while interactive, turns a tap
 * into a node selection on the render's resource. The render is the only shared state: setting it
 * triggers a redraw, and while it or its resource is null, drawing does nothing and touches go to
 * the base View. A tap looks up the node at the touch point, stores it as the selection, tells the
 * render listener, then redraws and performs a click.
 */
package com.vallenix.android.graphics.svg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.SvgNode;
import unnamed.SvgRender;

public class SVGView extends View {

    /**
     * When false, every touch goes to the base View and no selection is made.
     */
    private boolean interactive = true;
    private SvgRender svgRender;
    /**
     * Reused on each draw so onDraw allocates nothing.
     */
    private final Rect contentBounds = new Rect();

    public SVGView(Context context) {
        this(context, null);
    }

    public SVGView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public SvgRender getSvgRender() {
        return svgRender;
    }

    /**
     * A null render is allowed: the view then draws nothing and ignores taps for selection.
     */
    public void setSvgRender(SvgRender svgRender) {
        this.svgRender = svgRender;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (svgRender == null) {
            return;
        }
        // Example: a 300x200 view with padding 10 on every side gives the rect (10, 10, 290, 190).
        contentBounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        svgRender.draw(canvas, contentBounds);
    }

    /** A tap selects the node under it (or clears the selection) and tells the render's listener. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!interactive || svgRender == null || svgRender.getResource() == null) {
            return super.onTouchEvent(event);
        }
        // Claiming the down event is what makes the matching up event arrive here; movement is not
        // checked, so any down-up pair counts as a tap, while other actions fall to the base View.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The coordinates are relative to the view, not to the padded content rect.
            SvgNode node = svgRender.findNode(event.getX(), event.getY());
            svgRender.getResource().setSelectedNode(node);
            if (svgRender.getRenderListener() != null) {
                svgRender.getRenderListener().onNodeSelected(this, node);
            }
            invalidate();
            // Runs the click listeners and accessibility click events after the selection has been
            // stored.
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
