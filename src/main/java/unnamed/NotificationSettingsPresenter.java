package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * ViewModel owning one PromptState instance in a MutableLiveData. Each setter reads that same
 * instance, mutates it in place, adjusts dependent flags, and posts it to observers. masterEnabled
 * is derived in the setters. setBadgeEnabled and setSoundEnabled set it true only when sound and
 * badge both end up off, and setBannerEnabled(false) clears it. Turning master off resets badge to
 * true and sound to the switch value. resolveState maps the current flags to an integer code.
 */
public class NotificationSettingsPresenter extends ViewModel {

    /**
     * Defaults are master off and switch, banner, sound and badge on, which resolveState maps to
     * 2.
     */
    public static class PromptState {
        public boolean masterEnabled = false;
        public boolean switchEnabled = true;

        public boolean bannerEnabled = true;
        public boolean soundEnabled = true;
        public boolean badgeEnabled = true;

        /**
         * Static readers return the same fields as the instance getters below.
         */
        public static boolean isSwitchEnabled(PromptState t) {
            return t.switchEnabled;
        }

        public static boolean isBadgeEnabled(PromptState t) {
            return t.badgeEnabled;
        }
        public static boolean isSoundEnabled(PromptState t) {
            return t.soundEnabled;
        }

        public boolean isMasterEnabled() {

            return masterEnabled;
        }

        public boolean isSwitchEnabled() {

            return switchEnabled;
        }

        public boolean isBannerEnabled() {

            return bannerEnabled;
        }

        public boolean isBadgeEnabled() {

            return badgeEnabled;
        }

        public boolean isSoundEnabled() {

            return soundEnabled;
        }

        public void setMasterEnabled(boolean masterEnabled) {

            this.masterEnabled = masterEnabled;
        }

        public void setSwitchEnabled(boolean switchEnabled) {

            this.switchEnabled = switchEnabled;
        }

        public void setBannerEnabled(boolean bannerEnabled) {

            this.bannerEnabled = bannerEnabled;
        }

        public void setBadgeEnabled(boolean badgeEnabled) {

            this.badgeEnabled = badgeEnabled;
        }

        public void setSoundEnabled(boolean soundEnabled) {

            this.soundEnabled = soundEnabled;
        }
    }

    /**
     * Setters assume getValue() returns the instance stored by the constructor and modify it
     * directly.
     */
    public MutableLiveData<PromptState> mStateStore;
    public MutableLiveData<PromptState> getStateStore() {
        return mStateStore;
    }

    public NotificationSettingsPresenter() {
        mStateStore = new MutableLiveData<>();
        PromptState state = new PromptState();

        // setValue rather than postValue makes the initial state readable immediately; LiveData
        // requires this call on the main thread.
        mStateStore.setValue(state);
    }

    /**
     * Master wins with 5. With banner on: sound and badge give 2, sound only 4, badge only 3,
     * neither -1. With banner off, sound is ignored: badge gives 0, no badge 1. Example: defaults
     * give 2.
     */
    public int resolveState(PromptState state) {
        if (state.isMasterEnabled()) {
            return 5;
        } else if (state.isBannerEnabled()) {
            if (state.isSoundEnabled() && state.isBadgeEnabled()) {
                return 2;
            } else if (state.isSoundEnabled()) {
                return 4;
            } else if (state.isBadgeEnabled()) {
                return 3;
            }
            else {
                return -1;
            }
        } else if (state.isBadgeEnabled()) {
            return 0;
        } else {
            return 1;
        }
    }

    public void setMasterEnabled(boolean value) {
        PromptState state = mStateStore.getValue();
        state.setMasterEnabled(value);
        // Only turning master off changes other flags; example: with the switch off, sound becomes
        // false and badge true.
        if (!value) {
            state.setSoundEnabled(PromptState.isSwitchEnabled(state));
            state.setBadgeEnabled(true);
        }
        // postValue delivers on the main thread later, and several posts before then are delivered
        // as one; the object is the same instance either way.
        mStateStore.postValue(state);
    }

    public void setSwitchEnabled(boolean value) {
        PromptState state = mStateStore.getValue();
        state.setSwitchEnabled(value);
        // Turning the switch back on does not restore sound.
        if (!value) {
            state.setSoundEnabled(false);
        }
        mStateStore.postValue(state);
    }

    public void setBannerEnabled(boolean value) {
        PromptState state = mStateStore.getValue();
        state.setBannerEnabled(value);
        // Turning banner on leaves master as it was.
        if (!value) {
            state.setMasterEnabled(false);
        }
        mStateStore.postValue(state);
    }

    public void setBadgeEnabled(boolean value) {
        PromptState state = mStateStore.getValue();
        state.setBadgeEnabled(value);
        // Example: sound already off and badge set false makes master true; any other combination
        // clears it.
        if (PromptState.isSoundEnabled(state) || value) {
            state.setMasterEnabled(false);
        } else {
            state.setMasterEnabled(true);
        }
        mStateStore.postValue(state);
    }

    public void setSoundEnabled(boolean value) {
        PromptState state = mStateStore.getValue();
        // Sound can only be on while the switch is on
        if (!state.isSwitchEnabled()) {
            value = false;
        }
        state.setSoundEnabled(value);
        boolean isBadgeNotEnabled = !PromptState.isBadgeEnabled(state);
        // Uses the value after the switch check, so with the switch off, sound is stored false and
        // master follows badge alone.
        if (!value && isBadgeNotEnabled) {
            state.setMasterEnabled(true);
        } else {
            state.setMasterEnabled(false);
        }
        mStateStore.postValue(state);
    }
}
