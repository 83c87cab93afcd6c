/*
 * Holds one immutable LiveState in LiveData and replaces it whole on each change. Each setter
 * copies the fields it does not change from the current value.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the explore live room screen: whether the class is live, whether the video is full
 * screen and whether the message input panel is open. Every change emits the whole state.
 */
public class LiveViewModel extends ViewModel {

    public static class LiveState {
        public final boolean live;
        public final boolean fullScreen;
        public final boolean inputOpen;

        public LiveState(boolean live, boolean fullScreen, boolean inputOpen) {
            this.live = live;
            this.fullScreen = fullScreen;
            this.inputOpen = inputOpen;
        }

        public boolean isLive() {
            return live;
        }

        public boolean isFullScreen() {
            return fullScreen;
        }

        public boolean isInputOpen() {
            return inputOpen;
        }
    }

    /**
     * Starts live, not full screen, with input open; current() falls back to the same three values
     * if the stored value is ever null.
     */
    public final MutableLiveData<LiveState> stateLiveData = new MutableLiveData<>(new LiveState(true, false, true));

    public LiveData<LiveState> getStateLiveData() {
        return stateLiveData;
    }

    public final LiveState current() {
        LiveState state = stateLiveData.getValue();
        return state == null ? new LiveState(true, false, true) : state;
    }

    /**
     * setValue must be called on the main thread, as LiveData requires. Example: from (live,
     * windowed, input open), setFullScreen(true) emits (live, full screen, input open).
     */
    public void setFullScreen(boolean fullScreen) {
        LiveState s = current();
        stateLiveData.setValue(new LiveState(s.isLive(), fullScreen, s.isInputOpen()));
    }

    /**
     * Only inputOpen changes here; no method in this class sets live to false.
     */
    public void setStatusSwitch(boolean open) {
        LiveState s = current();
        stateLiveData.setValue(new LiveState(s.isLive(), s.isFullScreen(), open));
    }
}
