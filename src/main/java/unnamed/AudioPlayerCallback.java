package unnamed;

/**
 * Events of an audio or video player; listeners override the ones they need.
 */
public interface AudioPlayerCallback {

    default void onPrepare() {
    }

    default void onPrepared() {
    }

    default void onStart() {
    }

    default void onPlayStarted() {
    }

    default void onPlaying() {
    }

    default void onPause() {
    }

    default void onPaused() {
    }

    default void onResume() {
    }

    default void onStop() {
    }

    default void onComplete() {
    }

    default void onError(Throwable throwable) {
    }

    default void onProgress(int first, int second) {
    }

    default void onPlayProgress(int total, int progress) {
    }

    default void onBuffering(boolean buffering) {
    }

    default void onBufferingChanged(boolean buffering) {
    }

    default void onPlayStateChanged(boolean playing) {
    }

    default void onStateChanged(int state) {
    }

    default void onStateChanged(int newState, int oldState) {
    }
}
