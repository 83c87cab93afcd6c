/*
 * A ShareTarget for the WeChat timeline built on the WeChat open SDK. isAvailable creates an
 * IWXAPI through WeChatShare and checks that the app is installed and supports the API. share
 * hands the info to WeChatShare.shareToTimeline with a handler that turns the SDK's response into
 * one of the item's callbacks; requests coming from WeChat are ignored.
 */
package unnamed;

import com.vallenix.android.module.share.ShareInfo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Shares to the WeChat moments timeline.
 */
public class WechatTimelineShareTarget extends ShareTarget {

    public WechatTimelineShareTarget(ShareTarget.ShareInfoProvider provider) {
        super(provider);
    }

    @Override
    public boolean isAvailable() {
        // A fresh API object is made for each check, so the answer reflects the current install
        // state.
        IWXAPI api = WeChatShare.createApi();
        // Sharing is offered only when the app is installed and reports a supported API level
        // above this fixed threshold.
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() > 570425345;
    }

    @Override
    public void share(ShareInfo shareInfo, ShareTarget.ShareTargetItem item) {
        WeChatShare.shareToTimeline(shareInfo, new IWXAPIEventHandler() {

            // Requests started from WeChat play no part in sharing, so this does nothing.
            @Override
            public void onReq(BaseReq baseReq) {
            }

            @Override
            public void onResp(BaseResp baseResp) {
                // Every response ends in exactly one callback. User cancel maps to onCancel, OK
                // maps to onSuccess, and any other code maps to onFail with errStr.
                if (baseResp == null) {
                    item.onFail(shareInfo, new Throwable("null resp"));
                    return;
                }
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        item.onCancel(shareInfo);
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        item.onSuccess(shareInfo);
                        break;
                    default:
                        item.onFail(shareInfo, new Throwable(baseResp.errStr));
                        break;
                }
            }
        });
    }
}
