/*
 * Builds a vertical LinearLayout in code: a heading, one tappable blue line per keypoint, and an
 * optional gray source line. Each keypoint line passes its own IdName to the listener and then
 * reports the click to the tracking helper. When there are no keypoints, no view is built at all.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.question.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * The keypoints a question tests, one per line; tapping one hands it to the listener. The
 * question's source follows below them.
 */
public class KeypointListRender extends ContentRender {

    public interface OnKeypointClickListener {
        void onKeypointClick(IdName keypoint);
    }

    public final Context context;
    public final IdName[] keypoints;
    public final OnKeypointClickListener listener;
    public final String source;

    public KeypointListRender(Context context, IdName[] keypoints, OnKeypointClickListener listener, String source) {
        this.context = context;
        this.keypoints = keypoints;
        this.listener = listener;
        this.source = source;
    }

    @Override
    public View createView() {
        // No keypoints means no view at all, even when a source is set.
        if (keypoints == null || keypoints.length == 0) {
            return null;
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 20 dp at the sides and 15 dp above and below, converted to pixels.
        int padding = DensityUtils.dpToPx(20.0F);
        layout.setPadding(padding, DensityUtils.dpToPx(15.0F), padding, DensityUtils.dpToPx(15.0F));
        TextView title = new TextView(context);
        title.setTextSize(16);
        title.setTextColor(context.getResources().getColor(R.color.fb_black));
        title.setText("考点");
        // The heading line sits above the entries, at 16 sp in black.
        ViewUtils.addMatchWidthWrapHeightView(layout, title);
        for (IdName keypoint : keypoints) {
            if (keypoint == null) {
                // Null entries are skipped and leave no gap.
                continue;
            }
            TextView textView = new TextView(context);
            textView.setTextSize(15);
            textView.setTextColor(context.getResources().getColor(R.color.fb_blue));
            textView.setText(keypoint.getName());
            textView.setPadding(0, DensityUtils.dpToPx(6.0F), 0, DensityUtils.dpToPx(6.0F));
            // The lambda captures this iteration's keypoint, so each line reports its own entry.
            // With a null listener, the click is still tracked.
            textView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onKeypointClick(keypoint);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            ViewUtils.addMatchWidthWrapHeightView(layout, textView);
        }
        // The source line is added only when the source is non-empty, written with the fixed
        // prefix and set 8 dp below the entries.
        if (!CollectionUtils2.isEmpty(source)) {
            TextView sourceView = new TextView(context);
            sourceView.setTextSize(13);
            sourceView.setTextColor(context.getResources().getColor(R.color.fb_gray));
            sourceView.setText(String.format("来源：%s", source));
            ViewUtils.addMatchWidthWrapHeightView(layout, sourceView);
            ViewUtils.setMargins(sourceView, 0, DensityUtils.dpToPx(8.0F), 0, 0);
        }
        return layout;
    }
}
