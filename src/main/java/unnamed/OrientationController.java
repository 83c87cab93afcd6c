/*
 * Defines orientation switching, plus the listener for a bar that receives the player presenter,
 * this controller and the video switch setup. The bind methods are default wrappers, so
 * implementers write only attach and setupVideoSwitch.
 */
package unnamed;

import com.vallenix.android.module.video.refact.webrtc.offline.OfflinePlayerPresenter;

/**
 * Switches the replay screen between portrait and landscape.
 */
public interface OrientationController {

    void toggleOrientation();

    /**
     * A bar holding the orientation and video switches; it reaches the player and the
     * orientation controller once they exist.
     */
    interface OrientationListener extends LifecycleObserver {
        void attach(OfflinePlayerPresenter presenter, OrientationController controller);

        void setupVideoSwitch(boolean available, ValueConsumer<Boolean> videoSwitchCallback);

        /**
         * Forwards to attach with the same arguments.
         */
        default void bindPresenter(OfflinePlayerPresenter presenter, OrientationController controller) {
            attach(presenter, controller);
        }

        /**
         * Forwards to setupVideoSwitch with the same arguments.
         */
        default void bindVideoSwitch(boolean available, ValueConsumer<Boolean> videoSwitchCallback) {
            setupVideoSwitch(available, videoSwitchCallback);
        }
    }
}
