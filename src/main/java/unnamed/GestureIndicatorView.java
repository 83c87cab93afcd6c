/*
 * Subclasses supply the name, the range, the current value and how to apply a value. onSlide maps
 * a slide delta onto that range and updates the box through show. The constructor builds the box
 * in code and adds it to the container inside a full-size FrameLayout. sliding and startValue tie
 * a run of onSlide calls to one starting value until reset or hide.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The centred box a vertical slide on the video shows: a label and a bar with the value being
 * changed. A slide delta is the fraction of the area's height moved since the slide began, upwards
 * positive; the box hides itself a second after the last change.
 */
abstract class GestureIndicatorView {

    static final long AUTO_HIDE_MS = 1000;

    final ViewGroup container;
    final LinearLayout box;
    final TextView label;
    final ProgressBar bar;
    /**
     * Kept in one field so that removeCallbacks cancels the exact runnable that postDelayed
     * queued.
     */
    final Runnable hideAction = this::hide;
    boolean sliding;
    int startValue;

    GestureIndicatorView(ViewGroup container) {
        this.container = container;
        box = new LinearLayout(container.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dp2px(12);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x99000000);
        background.setCornerRadius(padding / 2f);
        box.setBackground(background);
        label = new TextView(container.getContext());
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        box.addView(label);
        bar = new ProgressBar(container.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        box.addView(bar, new LinearLayout.LayoutParams(DensityUtils.dp2px(120),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        box.setVisibility(View.GONE);
        // The full-size FrameLayout lets the box sit centred whatever layout the container uses.
        FrameLayout overlay = new FrameLayout(container.getContext());
        overlay.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        container.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    abstract String name();

    abstract int currentValue();

    abstract int minValue();

    abstract int maxValue();

    abstract void apply(int value);

    public void onSlide(float deltaPercent) {
        if (!sliding) {
            sliding = true;
            // Captured once per slide, because each delta is measured from the slide's start and
            // not from the previous call.
            startValue = currentValue();
        }
        int min = minValue();
        int max = maxValue();
        // Example: with range 0 to 15, start 5 and delta 0.4, the value is round(5 + 6) = 11. A
        // result outside the range is clamped.
        int value = Math.round(startValue + deltaPercent * (max - min));
        value = Math.max(min, Math.min(max, value));
        apply(value);
        show(value, min, max);
    }

    void show(int value, int min, int max) {
        // Integer percent of the range, so value 11 in 0 to 15 shows 73%. An empty range shows 0.
        int percent = max > min ? (value - min) * 100 / (max - min) : 0;
        label.setText(name() + " " + percent + "%");
        bar.setMax(100);
        bar.setProgress(percent);
        box.setVisibility(View.VISIBLE);
        // Cancelling first restarts the one-second timer on every change instead of queuing
        // several hides.
        box.removeCallbacks(hideAction);
        box.postDelayed(hideAction, AUTO_HIDE_MS);
    }

    /**
     * Ends the slide: the next one starts from the value then current.
     */
    public void reset() {
        sliding = false;
    }

    public void hide() {
        sliding = false;
        box.removeCallbacks(hideAction);
        box.setVisibility(View.GONE);
    }
}
