/*
 * Keeps one immutable ScreenState in LiveData so observers always get both flags together. Each
 * setter reads the current value, replaces one flag and publishes a new object.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Screen state of a player activity, shared by its bars: full screen or not, landscape or not.
 * Starts landscape and not full screen.
 */
public class ScreenStateViewModel extends ViewModel {

    public static class ScreenState {
        public final boolean fullScreen;
        public final boolean landscape;

        public ScreenState(boolean fullScreen, boolean landscape) {
            this.fullScreen = fullScreen;
            this.landscape = landscape;
        }

        public boolean isFullScreen() {
            return fullScreen;
        }

        public boolean isLandscape() {
            return landscape;
        }
    }

    /**
     * Seeded at construction, so getValue is non-null from the start. The null checks in the
     * setters fall back to the same defaults: landscape true, full screen false.
     */
    public final MutableLiveData<ScreenState> screenState = new MutableLiveData<>(new ScreenState(false, true));

    public LiveData<ScreenState> getScreenState() {
        return screenState;
    }

    public void setFullScreen(boolean fullScreen) {
        ScreenState current = screenState.getValue();
        // setValue must run on the main thread, as LiveData requires. A new object is published
        // even when the flag is unchanged, so observers are notified on every call.
        screenState.setValue(new ScreenState(fullScreen, current == null || current.isLandscape()));
    }

    public void setLandscape(boolean landscape) {
        ScreenState current = screenState.getValue();
        screenState.setValue(new ScreenState(current != null && current.isFullScreen(), landscape));
    }
}
