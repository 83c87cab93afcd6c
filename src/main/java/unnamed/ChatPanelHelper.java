/*
 * Factory that ChatTabController uses for replays. It builds the offline package's
 * MicView$LandMicView for every request and ignores the type and landscape arguments.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vallenix.android.module.video.refact.webrtc.common.MicBasePresenter;

/**
 * Mic pages of a replay. Portrait has no teacher panel beside the list, so its panel is built into
 * a container that is never shown.
 */
public class ChatPanelHelper implements ChatTabController.ChatPresenterFactory {

    public final Activity activity;

    public ChatPanelHelper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ClassroomSpeakerView create(int type, boolean landscape, MicBasePresenter presenter, ViewGroup teacherContainer) {
        // When no teacher container is given, a detached FrameLayout stands in, so the view always
        // has a parent to build into even though nothing shows it.
        ViewGroup container = teacherContainer != null ? teacherContainer : new FrameLayout(activity);
        return new com.vallenix.android.module.video.refact.webrtc.offline.MicView$LandMicView(activity, presenter, container);
    }
}
