/*
 * Builds the seek label on first use and places it centred over the video area; show fills in the
 * text and reveals the label, and hide only hides it. The label sits inside its own match-parent
 * FrameLayout, so Gravity.CENTER centres it within the whole video area. Nothing is built until
 * show or getSeekView runs, so calling hide before that does nothing.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The target time shown in the middle of the video while the user drags to seek, e.g.
 * "» 01:20 / 45:00". Times are in seconds.
 */
public class SeekPresenter implements LifecycleObserver {

    public final ViewGroup videoArea;
    public final ViewGroup rootContainer;
    public TextView seekView;

    public SeekPresenter(ViewGroup videoArea, ViewGroup rootContainer) {
        this.videoArea = videoArea;
        this.rootContainer = rootContainer;
    }

    /**
     * Creates the label only once; later calls return the same view, so it is added to videoArea
     * only once.
     */
    public final TextView getSeekView() {
        if (seekView == null) {
            seekView = new TextView(videoArea.getContext());
            seekView.setTextColor(Color.WHITE);
            seekView.setTextSize(16);
            seekView.setBackgroundColor(0x99000000);
            // This is 12 dp in pixels: at density 2.0 it gives 24 px on the sides and 12 px at the
            // top and bottom.
            int padding = (int) (12 * videoArea.getResources().getDisplayMetrics().density);
            seekView.setPadding(padding, padding / 2, padding, padding / 2);
            seekView.setVisibility(View.GONE);
            FrameLayout holder = new FrameLayout(videoArea.getContext());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            holder.addView(seekView, lp);
            ViewUtils.addMatchParentView(videoArea, holder);
        }
        return seekView;
    }

    public void show(long duration, long progress, boolean forward) {
        TextView view = getSeekView();
        view.setText(String.format("%s %s / %s", forward ? "»" : "«",
                DateUtils.formatMediaDuration(progress), DateUtils.formatMediaDuration(duration)));
        view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (seekView != null) {
            seekView.setVisibility(View.GONE);
        }
    }
}
