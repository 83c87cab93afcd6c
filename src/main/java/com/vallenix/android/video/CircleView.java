/*
 * Clips this FrameLayout's children to the oval that fills its bounds. An outline provider reports
 * an oval of the view's current width and height, and clipping to that outline is switched on, so
 * square bounds give a circle and other bounds give an ellipse.
 */
package com.vallenix.android.video;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Container whose content is clipped to the oval inscribed in its bounds.
 */
public class CircleView extends FrameLayout {

    public CircleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        // Without this the oval outline only shapes the shadow, and the content would still draw
        // to the full rectangle.
        setClipToOutline(true);
    }
}
