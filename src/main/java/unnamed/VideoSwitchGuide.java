/*
 * Decides and shows the guide from a boolean kept in OrientationGuide's preferences. show marks
 * the guide seen before opening the overlay, so it appears once even if left without being closed.
 * The close action given at construction is handed to the overlay, or runs at once when nothing is
 * shown.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Shown once per install: explains the chat area and the bottom bar's video, orientation and full
 * screen switches of the webrtc players.
 */
public class VideoSwitchGuide {

    static final String KEY = "video.webrtc.switch.guide.shown";

    public final Activity activity;
    public final View chatAnchor;
    public final View videoSwitch;
    public final View orientationSwitch;
    public final View fullScreenSwitch;
    public final Runnable onClose;

    public VideoSwitchGuide(Activity activity, View chatAnchor, View videoSwitch, View orientationSwitch,
                            View fullScreenSwitch, Runnable onClose) {
        this.activity = activity;
        this.chatAnchor = chatAnchor;
        this.videoSwitch = videoSwitch;
        this.orientationSwitch = orientationSwitch;
        this.fullScreenSwitch = fullScreenSwitch;
        this.onClose = onClose;
    }

    public static boolean shouldShow() {
        return !OrientationGuide.prefs().getBoolean(KEY, false);
    }

    /**
     * A guide already seen is not shown again; the close action then runs at once.
     */
    public void show() {
        if (!shouldShow()) {
            if (onClose != null) {
                onClose.run();
            }
            return;
        }
        // Written with apply, so the flag is saved in the background while the overlay opens.
        OrientationGuide.prefs().edit().putBoolean(KEY, true).apply();
        // One hint per anchor view, added in the order given.
        new GuideOverlay(activity, onClose)
                .point(chatAnchor, "聊天和互动都在这里")
                .point(videoSwitch, "打开或关闭老师视频")
                .point(orientationSwitch, "切换横竖屏")
                .point(fullScreenSwitch, "全屏观看")
                .show();
    }
}
