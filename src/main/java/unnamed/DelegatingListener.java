package unnamed;

/**
 * Forwards every player event to the given listener, or to an empty one when null, so delegate is
 * never null.
 */
public class DelegatingListener implements PlayerListener {
    public final PlayerListener delegate;

    public DelegatingListener(PlayerListener listener) {
        if (listener == null) {
            listener = new SimplePlayerListener() {};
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
    public void onResumed() {
        this.delegate.onResumed();
    }

    @Override
    public void onLoadingChanged(boolean z) {
        this.delegate.onLoadingChanged(z);
    }

    @Override
    public void onBufferingUpdate(int i) {
        this.delegate.onBufferingUpdate(i);
    }

    @Override
    public void onProgressChanged(int i, int i2) {
        this.delegate.onProgressChanged(i, i2);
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
