/*
 * A player that also holds a current media source, which may be null, and declares a listener for
 * enabled and visibility changes.
 */
package unnamed;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;

import androidx.annotation.Nullable;

public interface ToggleableHost extends Player {

    public interface ToggleListener {
        void onEnabledChanged(boolean enabled);

        void onVisibilityChanged(boolean visible);
    }

    @Nullable
    MediaSource getCurrentTarget();

    void setCurrentTarget(MediaSource source);
}
