package com.vallenix.android.graphics.svg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SVGView extends View {

    private boolean interactive = true;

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
}
