/*
 * Base class with an empty body for every player event, so a listener overrides only what it
 * needs. AudioPlayer uses only some of these methods and never calls the rest.
 */
package unnamed;

/**
 * Events of an audio or video player; listeners override the ones they need.
 */
public abstract class AudioPlayerCallback {

    public void onPrepare() {
    }

    public void onPrepared() {
    }

    public void onStart() {
    }

    public void onPlayStarted() {
    }

    public void onReady() {
    }

    public void onPlaying() {
    }

    public void onPause() {
    }

    public void onPaused() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onComplete() {
    }

    public void onError(Throwable throwable) {
    }

    /**
     * AudioPlayer passes duration first and position second, both in milliseconds.
     */
    public void onProgress(int first, int second) {
    }

    public void onPlayProgress(int total, int progress) {
    }

    /**
     * How much of the media is loaded, in percent.
     */
    public void onBufferingUpdate(int percent) {
    }

    public void onBuffering(boolean buffering) {
    }

    public void onBufferingChanged(boolean buffering) {
    }

    public void onPlayStateChanged(boolean playing) {
    }

    public void onStateChanged(int state) {
    }

    public void onStateChanged(int newState, int oldState) {
    }
}
