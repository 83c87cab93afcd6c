// Stand-in for android-ripple-background (com.skyfishjy.library.RippleBackground, library not served):
// a plain container that remembers whether its ripple is running and draws no ripple.
package com.skyfishjy.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RippleBackground extends RelativeLayout {
    private boolean animationRunning;

    public RippleBackground(Context context) {
        super(context);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startRippleAnimation() {
        animationRunning = true;
    }

    public void stopRippleAnimation() {
        animationRunning = false;
    }

    public boolean isRippleAnimationRunning() {
        return animationRunning;
    }
}
