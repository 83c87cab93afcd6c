/*
 * GuideController is used in two separate ways here. An instance holds an anchor view and a click
 * listener; onGuideClick closes the guide and then passes the anchor to that listener as the
 * clicked view. showMessageGuide builds and shows a single-page guide with a pill-shaped highlight
 * over the message bar and a tip line below it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Collections;

/**
 * A guide pointing at one anchor view; tapping the guide does what tapping the anchor does.
 */
public class GuideHelper {
    public final GuideController controller;
    public final View anchorView;
    public View.OnClickListener clickListener;

    public GuideHelper(GuideController controller, View anchorView) {
        this.controller = controller;
        this.anchorView = anchorView;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void onGuideClick() {
        controller.dismiss();
        if (clickListener != null) {
            clickListener.onClick(anchorView);
        }
    }

    /**
     * Points once per install at the lecture header's message bar, where the student chats with
     * the teacher. Nothing is shown before the bar is laid out.
     */
    public static void showMessageGuide(GuideController controller, View avatarView, View messageView) {
        if (controller == null || avatarView == null || messageView == null
                || messageView.getWidth() == 0 || messageView.getHeight() == 0) {
            return;
        }
        Context context = messageView.getContext();
        SharedPreferences preferences = context.getSharedPreferences("o2o_guide", Context.MODE_PRIVATE);
        // A private preference file holds a once-only flag. It is saved before controller.show
        // runs, so later calls return here even when that show displays nothing.
        if (preferences.getBoolean("message_guide_shown", false)) {
            return;
        }
        preferences.edit().putBoolean("message_guide_shown", true).apply();

        int[] location = new int[2];
        messageView.getLocationInWindow(location);
        // Half the height as corner radius rounds both ends fully, so a 40 px high bar gets radius
        // 20.
        float radius = messageView.getHeight() / 2f;
        Path highlight = new Path();
        highlight.addRoundRect(new RectF(location[0], location[1], location[0] + messageView.getWidth(),
                location[1] + messageView.getHeight()), radius, radius, Path.Direction.CW);

        GuideItem item = new GuideItem();
        item.setHighlight(highlight);
        TextView tip = new TextView(context);
        tip.setText("有问题随时在这里给老师发消息");
        tip.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = location[0];
        // The tip starts at the bar's left edge, 8 dp below its bottom.
        params.topMargin = location[1] + messageView.getHeight() + DensityUtils.dp2px(8);
        tip.setLayoutParams(params);
        item.addView(tip);
        // There is only one page, so the first tap on the dim layer closes the guide.
        controller.show(Collections.singletonList(item));
    }
}
