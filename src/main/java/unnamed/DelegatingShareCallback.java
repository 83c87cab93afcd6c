/*
 * Turns share events into a few overridable hooks and also forwards each event to an optional
 * wrapped callback. Success, cancel and failure pass the event on first and then call onComplete,
 * so a subclass gets one end hook whatever the outcome. Failure runs through onError and an
 * unavailable channel through onNotInstalled, and subclasses can override either. Built with a
 * SocialHost there is no delegate, and only the hooks run.
 */
package unnamed;

import com.vallenix.android.module.share.ShareInfo;

/**
 * Share callback base: success, cancel and failure each end in onComplete; an unavailable
 * channel is reported as onNotInstalled. Events are passed on to the wrapped callback, if any.
 */
public class DelegatingShareCallback implements ShareTarget.ShareTargetItem {
    public final SocialHost host;
    public final ShareTarget.ShareTargetItem delegate;

    public DelegatingShareCallback(SocialHost host) {
        // With no delegate, every forwarding step below is skipped.
        this.host = host;
        this.delegate = null;
    }

    public DelegatingShareCallback(ShareTarget.ShareTargetItem delegate) {
        // The host comes from SocialHost.getInstance() instead of the caller.
        this.host = SocialHost.getInstance();
        this.delegate = delegate;
    }

    @Override
    public void onStart(int channel, String type) {
        if (delegate != null) {
            delegate.onStart(channel, type);
        }
    }

    @Override
    public void onPrepareShare(ShareInfo shareInfo) {
        if (delegate != null) {
            delegate.onPrepareShare(shareInfo);
        }
    }

    @Override
    public void onSuccess(ShareInfo shareInfo) {
        if (delegate != null) {
            delegate.onSuccess(shareInfo);
        }
        onComplete(shareInfo);
    }

    @Override
    public void onCancel(ShareInfo shareInfo) {
        if (delegate != null) {
            delegate.onCancel(shareInfo);
        }
        onComplete(shareInfo);
    }

    @Override
    public void onFail(ShareInfo shareInfo, Throwable throwable) {
        onError(shareInfo, throwable);
    }

    public void onError(ShareInfo shareInfo, Throwable throwable) {
        if (delegate != null) {
            delegate.onFail(shareInfo, throwable);
        }
        onComplete(shareInfo);
    }

    @Override
    public void onUnavailable() {
        onNotInstalled();
    }

    /**
     * Unlike success, cancel and failure, this is not followed by onComplete.
     */
    public void onNotInstalled() {
        if (delegate != null) {
            delegate.onUnavailable();
        }
    }

    /**
     * Empty by default; subclasses override it to act once a share has ended.
     */
    public void onComplete(ShareInfo shareInfo) {
    }

    @Override
    public void onException(Throwable t) {
        if (delegate != null) {
            delegate.onException(t);
        }
    }
}
