/*
 * Controls one-time hints in the recite screen, using two boolean preferences as shown flags.
 * maybeShowFocusGuide waits 500 ms and then locates a text block after the given index. If that
 * block's on-screen rectangle leaves room for the hint image, it sets the flag and shows a dimmed
 * overlay with the block cut out. The keyboard-suggestion pair only reads and sets its own flag.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vallenix.android.module.recite.exercise.R;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.guide.GuideUtils;

import java.util.Collections;
import java.util.List;

public class ReciteGuideHelper {
    /**
     * Returns true until markClickFocusShown has stored true; an absent key reads as false and so
     * counts as not shown.
     */
    public static boolean needsClickFocusGuide() {
        return !SharedPrefs.get("com.vallenix.android.module.recite.pref",
                "KEY_CLICK_FOCUS", false);
    }

    public static void markClickFocusShown() {
        SharedPrefs.put("com.vallenix.android.module.recite.pref",
                "KEY_CLICK_FOCUS", true);
    }

    public static void maybeShowFocusGuide(GuideController guideController,
                                           UbbView ubbView,
                                           int blockIdx) {
        if (!needsClickFocusGuide()) {
            return;
        }
        ubbView.postDelayed(() -> GuideTargetHelper.locateBlock(ubbView, indexedBlock -> {
            // the flag may have changed while waiting
            if (!needsClickFocusGuide()) return;

            // only blocks after the given index
            if (indexedBlock.first <= blockIdx) return;

            // Block rectangles are relative to the view, so they are shifted by the view's screen
            // position to match the full-screen overlay.
            int[] ubbViewLocation = new int[2];
            ubbView.getLocationOnScreen(ubbViewLocation);
            Rect blockRect = GuideTargetHelper.getBlockRect(indexedBlock.second);
            blockRect.offset(ubbViewLocation[0], ubbViewLocation[1]);
            RectF actualBlockRectF = new RectF(blockRect);

            // Skips blocks too close to the screen edges for the hint image: a bottom within 200
            // dp of the screen bottom, a left edge under 146 dp, or a right edge within 46 dp of
            // the right side. The flag is not set then, so a later call can try again.
            if (blockRect.bottom > ScreenUtils.getScreenHeight() - DensityUtils.dp2px(200) ||
                    blockRect.left < DensityUtils.dp2px(146) ||
                    blockRect.right > ScreenUtils.getScreenWidth() - DensityUtils.dp2px(46)) {
                return;
            }
            // The listener forces a relayout and redraw of the text view when the overlay closes.
            // The other callbacks defer to the default behaviour.
            guideController.setListener(new GuideController.Listener() {
                @Override
                public void onDismiss() {
                    ubbView.requestLayout();
                    ubbView.postInvalidate();
                }

                @Override
                public void onPageShown(Dialog dialog, List<GuideItem> items, int index) {
                    GuideListenerDefaults.onPageShown(this, dialog, items, index);
                }

                @Override
                public void onPageChanged(Dialog dialog, List<GuideItem> items, int index) {
                    GuideListenerDefaults.onPageChanged(this, dialog, items, index);
                }

                @Override
                public void onShow() {
                    GuideListenerDefaults.onShow(this);
                }
            });

            // The flag is stored before the guide is shown, so this path shows it at most once,
            // even if the guide is dismissed right away.
            markClickFocusShown();
            showFocusGuide(ubbView.getContext(), guideController, actualBlockRectF);
        }), 500);
    }

    public static void showFocusGuide(final Context context,
                                      GuideController guideController,
                                      final RectF target) {
        final RectF screenRect = new RectF(0, 0, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        // The highlight covers the whole screen with the target area cut out.
        Path path = GuideUtils.createHighlightShape(screenRect, target, DensityUtils.dp2px(20));

        GuideItem guideItem = new GuideItem();
        guideItem.setHighlight(path);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.recite_focus_guide);
        final int guideHeight = DensityUtils.dp2px(96);
        final int guideWidth = DensityUtils.dp2px(186);
        FrameLayout.LayoutParams lp =
                new FrameLayout.LayoutParams(guideWidth, guideHeight);
        lp.gravity = Gravity.LEFT | Gravity.TOP;
        // The 186 by 96 dp image sits 5 dp below the target's top edge and starts 120 dp left of
        // the target's centre, capped so its width fits on screen. Example: on a 1080 px wide
        // screen at 3x density, 186 dp is 558 px, so leftMargin is at most 522. A centre at 700
        // gives min(522, 340), which is 340.
        lp.topMargin = (int) (screenRect.top + target.top + DensityUtils.dp2px(5));
        lp.leftMargin = (int) Math.min(screenRect.width() - DensityUtils.dp2px(186),
                screenRect.left + target.centerX() - DensityUtils.dp2px(120));
        imageView.setLayoutParams(lp);
        guideItem.addView(imageView);

        // Shows the one guide page, starting at index 0.
        guideController.show(Collections.singletonList(guideItem), 0);
    }

    public static boolean needsKeyboardSuggest() {
        return !SharedPrefs.get("com.vallenix.android.module.recite.pref",
                "KEY_KEYBOARD_INPUT_SUGGEST", false);
    }

    public static void markKeyboardSuggestShown() {
        SharedPrefs.put("com.vallenix.android.module.recite.pref",
                "KEY_KEYBOARD_INPUT_SUGGEST", true);
    }
}
