/*
 * Draws user-made lines over a FrameLayout's children and lets touch gestures act on them. All
 * line storage, hit testing and painting are handed to one LineRenderer. setLineRender can replace
 * that renderer at any time. Each change to the lines or the renderer asks for a redraw. During
 * each draw pass the renderer's bounds are reset to the padded content area, and it paints after
 * the children.
 */
package com.vallenix.android.graphics.symmetry;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import unnamed.LineRenderer;
import unnamed.SymmetryLine;

/*
划线对称
 */
public class SymmetryLineView extends FrameLayout {

    public LineRenderer lineRender = new LineRenderer();

    public SymmetryLineView(@NonNull Context context) {
        super(context);
    }

    public SymmetryLineView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SymmetryLineView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The line is stored and a redraw requested only when a renderer is set. postInvalidate lets
     * this be called from a thread other than the UI thread.
     */
    public void addLine(SymmetryLine line, boolean axisSymmetry) {
        if (lineRender != null) {
            lineRender.addLine(line, axisSymmetry);
            postInvalidate();
        }
    }

    /**
     * Returns null when there is no renderer or it has nothing to pop. A redraw is requested only
     * when a line was actually removed.
     */
    public SymmetryLine popLine() {
        SymmetryLine line = lineRender != null ? lineRender.popLine() : null;
        if (line != null) {
            postInvalidate();
        }
        return line;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the lines end up on top of them.
        super.dispatchDraw(canvas);
        // Bounds are recomputed on every draw from the padding; for example, width 500 with
        // padding 20 on each side gives a left of 20 and a right of 480.
        lineRender.setBounds(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        lineRender.draw(canvas);
    }

    public List<SymmetryLine> getLines() {
        return lineRender == null ? null : lineRender.getLines();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        lineRender.setBounds(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN can set this. Whether the renderer accepts the press therefore decides
        // if this view keeps the rest of the gesture.
        boolean handled = false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handled = lineRender.press(event.getX(), event.getY());
                if (handled) {
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (lineRender.onMove(event.getX(), event.getY())) {
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Cancel is treated like up, so the renderer leaves its pressed state even when a
                // parent takes over the gesture.
                lineRender.release();
                break;
        }
        // For move, up and cancel, handled stays false, so the result comes from the FrameLayout
        // default.
        return handled || super.onTouchEvent(event);
    }

    public void setLineRender(LineRenderer lineRender) {
        this.lineRender = lineRender;
        postInvalidate();
    }
}
