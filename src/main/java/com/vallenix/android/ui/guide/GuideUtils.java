package com.vallenix.android.ui.guide;

import android.graphics.RectF;
import android.view.View;

public final class GuideUtils {

    private GuideUtils() {
    }

    /**
     * The view's bounds on screen, grown by padding on every side.
     */
    public static RectF getViewRect(View view, int padding) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0] - padding, location[1] - padding,
                location[0] + view.getWidth() + padding, location[1] + view.getHeight() + padding);
    }
}
