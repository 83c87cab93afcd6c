/*
 * Owns the chat overlay for the explore live room's video area. The constructor creates an
 * ExploreMessageView, gives it the caller's delegate and adds it to fill the video area. Room
 * events arrive through the NetworkListener callbacks and plain setters, which forward to the
 * message view or the weak-network tip. The pinned message, the teacher-video flag and the speaker
 * state are kept in fields.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.refact.webrtc.explore.view.message.ExploreMessageView;
import com.vallenix.android.module.video.refact.webrtc.live.LivePlayerPresenter;

/**
 * The video side of the explore live room (named VideoPresenter in the first commit, where that
 * name already stands for the ExoPlayer presenter): the chat panel laid over the video with its
 * input, banned state and pinned message, and the weak-network tip.
 */
public class LiveVideoPresenter implements LivePlayerPresenter.NetworkListener, NameProvider {

    public final FbActivity activity;
    public final ExploreMessageView messageView;
    public final TextView networkWeakTip;
    public final Consumer<String> chatSender;
    /**
     * Set after construction through setPlayerPresenter, so it is null until then.
     */
    public LivePlayerPresenter playerPresenter;
    public Message topMessage;
    public boolean teacherVideoOpened;
    public SpeakerStateModel.SpeakerState speakerState;

    public LiveVideoPresenter(FbActivity activity, ViewGroup videoArea, TextView networkWeakTip,
                              Consumer<String> chatSender, ExploreMessageView.Delegate delegate) {
        this.activity = activity;
        this.networkWeakTip = networkWeakTip;
        this.chatSender = chatSender;
        this.messageView = new ExploreMessageView(activity);
        messageView.setDelegate(delegate);
        // Added as a match-parent child, so the panel lies over the video rather than beside it.
        ViewUtils.addMatchParentView(videoArea, messageView);
    }

    public void setPlayerPresenter(LivePlayerPresenter playerPresenter) {
        this.playerPresenter = playerPresenter;
    }

    public void setControlsVisible(boolean visible) {
        // Hides the whole overlay, input bar included, not only the message list.
        messageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void hideInput() {
        messageView.setInputBarVisible(false);
    }

    public void applyBanned() {
        messageView.applyBannedState();
    }

    public void applyUnbanned() {
        messageView.applyOpenState();
    }

    public void onMessage(Message message) {
        messageView.addMessage(message);
    }

    /**
     * null clears the pinned message.
     */
    public void showTopMessage(Message message) {
        this.topMessage = message;
    }

    public void setTeacherVideoOpened(boolean opened) {
        this.teacherVideoOpened = opened;
    }

    public void onVideoYuv(SpeakerStateModel.SpeakerState speakerState) {
        this.speakerState = speakerState;
    }

    /**
     * Marks are dated by slide page; the explore live room shows no slides, so it is always the
     * first page.
     */
    public int getCurrentPage() {
        return 0;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public void setNetworkPoor(boolean poor) {
        // Posted to the UI thread, so a report may come from any thread. true shows the tip; false
        // removes it from the layout.
        activity.runOnUiThread(() -> networkWeakTip.setVisibility(poor ? View.VISIBLE : View.GONE));
    }

    @Override
    public void onEpisodeLoaded(String courseName, Episode episode, BaseEngine engine) {
    }

    @Override
    public void onEpisodeChanged(Episode episode) {
    }

    @Override
    public void onClassStart() {
    }

    @Override
    public void onChatMessage(Message message) {
        // A chat message from the player side is pinned through showTopMessage rather than added
        // to the list.
        showTopMessage(message);
    }

    @Override
    public void clearMessage() {
        // Clearing is posted to the UI thread, so it may be requested from any thread.
        activity.runOnUiThread(messageView::clearMessages);
    }
}
