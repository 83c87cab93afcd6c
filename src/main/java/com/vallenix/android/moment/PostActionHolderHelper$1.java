/*
 * Handles the response to a block-user request that answers with a boolean. Success needs both
 * code 1 and data true: it shows a confirmation toast, passes the blocked user's id to the
 * optional listener and logs a statistics event. Other responses show the server message when it
 * is non-empty, else a fixed failure text. Network or API errors go through the parent's onError
 * first, then show either the exception's message or the same failure text.
 */
package com.vallenix.android.moment;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.network.api2.exception.ApiFailException;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;

import androidx.lifecycle.LifecycleOwner;
import unnamed.PostActionHelper;
import unnamed.StatisticsLogger;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class PostActionHolderHelper$1 extends ApiObserver<BaseRsp<Boolean>> {
    public final PostActionHelper.PostActionListener listener;
    public final UserInfo userInfo;

    public PostActionHolderHelper$1(PostActionHelper helper, LifecycleOwner lifecycleOwner,
                                    PostActionHelper.PostActionListener listener, UserInfo userInfo) {
        // The lifecycle owner goes to ApiObserver, which ties delivery of the response to that
        // owner.
        super(lifecycleOwner);
        this.listener = listener;
        this.userInfo = userInfo;
    }

    @Override
    public void onData(BaseRsp<Boolean> rsp) {
        if (rsp.getCode() == 1 && rsp.getData()) {
            PostActionHelper.showToast("\u5df2\u4e3a\u60a8\u62c9\u9ed1\u8be5\u7528\u6237");
            // The listener is optional; when it is null only the toast and statistics event
            // happen.
            if (listener != null) {
                listener.onBlockUser(userInfo.getUserId());
            }
            StatisticsLogger.trackWithId(30080015L);
        } else if (StringUtils.isNotEmpty(rsp.getMsg())) {
            ToastUtils.showMessage(rsp.getMsg());
        } else {
            ToastUtils.showMessage("\u62c9\u9ed1\u5931\u8d25");
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // ApiFailException carries the message to show; any other error falls back to the fixed
        // text.
        if (e instanceof ApiFailException) {
            ToastUtils.showToast(((ApiFailException) e).getMsg());
        } else {
            ToastUtils.showToast("\u62c9\u9ed1\u5931\u8d25");
        }
    }
}
