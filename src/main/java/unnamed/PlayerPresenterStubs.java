/*
 * Placeholder player callbacks that ignore their arguments: start, mute and progress calls do
 * nothing, and isEnabled always returns false for any view.
 */
package unnamed;

import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;

public final class PlayerPresenterStubs {

    public static void onStart(PlayerPresenter.ViewCallback view) {
        // no op.
    }

    public static boolean isEnabled(PlayerPresenter.ViewCallback view) {
        return false;
    }

    public static void setMuted(PlayerPresenter.ViewCallback view, boolean muted) {
        // no op.
    }

    public static void reportProgress(PlayerPresenter.ViewCallback view,
                                      long timestamp, long cursor, boolean fullRendering) {
        // no op.
    }
}
