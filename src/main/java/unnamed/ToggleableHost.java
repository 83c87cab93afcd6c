package unnamed;

import androidx.annotation.Nullable;

public interface ToggleableHost extends Player2 {

    public interface ToggleListener {
        void onEnabledChanged(boolean enabled);

        void onVisibilityChanged(boolean visible);
    }

    /**
     * May be null when no target is set.
     */
    @Nullable
    PlaybackTarget getCurrentTarget();

    void setCurrentTarget(MediaSource source);
}
