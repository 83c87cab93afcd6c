/*
 * Shows a one-time spotlight over an anchor view, with a hint text below it, through a
 * GuideController made for the activity. shouldShow checks that the detail has labels and that a
 * shared-preference flag is still unset. show draws the overlay and sets that flag, so the
 * once-only behaviour holds only when callers ask shouldShow first. show never reads the flag, so
 * a direct call, such as the title tap in LectureTitleBinder, shows the guide again.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vallenix.android.ke.detail.LectureSPUDetail;

import java.util.Collections;

/**
 * Once per install, points the user at the spec row of a lecture detail that has specs to choose.
 */
public class LectureGuide {

    public static final String PREF_NAME = "ke";
    public static final String KEY_SHOWN = "lecture_detail_spec_guide_shown";

    public final GuideController controller;

    public LectureGuide(Activity activity, GuideController.Listener listener) {
        controller = new GuideController(activity);
        controller.setListener(listener);
    }

    public boolean isShowing() {
        return controller.isShowing();
    }

    public static boolean shouldShow(LectureSPUDetail detail) {
        return detail != null
                && CollectionUtils2.isNotEmpty(detail.getLabels())
                && !SharedPrefs.getBoolean(PREF_NAME, KEY_SHOWN, false);
    }

    public void show(View anchor) {
        // A null anchor does nothing and leaves the flag unset.
        if (anchor == null) {
            return;
        }
        int[] location = new int[2];
        // The rectangle is built from the anchor's position on screen and its size; for example, a
        // 300x80 view at (20, 400) gives left 20, top 400, right 320, bottom 480.
        anchor.getLocationOnScreen(location);
        RectF rect = new RectF(location[0], location[1],
                location[0] + anchor.getWidth(), location[1] + anchor.getHeight());

        GuideItem item = new GuideItem();
        Path highlight = new Path();
        highlight.addRect(rect, Path.Direction.CW);
        Path mask = new Path();
        // With even-odd fill, the area inside both the large outer rectangle and the anchor
        // rectangle is left out, so the mask covers everything except the anchor.
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, 100000, 100000, Path.Direction.CW);
        mask.addRect(rect, Path.Direction.CW);
        item.setHighlight(highlight);
        item.setMask(mask);

        TextView hint = new TextView(anchor.getContext());
        hint.setText("点击这里选择课程规格");
        hint.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.leftMargin = (int) rect.left;
        // The hint starts at the anchor's left edge, 10dp below its bottom, in the same screen
        // coordinates as the rectangle.
        params.topMargin = (int) rect.bottom + DensityUtils.dp2px(10);
        hint.setLayoutParams(params);
        item.addView(hint);

        // The flag is written before the controller is asked to show, so it stays set even if
        // showing fails afterwards.
        SharedPrefs.putBoolean(PREF_NAME, KEY_SHOWN, true);
        controller.show(Collections.singletonList(item));
    }
}
