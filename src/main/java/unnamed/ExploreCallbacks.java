/*
 * Maps the presenter's callbacks onto a smaller set of view methods through default methods:
 * loading and readiness go to showLoading, hideLoading and onPlayerReady, and the screen
 * orientation comes from getOrientation. Implementers supply orientation, loading and rotation,
 * and may override the empty player hooks.
 */
package unnamed;

import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;

/**
 * What the explore player screens answer to their player presenter: loading state, orientation,
 * errors and the player's life (prepared, ready, released).
 */
public interface ExploreCallbacks extends PlayerPresenter.ViewCallback, PlayerEventListener {

    int getOrientation();

    @Override
    default int getScreenOrientation() {
        return getOrientation();
    }

    void showLoading();

    void hideLoading();

    void switchToPortrait();

    void switchToLandscape();

    default void onPlayerPrepared() {
    }

    default void onPlayerReady() {
    }

    default void onPlayerReleased() {
    }

    @Override
    default boolean isActive() {
        // Reported as always active unless an implementer overrides it.
        return true;
    }

    @Override
    default void onReady() {
        // Loading is hidden first, so onPlayerReady runs with the loading view already gone.
        hideLoading();
        onPlayerReady();
    }

    @Override
    default void onLoading() {
        showLoading();
    }

    @Override
    default void onResume2() {
        hideLoading();
    }

    @Override
    default void onPause2() {
    }

    @Override
    default void onMuteChanged(boolean mute) {
    }
}
