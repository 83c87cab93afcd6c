/*
 * Runs a one-time series of four welcome tip popups on a screen. First, each target view calls
 * scheduleTip, which after layout works out an anchor point for its index and adds it to a
 * WelcomeViewModel scoped to the activity. Then showWelcome watches the anchor map; once it holds
 * tipCount entries, it stops watching, waits 200 ms, shows tip 0 and stores a preference flag.
 * Each dismissed tip opens the next index, so the tips appear one after another until an index is
 * missing from the map. Index i picks entry i of tipOffsets, tipImages, tipStyles and
 * tipAnimations, so these four arrays must stay aligned.
 */
package unnamed;

import androidx.lifecycle.ViewModelProviders;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.home.welcome.WelcomeViewAnchor;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.Map;

public class WelcomeTipHelper {
    public static final int TIP_WIDTH = DimenUtils.dpToPx(166);
    public static final int TIP_HEIGHT = DimenUtils.dpToPx(60);
    public static final int TIP_MARGIN = DimenUtils.dpToPx(235);
    public static final int TIP_OFFSET = DimenUtils.dpToPx(259);
    /**
     * Entry i is the x offset for tip i, subtracted from the centre of its view; the names are
     * reused only as values.
     */
    public static int[] tipOffsets = {TIP_WIDTH, TIP_HEIGHT, TIP_MARGIN, TIP_OFFSET};
    /**
     * Four, the number of anchors showWelcome waits for.
     */
    public static int tipCount = tipOffsets.length;
    public static int[] tipImages = {R.drawable.jpb_home_welcome_tip1, R.drawable.jpb_home_welcome_tip2, R.drawable.jpb_home_welcome_tip3, R.drawable.jpb_home_welcome_tip4};
    public static int[] tipStyles = {R.style.jpb_home_welcome_tip1, R.style.jpb_home_welcome_tip2, R.style.jpb_home_welcome_tip3, R.style.jpb_home_welcome_tip4};
    public static String[] tipAnimations = {"jpb_welcome1.svga", "jpb_welcome2.svga", "jpb_welcome3.svga", "jpb_welcome4.svga"};
    public FbActivity activity;

    public WelcomeTipHelper(FbActivity fbActivity) {
        this.activity = fbActivity;
    }

    /**
     * x is the view's horizontal centre on screen minus offsetX, and y is its bottom edge raised
     * by 16dp. For example, a view at (100, 500), 80 wide and 40 high, with offsetX 30, gives x
     * 110 and y 540 minus dpToPx(16).
     */
    public int[] computeOffset(View view, int offsetX) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        location[0] = (location[0] + (view.getWidth() / 2)) - offsetX;
        location[1] = (location[1] + view.getHeight()) - DimenUtils.dpToPx(16);
        return location;
    }

    /**
     * The SVGA icon decodes asynchronously, so the window can appear before the icon is ready. On
     * success it plays once, starting after 100 ms.
     */
    public PopupWindow createTipWindow(int imageRes, String animationFile, int animationStyle, boolean focusable) {
        View contentView = LayoutInflater.from(this.activity).inflate(R.layout.jpb_home_welcome_tip, null);
        ((ImageView) contentView.findViewById(R.id.content)).setImageResource(imageRes);
        final SVGAImageView iconView = (SVGAImageView) contentView.findViewById(R.id.tip_icon);
        new SVGAParser(AppContext.getContext()).decodeFromAssets(animationFile, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity entity) {
                iconView.setImageDrawable(new SVGADrawable(entity));
                iconView.setLoops(1);
                iconView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        iconView.startAnimation();
                    }
                }, 100L);
            }

            @Override
            public void onError() {
                // A failed animation hides only the icon, and the tip still shows.
                iconView.setVisibility(View.GONE);
            }
        }, null);
        // -2 is WRAP_CONTENT for both width and height.
        PopupWindow popupWindow = new PopupWindow(-2, -2);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(focusable);
        popupWindow.setContentView(contentView);
        popupWindow.setAnimationStyle(animationStyle);
        return popupWindow;
    }

    public final PopupWindow showTip(View view, WelcomeViewAnchor welcomeViewAnchor, boolean focusable) {
        int index = welcomeViewAnchor.index;
        PopupWindow tipWindow = createTipWindow(tipImages[index], tipAnimations[index], tipStyles[index], focusable);
        // Gravity 0 places the window at the anchor's x and y measured from the top-left corner.
        tipWindow.showAtLocation(view, 0, welcomeViewAnchor.startX, welcomeViewAnchor.startY);
        return tipWindow;
    }

    /**
     * Defaults to false, so the welcome runs until the flag has been stored.
     */
    public boolean hasShownWelcome() {
        return SharedPrefs.get("com.vallenix.android.module.jingpinban.pref", "has_show_jpb_home_welcome", Boolean.FALSE).booleanValue();
    }

    /**
     * Compares only the number of entries, not which keys are present.
     */
    public final boolean allAnchorsReady(Map<Integer, WelcomeViewAnchor> map) {
        return map.size() == tipCount;
    }

    /**
     * Does nothing once the welcome has been shown.
     */
    public void scheduleTip(final View view, final int index) {
        if (hasShownWelcome()) {
            return;
        }
        // Posting defers the work until after layout, so the view's on-screen location and size
        // are valid when the anchor is computed.
        view.post(new Runnable() {
            @Override
            public void run() {
                int[] offset = WelcomeTipHelper.this.computeOffset(view, WelcomeTipHelper.tipOffsets[index]);
                WelcomeViewAnchor welcomeViewAnchor = new WelcomeViewAnchor(index, offset[0], offset[1]);
                ViewModelProviders.of(WelcomeTipHelper.this.activity).get(WelcomeViewModel.class).addAnchor(welcomeViewAnchor);
            }
        });
    }

    public void showWelcome(final View view) {
        if (hasShownWelcome()) {
            return;
        }
        final WelcomeViewModel viewModel = ViewModelProviders.of(this.activity).get(WelcomeViewModel.class);
        // The observer runs on every change to the map and returns until all anchors have arrived.
        viewModel.getAnchorsLiveData().observe(this.activity, map -> {
            if (!allAnchorsReady(map)) {
                return;
            }
            // Removing the observers before showing anything stops later map changes from starting
            // the series again.
            viewModel.getAnchorsLiveData().removeObservers(this.activity);
            view.postDelayed(() -> {
                showTipAt(view, map, 0, true);
                // The flag is stored right after the first tip shows, so the series is skipped
                // from then on even if it is left unfinished.
                SharedPrefs.put("com.vallenix.android.module.jingpinban.pref", "has_show_jpb_home_welcome", Boolean.TRUE);
            }, 200L);
        });
    }

    /**
     * The series ends at the first index that is missing from the map; with keys 0 to 3,
     * dismissing tip 3 asks for 4 and stops.
     */
    public final void showTipAt(final View view, final Map<Integer, WelcomeViewAnchor> map, final int index, boolean focusable) {
        if (!map.containsKey(Integer.valueOf(index))) {
            return;
        }
        PopupWindow tipWindow = showTip(view, map.get(Integer.valueOf(index)), focusable);
        tipWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                int next = index + 1;
                // Every tip shown from here is focusable except index 3, the last one; tip 0 comes
                // from showWelcome, which passes true.
                WelcomeTipHelper.this.showTipAt(view, map, next, next != 3);
            }
        });
    }
}
