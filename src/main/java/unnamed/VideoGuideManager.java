/*
 * Runs a one-time, two-page overlay guide for the video player: a gesture page, then a page
 * pointing at the chat, video switch, orientation and fullscreen views. show skips everything once
 * the video preference guide.player.offline is true, and the dismiss listener sets that flag, so
 * the guide appears until it is first dismissed. createPlayerGuide may hide the switch view and
 * record this in switchHidden, which the listener reads on dismiss to show the view again.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.ui.guide.GuideUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class VideoGuideManager {
    public FbActivity activity;

    public View chatView;
    public View videoSwitchView;
    public View orientationView;
    public View fullscreenView;

    public GuideController guideDialog;
    /**
     * Set only by createPlayerGuide when it hides the switch view, and never reset here.
     */
    public boolean switchHidden;

    public VideoGuideManager(FbActivity activity, View chatView,
                             final View videoSwitchView, View orientationView, View fullscreenView,
                             Runnable onFinish) {
        this.activity = activity;
        this.chatView = chatView;
        this.videoSwitchView = videoSwitchView;
        this.orientationView = orientationView;
        this.fullscreenView = fullscreenView;

        guideDialog = new GuideController(activity);
        guideDialog.setListener(new GuideController.Listener() {
            @Override
            public void onDismiss() {
                // Read at dismiss time, after the guides were built, so it reflects whether the
                // switch view was hidden.
                if (switchHidden) {
                    videoSwitchView.setVisibility(View.VISIBLE);
                }

                if (onFinish != null) {
                    onFinish.run();
                }

                // Written after onFinish runs, so onFinish still sees isGuideNeeded return true.
                SharedPrefs.put("video",  "guide.player.offline", true);
            }
        });
    }

    /**
     * 引导是否需要显示。
     * */
    public static boolean isGuideNeeded() {
        // Reads the same file and key that the dismiss listener writes, and counts the guide as
        // needed while that key is unset.
        return !SharedPrefs.get("video", "guide.player.offline", false);
    }

    public final GuideItem createOfflineGuide() {
        GuideItem item = new GuideItem();
        View guide = ViewUtils.inflateView(activity, R.layout.video_offline_guide_gestrue, null);
        // Advances the guide controller, then reports the click to the Sensors Data tracker.
        guide.findViewById(R.id.guide_next).setOnClickListener(view -> {
            guideDialog.next();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Makes the page fill the guide container, using match-parent width and height.
        guide.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        item.addView(guide);
        return item;
    }

    public final GuideItem createPlayerGuide() {
        GuideItem item = new GuideItem();
        View guide = ViewUtils.inflateView(activity, R.layout.video_guide_known, null);
        guide.findViewById(R.id.guide_known).setOnClickListener(view -> {
            guideDialog.next();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        guide.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        item.addView(guide);

        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(R.drawable.video_guide_chat);
        GuideUtils.placeNextTo(chatView, imageView,
                GuideUtils.Direction.DOWN, 0, 0);
        item.addView(imageView);

        int spacing = DimenUtils.dp2px(5);

        // The switch view is pointed at only if it is visible now; it is then set to GONE while
        // the guide shows.
        if (videoSwitchView.getVisibility() == View.VISIBLE) {
            imageView = new ImageView(activity);
            imageView.setImageResource(R.drawable.video_guide_video_switch);
            GuideUtils.placeNextTo(videoSwitchView, imageView,
                    GuideUtils.Direction.UP, -DimenUtils.dp2px(25), spacing);
            item.addView(imageView);
            videoSwitchView.setVisibility(View.GONE);
            switchHidden = true;
        }

        imageView = new ImageView(activity);
        imageView.setImageResource(R.drawable.video_guide_orientation);
        GuideUtils.placeNextTo(orientationView, imageView,
                GuideUtils.Direction.UP, -spacing, spacing);
        item.addView(imageView);

        imageView = new ImageView(activity);
        imageView.setImageResource(R.drawable.video_guide_fullscreen);
        GuideUtils.placeNextTo(fullscreenView, imageView,
                GuideUtils.Direction.UP, -spacing, spacing);
        item.addView(imageView);

        return item;
    }

    public final void showGuides() {
        List<GuideItem> guideItems = new ArrayList<>();
        // Order matters: the gesture page comes first, and each page's button calls next to move
        // on.
        guideItems.add(createOfflineGuide());
        guideItems.add(createPlayerGuide());
        guideDialog.show(guideItems, ResourceUtils.getColor(R.color.video_guide_bg));
    }

    public void show() {
        if (SharedPrefs.get("video",  "guide.player.offline", false)) {
            return;
        }

        showGuides();
    }
}
