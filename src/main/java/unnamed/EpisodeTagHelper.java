/*
 * Inserts a small centred hint as the first child of a container, at most once per container,
 * using a view tag to detect an earlier insertion.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * For lectures whose episodes carry tags: puts a one-line tip above the episode list telling that
 * the list can be filtered by tag (the filter sits behind the title bar's right icon).
 */
public class EpisodeTagHelper {
    public static final String TIP_TAG = "episode_tag_tip";

    public static void attach(Activity activity, View container) {
        // A container that is not a ViewGroup, or one that already holds a view tagged TIP_TAG, is
        // left alone, so repeated attach calls add no second tip.
        if (!(container instanceof ViewGroup) || container.findViewWithTag(TIP_TAG) != null) {
            return;
        }
        // The tip is tagged before insertion so later calls find it, and it is added at index 0 so
        // it sits above the list.
        TextView tip = new TextView(activity);
        tip.setTag(TIP_TAG);
        tip.setText("点击右上角可按标签筛选课时");
        tip.setTextSize(12);
        tip.setTextColor(0xFF8A9095);
        tip.setGravity(Gravity.CENTER);
        tip.setPadding(0, DensityUtils.dp2px(6), 0, DensityUtils.dp2px(6));
        ((ViewGroup) container).addView(tip, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
