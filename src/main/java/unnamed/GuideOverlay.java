/*
 * Built around a clickable, dimmed FrameLayout: point adds labels to it, show attaches it to the
 * activity's content view, and close detaches it and runs onClose. Labels are placed in the
 * content view's coordinates, because that is where the overlay lives.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A one-time guide over the whole screen: the screen is dimmed and a label is placed next to each
 * pointed-at view; a tap anywhere closes it and runs the close action.
 */
final class GuideOverlay {

    final Activity activity;
    final FrameLayout overlay;
    final Runnable onClose;

    GuideOverlay(Activity activity, Runnable onClose) {
        this.activity = activity;
        this.onClose = onClose;
        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(0x99000000);
        // Being clickable, the overlay takes every tap, so the views underneath get none.
        overlay.setClickable(true);
        overlay.setOnClickListener(v -> close());
    }

    /**
     * Puts the text just above the target, or below it when there is no room above.
     */
    GuideOverlay point(View target, String text) {
        if (target == null || target.getVisibility() != View.VISIBLE) {
            return this;
        }
        TextView label = new TextView(activity);
        label.setText(text);
        label.setTextColor(Color.WHITE);
        label.setTextSize(14);
        int[] location = new int[2];
        target.getLocationInWindow(location);
        int[] origin = new int[2];
        activity.findViewById(android.R.id.content).getLocationInWindow(origin);
        // Window coordinates minus the content view's origin: a target at window y 300, with the
        // content view at y 80, sits at 220 in the overlay.
        location[0] -= origin[0];
        location[1] -= origin[1];
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        int offset = DensityUtils.dp2px(28);
        params.leftMargin = Math.max(0, location[0]);
        // If offset comes to 84 px, that target gets top margin 136. A target higher than y 84
        // gets its label just below it instead.
        params.topMargin = location[1] >= offset ? location[1] - offset : location[1] + target.getHeight();
        overlay.addView(label, params);
        return this;
    }

    void show() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Call this once per overlay, because addView throws while the overlay still has a parent.
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void close() {
        if (overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        if (onClose != null) {
            onClose.run();
        }
    }
}
