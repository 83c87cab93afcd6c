/*
 * Supplies chat views for a replay. Each create call builds a new MessageBaseView for the episode,
 * with history allowed.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.refact.webrtc.common.MessageBaseView;
import com.vallenix.android.module.video.refact.webrtc.common.MessagePresenter;

/**
 * Chat pages of a replay: the recorded messages are shown, with no input bar.
 */
public class MessageSendHelper implements ChatTabController.ChatPresenterProvider {

    public final Activity activity;
    public final MessagePresenter messagePresenter;
    public final Episode episode;

    public MessageSendHelper(Activity activity, MessagePresenter messagePresenter, Episode episode) {
        this.activity = activity;
        this.messagePresenter = messagePresenter;
        this.episode = episode;
    }

    /**
     * landscape is not read, so both orientations get the same kind of view.
     */
    @Override
    public MessageListener create(boolean landscape) {
        // The false and null arguments go straight to MessageBaseView's constructor, which gives
        // them their meaning.
        return new MessageBaseView(activity, episode, false, null) {
            @Override
            public boolean isHistoryAllowed() {
                // Returning true lets the view show the recorded messages.
                return true;
            }
        };
    }
}
