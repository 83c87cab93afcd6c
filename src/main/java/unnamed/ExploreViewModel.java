/*
 * Holds an immutable State of three flags in LiveData; each setter copies the current state with
 * one flag changed and publishes the copy, so observers always get a whole new State. All three
 * flags start true.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * View state of the explore replay: whether the teacher video is shown and can be shown, and
 * whether the message panel is open.
 */
public class ExploreViewModel extends ViewModel {

    public static class State {
        public final boolean videoOpened;
        public final boolean videoAvailable;
        public final boolean messageOpened;

        public State(boolean videoOpened, boolean videoAvailable, boolean messageOpened) {
            this.videoOpened = videoOpened;
            this.videoAvailable = videoAvailable;
            this.messageOpened = messageOpened;
        }

        public boolean isVideoOpened() {
            return videoOpened;
        }

        public boolean isVideoAvailable() {
            return videoAvailable;
        }

        public boolean isMessageOpened() {
            return messageOpened;
        }
    }

    /**
     * The initial value is given at construction, so observers get an all-true State at once.
     */
    public final MutableLiveData<State> state = new MutableLiveData<>(new State(true, true, true));

    public LiveData<State> getState() {
        return state;
    }

    public final State current() {
        State value = state.getValue();
        // Should the value ever be null, the same all-true default is used, so the setters never
        // dereference null.
        return value == null ? new State(true, true, true) : value;
    }

    public void setVideoOpened(boolean opened) {
        State s = current();
        // LiveData.setValue must be called on the main thread, so each setter must be as well.
        state.setValue(new State(opened, s.isVideoAvailable(), s.isMessageOpened()));
    }

    public void setVideoAvailable(boolean available) {
        State s = current();
        state.setValue(new State(s.isVideoOpened(), available, s.isMessageOpened()));
    }

    public void setMessageOpened(boolean opened) {
        State s = current();
        state.setValue(new State(s.isVideoOpened(), s.isVideoAvailable(), opened));
    }
}
