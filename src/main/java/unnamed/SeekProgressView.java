/*
 * Builds the label eagerly in the constructor and adds it, centred inside a full-size overlay, to
 * the given container; show writes the text and reveals the label, and hide hides it again.
 * Because the label is already in the container once the constructor returns, show and hide can be
 * called in any order.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The "target / total" box shown in the middle of the video while a drag seeks; values are
 * seconds.
 */
public class SeekProgressView implements LifecycleObserver {

    public final ViewGroup videoArea;
    public final ViewGroup container;
    public final TextView textView;

    public SeekProgressView(ViewGroup videoArea, ViewGroup container) {
        this.videoArea = videoArea;
        this.container = container;
        textView = new TextView(container.getContext());
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(16);
        int padding = DensityUtils.dp2px(12);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x99000000);
        background.setCornerRadius(padding / 2f);
        textView.setBackground(background);
        textView.setVisibility(View.GONE);
        FrameLayout overlay = new FrameLayout(container.getContext());
        overlay.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        container.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * forward picks the arrow: ▶▶ forward, ◀◀ back.
     */
    public void show(long duration, long progress, boolean forward) {
        // Both times use one format, and hours appear only when the total is at least an hour. For
        // example, duration 3600 with progress 80 shows hours in both halves.
        boolean showHour = duration >= 3600;
        // Seconds are multiplied by 1000 before they go to formatClock.
        textView.setText(String.format("%s %s / %s", forward ? "▶▶" : "◀◀",
                TimeUtils2.formatClock(progress * 1000, showHour), TimeUtils2.formatClock(duration * 1000, showHour)));
        textView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        textView.setVisibility(View.GONE);
    }
}
