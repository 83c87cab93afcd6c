/*
 * Holds one PlayerState in LiveData. Observers map it to a layout through getStateIndex.
 * setVideoEnabled replaces the whole state object, so observers always receive a new value.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Player screen state shared by the activity and its player view: video switch, live or playback,
 * room closed, online count shown, message list open.
 */
public class PlayerViewModel extends ViewModel {

    /**
     * Immutable: a change means building a new instance with every flag copied.
     */
    public static class PlayerState {
        public final boolean videoOn;
        public final boolean live;
        public final boolean closed;
        public final boolean onlineVisible;
        public final boolean messageOpen;

        public PlayerState(boolean videoOn, boolean live, boolean closed, boolean onlineVisible, boolean messageOpen) {
            this.videoOn = videoOn;
            this.live = live;
            this.closed = closed;
            this.onlineVisible = onlineVisible;
            this.messageOpen = messageOpen;
        }

        public boolean isVideoOn() {
            return videoOn;
        }

        public boolean isLive() {
            return live;
        }

        public boolean isClosed() {
            return closed;
        }

        public boolean isOnlineVisible() {
            return onlineVisible;
        }

        public boolean isMessageOpen() {
            return messageOpen;
        }
    }

    /**
     * Starts with video on, not live, room open, online count hidden and message list open, which
     * getStateIndex maps to 2.
     */
    public final MutableLiveData<PlayerState> stateLiveData =
            new MutableLiveData<>(new PlayerState(true, false, false, false, true));

    public LiveData<PlayerState> getStateLiveData() {
        return stateLiveData;
    }

    /**
     * Layout index for a state: 0 closed live room, 1 closed playback (both hide the player),
     * 2 video and messages, 3 messages without video, 4 video without messages, 5 slides only.
     */
    public int getStateIndex(PlayerState state) {
        // Closed wins over the other flags; closed with video on still gives 0 or 1.
        if (state.isClosed()) {
            return state.isLive() ? 0 : 1;
        }
        if (state.isMessageOpen()) {
            return state.isVideoOn() ? 2 : 3;
        }
        return state.isVideoOn() ? 4 : 5;
    }

    public void setVideoEnabled(boolean enabled) {
        PlayerState s = stateLiveData.getValue();
        // Returns early before any value exists or when the flag already matches, so observers are
        // not woken for an unchanged state.
        if (s == null || s.isVideoOn() == enabled) {
            return;
        }
        // setValue must run on the main thread, as LiveData requires.
        stateLiveData.setValue(new PlayerState(enabled, s.isLive(), s.isClosed(), s.isOnlineVisible(), s.isMessageOpen()));
    }
}
