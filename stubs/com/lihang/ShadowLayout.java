// Stand-in for com.lihang.ShadowLayout (io.github.lihangleo2:ShadowLayout, not served): a plain
// FrameLayout that keeps the shadow colour but draws no shadow.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private int shadowColor;

    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setmShadowColor(int color) {
        this.shadowColor = color;
        invalidate();
    }

    public int getmShadowColor() {
        return shadowColor;
    }
}
