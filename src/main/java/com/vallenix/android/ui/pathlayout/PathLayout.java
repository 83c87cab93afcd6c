/*
 * ViewGroup whose measuring, child placement and drawing are handed to the PathManager set through
 * setPathManager. Without a manager it uses the default View measuring, which does not measure
 * children, places no children and draws only the children.
 */
package com.vallenix.android.ui.pathlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.PathManager;

/**
 * 由PathManager负责测量、布局和绘制的ViewGroup
 */
public class PathLayout extends ViewGroup {
    public PathManager pathManager;

    public PathLayout(@NonNull Context context) {
        super(context);
    }

    public PathLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PathLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The manager draws first, so the children are painted over whatever it draws.
        if (pathManager != null) pathManager.draw(this, canvas);
        super.dispatchDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Child positions come entirely from the manager; the bounds passed in are not used.
        if (pathManager != null) pathManager.layoutPath(this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (pathManager == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            Pair<Integer, Integer> size = pathManager.measure(this, widthMeasureSpec, heightMeasureSpec);
            // The pair holds the width first and the height second, in pixels.
            setMeasuredDimension(size.first, size.second);
        }
    }

    public void setPathManager(PathManager pathManager) {
        this.pathManager = pathManager;
        // Forces a new measure and layout pass so the new manager takes effect, or, if null is
        // passed, the defaults apply again.
        requestLayout();
    }
}
