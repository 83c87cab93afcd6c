/*
 * Adds a ProgressView centred over this layout when the base layout calls initLayout, and setTitle
 * changes that box's title. The layer is made clickable, which is what lets it take taps while it
 * is shown.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.common.ui.container.FbRelativeLayout;

/**
 * Covers its parent with a transparent layer that holds a centred progress box and takes the
 * touches meant for the content below while loading.
 */
public class TransparentProgressView extends FbRelativeLayout {

    /**
     * Created in initLayout, so it stays null until that has run.
     */
    public ProgressView progressView;

    public TransparentProgressView(Context context) {
        super(context);
    }

    public TransparentProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        progressView = new ProgressView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // WRAP_CONTENT together with CENTER_IN_PARENT keeps the box at its own size in the middle
        // of the layer.
        params.addRule(CENTER_IN_PARENT);
        addView(progressView, params);
        // A clickable view consumes the touch events it receives, so taps on the layer stop here
        // and never reach the views beneath.
        setClickable(true);
    }

    public void setTitle(String title) {
        progressView.setTitle(title);
    }
}
