/*
 * Shows a one-time highlight over an anchor view. After checks on the controller and the anchor,
 * it marks the guide as shown, outlines the anchor with a pill-shaped path in screen coordinates,
 * and places a white tip 10dp below it. The shown flag is stored per guideKey, so each list gets
 * its own single showing.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Collections;

/**
 * Points out the "last week" button of a keypoint list once per list.
 */
public class RecentWeekGuide {
    public static final String PREF = "business.tiku.pref";

    public static void show(GuideController controller, View anchor, String guideKey) {
        // A width of 0 means the anchor has not been laid out yet. Returning here leaves the flag
        // unset, so a later call can still show the guide.
        if (controller == null || anchor == null || anchor.getWidth() == 0 || anchor.getVisibility() != View.VISIBLE) {
            return;
        }
        String key = "recent.week.guide." + guideKey;
        if (SharedPrefs.getBoolean(PREF, key, false)) {
            return;
        }
        // The flag is written before the guide is built and shown, so once this line runs the
        // guide counts as shown.
        SharedPrefs.putBoolean(PREF, key, true);

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        RectF rect = new RectF(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());
        Path highlight = new Path();
        // A corner radius of half the height rounds both ends fully; for example, a 40px tall
        // anchor gets a radius of 20.
        highlight.addRoundRect(rect, rect.height() / 2, rect.height() / 2, Path.Direction.CW);

        TextView tip = new TextView(controller.getActivity());
        tip.setText("只看近一周的题目");
        tip.setTextColor(0xFFFFFFFF);
        tip.setTextSize(15);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        // The margins use the anchor's screen coordinates, so the tip lines up with the anchor's
        // left edge and sits 10dp below its bottom.
        params.leftMargin = location[0];
        params.topMargin = (int) rect.bottom + DensityUtils.dp2px(10F);
        tip.setLayoutParams(params);

        GuideItem item = new GuideItem();
        item.setHighlight(highlight);
        item.addView(tip);
        controller.show(Collections.singletonList(item));
    }
}
