/*
 * Wraps an AudioPlayerCallback and passes each overridden event to it unchanged. A null listener
 * is replaced with an empty anonymous AudioPlayerCallback, so events never go to a null delegate.
 * Subclasses can override single events and still forward the rest.
 */
package unnamed;

public class DelegatingListener extends AudioPlayerCallback {
    public final AudioPlayerCallback delegate;

    public DelegatingListener(AudioPlayerCallback listener) {
        if (listener == null) {
            listener = new AudioPlayerCallback() {};
        }
        this.delegate = listener;
    }

    @Override
    public void onPrepared() {
        this.delegate.onPrepared();
    }

    @Override
    public void onPaused() {
        this.delegate.onPaused();
    }

    @Override
    public void onResume() {
        this.delegate.onResume();
    }

    @Override
    public void onBufferingChanged(boolean buffering) {
        this.delegate.onBufferingChanged(buffering);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        this.delegate.onBufferingUpdate(percent);
    }

    @Override
    public void onProgress(int position, int duration) {
        this.delegate.onProgress(position, duration);
    }

    @Override
    public void onComplete() {
        this.delegate.onComplete();
    }

    @Override
    public void onError(Throwable th) {
        this.delegate.onError(th);
    }

    @Override
    public void onStart() {
        this.delegate.onStart();
    }
}
