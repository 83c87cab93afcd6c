/*
 * Owns a landscape chat view that it builds in the constructor and stretches over the video area,
 * and takes room callbacks for it. Adding and clearing messages update the offset on the calling
 * thread and post the view change to the UI thread; the offset counts adds since the last clear,
 * and both clearMessage from the room and clearMessages reset it. Most room callbacks and the
 * speaker state are ignored here, while the pinned message and the teacher-video flag are only
 * stored.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;
import com.vallenix.android.module.video.refact.webrtc.explore.view.message.ExploreMessageView;

/**
 * The chat panel laid over the video in landscape: an ExploreMessageView added to the video area,
 * fed with the room's messages. The offset (messages received so far) dates marks.
 */
public class LandMessagePresenter implements PlayerPresenter.RoomListener, LifecycleObserver, NameProvider {

    public final FbActivity activity;
    public final ExploreMessageView messageView;
    public PlayerPresenter playerPresenter;
    public Message topMessage;
    public boolean teacherVideoOpened;
    public int offset = 0;

    public LandMessagePresenter(FbActivity activity, ViewGroup videoArea, ExploreMessageView.Delegate delegate) {
        this.activity = activity;
        this.messageView = new ExploreMessageView(activity);
        messageView.setDelegate(delegate);
        // The input button is hidden from the start; the input bar is toggled later by
        // disableInput and enableInput.
        messageView.setInputBtnVisible(false);
        ViewUtils.addMatchParentView(videoArea, messageView);
    }

    public void setPlayerPresenter(PlayerPresenter playerPresenter) {
        this.playerPresenter = playerPresenter;
    }

    public void addMessage(Message message) {
        // Counted before the post, so getOffset includes a message even before it appears on
        // screen.
        offset++;
        activity.runOnUiThread(() -> messageView.addMessage(message));
    }

    public void clearMessages() {
        offset = 0;
        activity.runOnUiThread(messageView::clearMessages);
    }

    public int getOffset() {
        return offset;
    }

    public void setTopMessage(Message message) {
        this.topMessage = message;
    }

    public void setTeacherVideoOpened(boolean opened) {
        this.teacherVideoOpened = opened;
    }

    public void updateSpeakerState(SpeakerStateModel.SpeakerState speakerState) {
    }

    public void disableInput() {
        activity.runOnUiThread(() -> messageView.setInputBarVisible(false));
    }

    public void enableInput() {
        activity.runOnUiThread(() -> messageView.setInputBarVisible(true));
    }

    public void scrollToAtMe() {
        // Runs on the calling thread, unlike the posted calls above, so it has to be called on the
        // UI thread; the same holds for setMessageVisible.
        messageView.scrollToMessage(messageView.atMeMessage);
    }

    public void setMessageVisible(boolean visible) {
        messageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The mark list opens the slides document by this name; the explore replay has none.
     */
    @Override
    public String getName() {
        return null;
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
        // The room passes on only pinned (type 1) messages; the chat itself arrives through
        // addMessage.
        setTopMessage(message);
    }

    @Override
    public void clearMessage() {
        clearMessages();
    }
}
