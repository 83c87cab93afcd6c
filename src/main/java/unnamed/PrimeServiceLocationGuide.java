/*
 * Shows a one-time guide that dims the screen except for a rounded hole around the anchor view,
 * with a hint image below the hole. showGuideOnce checks a flag in SharedPrefs and posts showGuide
 * to the anchor's queue. showGuide hands a single GuideItem to GuideController and sets the flag.
 * When that item's page appears, the listener adds a clickable view over the hole and pulses the
 * hole's padding until dismissal. Tapping the hole dismisses the guide and forwards the click.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vallenix.android.sundries.R;
import com.vallenix.android.ui.guide.GuideUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Collections;
import java.util.List;

public class PrimeServiceLocationGuide {
    public final GuideController guideController;
    public final View anchorView;

    public PrimeServiceLocationGuide(GuideController guideController, View anchorView) {
        this.guideController = guideController;
        this.anchorView = anchorView;
    }

    public void showGuideOnce(View.OnClickListener onClick) {
        // The same store and key are written at the end of showGuide, so once set, later calls
        // return here without showing.
        boolean hasShowed = SharedPrefs.get(
                "sundries",
                "PRIME_SERVICE_LOCATION_GUIDE_HAS_aSHOWED",
                false);
        if (hasShowed) {
            return;
        }

        // Posting defers showGuide until the view's queue runs it, after the current pass, so
        // getViewRect can read the anchor's placed position.
        anchorView.post(() -> {
            showGuide(onClick);
        });
    }

    public final void showGuide(View.OnClickListener onClick) {
        View anchorView = this.anchorView;
        int padding = DensityUtils.dp2px(5f);
        // Both are 5dp: the base padding around the anchor and the extra size the pulse adds on
        // top of it.
        int animatePadding = DensityUtils.dp2px(5f);

        GuideItem guideItem = new GuideItem();
        // This rect uses the base padding only; the image position and the click area below stay
        // fixed while the mask pulses.
        RectF rect = GuideUtils.getViewRect(anchorView, padding);
        Path path = createMaskPath(padding);
        guideItem.setMask(path);

        ImageView imageView = new ImageView(anchorView.getContext());
        imageView.setImageResource(R.drawable.province_select_guide);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP;
        layoutParams.topMargin = (int) (rect.bottom + DensityUtils.dp2px(10f));
        // measure(0, 0) passes UNSPECIFIED specs, so the image reports its natural size before
        // layout; the left margin below needs that width.
        imageView.measure(0, 0);
        // The image starts a third of its width left of the hole's center; with center 300px and
        // width 90px the left margin is 270.
        layoutParams.leftMargin = (int) (rect.centerX() - imageView.getMeasuredWidth() / 3);
        imageView.setLayoutParams(layoutParams);
        guideItem.addView(imageView);

        GuideController.Listener listener = new GuideController.Listener() {
            // One animator per listener; onDismiss cancels it, which stops the infinite pulse.
            public final ValueAnimator animator = ValueAnimator.ofFloat(0.f, 1.f);
            @Override
            public void onPageShown(Dialog dialog, List<GuideItem> list, int i) {
                // Only the page holding this guide item gets the highlight, and the bounds check
                // keeps list.get from throwing.
                if (list != null && list.size() > i && list.get(i) == guideItem) {
                    if (imageView.getParent() instanceof ViewGroup) {
                        ViewGroup content = (ViewGroup) imageView.getParent();
                        // The mask view must be the container's first child; otherwise no click
                        // area is added and nothing pulses.
                        if (content.getChildAt(0) instanceof GuideController.MaskView) {
                            View holeView = createHighlight(anchorView, rect, onClick);
                            content.addView(holeView);
                            GuideController.MaskView maskView = (GuideController.MaskView) content.getChildAt(0);

                            // pulse the highlighted hole between padding and padding + animatePadding
                            animator.addUpdateListener(animation -> {
                                float fraction = (float) animation.getAnimatedValue();
                                // At 2x density both paddings are 10px, so halfway through a cycle
                                // the hole padding is 10 + 10 × 0.5 = 15px.
                                int currentPadding = (int)(padding + animatePadding * fraction);
                                maskView.setMaskPath(createMaskPath(currentPadding));
                            });
                            animator.setDuration(800);
                            // REVERSE with INFINITE repeats makes the hole grow for 800ms and
                            // shrink for 800ms, again and again.
                            animator.setRepeatMode(ValueAnimator.REVERSE);
                            animator.setRepeatCount(ValueAnimator.INFINITE);
                            animator.start();
                        }
                    }
                }
            }

            @Override
            public void onDismiss() {
                animator.cancel();
            }
        };
        guideController.setListener(listener);
        guideController.show(Collections.singletonList(guideItem));

        // The flag is set as soon as the guide is shown, whether or not the user taps the
        // highlight.
        SharedPrefs.put("sundries",
                "PRIME_SERVICE_LOCATION_GUIDE_HAS_aSHOWED", true);
    }

    /**
     * Builds a full-screen mask from the screen rect, the anchor rect grown by padding and a 6dp
     * value, all passed to GuideUtils.createMask. The pulse calls this on every frame, so each
     * frame gets a new Path.
     */
    public final Path createMaskPath(int padding) {
        RectF rect = GuideUtils.getViewRect(anchorView, padding);
        int w = ScreenUtils.getScreenWidth();
        int h = ScreenUtils.getScreenHeight();

        RectF innerScreen = new RectF(0, 0, w, h);
        return GuideUtils.createMask(innerScreen, rect, DensityUtils.dp2px(6f));
    }

    /**
     * The MATCH_PARENT sizes are overridden below by the rect's width and height, so the view
     * covers exactly the padded anchor area at the rect's top-left.
     */
    public final View createHighlight(View anchorView, RectF rect, View.OnClickListener onClick) {
        View holeView = new View(anchorView.getContext());
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = (int) rect.top;
        layoutParams.leftMargin = (int) rect.left;
        layoutParams.width = (int) rect.width();
        layoutParams.height = (int) rect.height();
        // The guide is dismissed before the caller's handler runs, then the click is reported to
        // analytics.
        holeView.setOnClickListener(v -> {
            guideController.dismiss();
            onClick.onClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holeView.setLayoutParams(layoutParams);
        return holeView;
    }
}
