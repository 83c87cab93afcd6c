/*
 * Runs a two-page onboarding overlay for the live video player and keeps showing it until it has
 * been finished once. showGuideOnce checks a stored flag. showGuides builds both pages and hands
 * them to the GuideController with a background colour, and each page's button advances the
 * controller. The second page hides the video switch while pointing at it, and the controller's
 * dismiss listener puts the switch back and writes the flag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.ui.guide.GuideUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class LiveVideoGuideController {

    // host
    public FbActivity activity;
    /**
     * Created in the constructor with the dismiss listener attached; both pages' buttons share it
     * through next().
     */
    public GuideController guideDialog;

    // src guide view
    public View chatAnchor;
    public View videoSwitchView;
    public View orientationView;
    public View fullscreenView;

    /**
     * Set only when buildKnownGuide hides videoSwitchView, so the finish listener restores it only
     * if this class hid it.
     */
    public boolean videoSwitchHidden;

    /**
     * Only stores the views and wires the listener. Nothing is shown until showGuideOnce or
     * showGuides is called.
     */
    public LiveVideoGuideController(FbActivity activity,
                            View chatAnchor,
                            View videoSwitchView,
                            View orientationView,
                            View fullscreenView) {
        this.activity = activity;
        this.chatAnchor = chatAnchor;
        this.videoSwitchView = videoSwitchView;
        this.orientationView = orientationView;
        this.fullscreenView = fullscreenView;

        guideDialog = new GuideController(activity);
        guideDialog.setListener(new GuideController.Listener() {
            @Override
            public void onDismiss() {
                // Brings back the switch that the guide hid. Then it stores the flag that makes
                // showGuideOnce skip the guides from now on.
                if (videoSwitchHidden) {
                    videoSwitchView.setVisibility(View.VISIBLE);
                }
                SharedPrefs.put("video", "guide.player.live", true);
            }
        });
    }

    /**
     * Full-screen page whose next button moves the dialog on to the following guide.
     */
    public final GuideItem buildGestureGuide() {
        GuideItem guide = new GuideItem();

        // The layout is inflated without a parent, so the layout parameters below are set by hand
        // to fill the overlay.
        View layout = ViewUtils.inflateView(activity, R.layout.video_live_guide_gestrue, null);
        layout.findViewById(R.id.guide_next).setOnClickListener(v -> {
            guideDialog.next();
            // Reports the click to the Sensors analytics helper after advancing the dialog.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        guide.addView(layout);

        return guide;
    }

    /**
     * Full-screen page with a close button, plus images placed against the chat, video switch,
     * orientation and fullscreen anchors.
     */
    public final GuideItem buildKnownGuide() {
        GuideItem guide = new GuideItem();

        View layout = ViewUtils.inflateView(activity, R.layout.video_guide_known, null);
        layout.findViewById(R.id.guide_known).setOnClickListener(view -> {
            guideDialog.next();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        guide.addView(layout);

        ImageView chat = new ImageView(activity);
        chat.setImageResource(R.drawable.video_guide_chat);
        // Places the chat image below its anchor, passing zero for both offset arguments, unlike
        // the images further down.
        GuideUtils.placeNextTo(chatAnchor, chat, GuideUtils.Direction.DOWN, 0, 0);
        guide.addView(chat);

        // 5dp, passed to GuideUtils.placeNextTo for the images below.
        int margin = DimenUtils.dpToPx(5);

        // Points at the video switch only while it is visible. It is then hidden until the guide
        // finishes.
        if (videoSwitchView.getVisibility() == View.VISIBLE) {
            ImageView videoSwitch = new ImageView(activity);
            videoSwitch.setImageResource(R.drawable.video_guide_video_switch);
            GuideUtils.placeNextTo(videoSwitchView, videoSwitch, GuideUtils.Direction.UP, -DimenUtils.dpToPx(25), margin);
            guide.addView(videoSwitch);

            // Order matters here. The visibility check above must see the switch before it is
            // hidden, and the flag tells the dismiss listener there is something to restore.
            videoSwitchView.setVisibility(View.GONE);
            videoSwitchHidden = true;
        }

        ImageView orientation = new ImageView(activity);
        orientation.setImageResource(R.drawable.video_guide_orientation);
        GuideUtils.placeNextTo(orientationView, orientation, GuideUtils.Direction.UP, -margin, margin);
        guide.addView(orientation);

        ImageView fullscreen = new ImageView(activity);
        fullscreen.setImageResource(R.drawable.video_guide_fullscreen);
        GuideUtils.placeNextTo(fullscreenView, fullscreen, GuideUtils.Direction.UP, -margin, margin);
        guide.addView(fullscreen);

        return guide;
    }

    /**
     * The gesture page comes first, then the page that points at the controls. Each page's button
     * advances the dialog.
     */
    public final void showGuides() {
        List<GuideItem> guides = new ArrayList<>();
        // buildKnownGuide runs here, before the dialog shows, so the video switch is already
        // hidden when the first page appears.
        guides.add(buildGestureGuide());
        guides.add(buildKnownGuide());
        guideDialog.show(guides, ResourceUtils.getColor(R.color.video_guide_bg));
    }

    /**
     * Call this on each entry to the player. It does nothing once the flag is stored and otherwise
     * shows both pages.
     */
    public void showGuideOnce() {
        // The flag is written only by the finish listener, so the guides keep showing until that
        // listener has run.
        boolean hasShown = SharedPrefs.get("video", "guide.player.live", false);
        if (hasShown) {
            return;
        }
        showGuides();
    }
}
