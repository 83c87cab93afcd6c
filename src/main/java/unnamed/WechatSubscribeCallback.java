package unnamed;

import com.vallenix.android.sundries.miniapp.WechatSubscribeMsgLauncher;

/**
 * Forwards the "know" click to the launcher's callback. Cancel and dismiss fall back to
 * the listener's defaults.
 */
public final class WechatSubscribeCallback implements WechatSubscribeMsgLauncher.SuccessListener {
    public final WechatSubscribeMsgLauncher callback;

    public WechatSubscribeCallback(WechatSubscribeMsgLauncher iSubscribeMsgCallback) {
        this.callback = iSubscribeMsgCallback;
    }

    @Override
    public final void onKnowClicked() {
        this.callback.handleKnowClicked();
    }

    @Override
    public void onCancel() {
        WechatSubscribeMsgLauncher.SuccessListener.super.onCancel();
    }

    @Override
    public void onDismiss() {
        WechatSubscribeMsgLauncher.SuccessListener.super.onDismiss();
    }
}
