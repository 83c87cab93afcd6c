package unnamed;

import com.vallenix.android.sundries.miniapp.WechatSubscribeMsgLauncher;
import com.vallenix.android.sundries.miniapp.WechatSubscribeMsgLauncher$1;

/**
 * Forwards the "know" click to the launcher's callback. Cancel and dismiss fall back to
 * DialogListenerDefaults.
 */
public final class WechatSubscribeCallback implements WechatSubscribeMsgLauncher.SuccessListener {
    public final WechatSubscribeMsgLauncher$1 callback;

    public WechatSubscribeCallback(WechatSubscribeMsgLauncher$1 iSubscribeMsgCallback) {
        this.callback = iSubscribeMsgCallback;
    }

    @Override
    public final void onKnowClicked() {
        this.callback.handleKnowClicked();
    }

    @Override
    public void onCancel() {
        DialogListenerDefaults.onCancel(this);
    }

    @Override
    public void onDismiss() {
        DialogListenerDefaults.onDismiss(this);
    }
}
