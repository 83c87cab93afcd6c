/*
 * Supplies the live room's chat panel to ChatTabController; each create call builds a fresh
 * message view bound to the activity and episode. Tapping the panel's input bar opens the shared
 * input component with a length limit. Whatever the user submits goes straight to the message
 * presenter.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.components.InputComponent;
import com.vallenix.android.module.video.refact.webrtc.common.MessageBaseView;
import com.vallenix.android.module.video.refact.webrtc.live.LiveMessagePresenter;

/**
 * Chat pages of the live room: the input bar opens the text input and sends what is typed; only
 * messages from joining on are shown.
 */
public class LiveChatHelper implements ChatTabController.ChatPresenterProvider {

    /**
     * Passed to showInput as the input's maximum length.
     */
    public static final int MAX_MESSAGE_LENGTH = 50;

    public final Activity activity;
    public final LiveMessagePresenter messagePresenter;
    public final Episode episode;
    public final InputComponent inputComponent;

    public LiveChatHelper(Activity activity, LiveMessagePresenter messagePresenter, Episode episode,
                          InputComponent inputComponent) {
        this.activity = activity;
        this.messagePresenter = messagePresenter;
        this.episode = episode;
        this.inputComponent = inputComponent;
    }

    @Override
    public MessageListener create(boolean landscape) {
        return new MessageBaseView(activity, episode, true, new MessageBaseView.ActionListener() {
            @Override
            public void onInputClick() {
                inputComponent.showInput(MAX_MESSAGE_LENGTH, messagePresenter::sendMessage);
            }

            @Override
            public void onAtMeClick() {
            }
        }) {
            // Returning false here is what keeps earlier messages out of the panel.
            @Override
            public boolean isHistoryAllowed() {
                return false;
            }
        };
    }
}
