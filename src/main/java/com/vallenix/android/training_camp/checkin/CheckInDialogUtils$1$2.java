/*
 * Observer for a check-in request that reports the outcome. Success runs the given Runnable. A
 * failed result toasts the server message or a fixed fallback. An API error toasts a fixed text
 * after the base handling.
 */
package com.vallenix.android.training_camp.checkin;

import android.text.TextUtils;

import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;

import unnamed.BaseDialog;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ToastUtils;

public class CheckInDialogUtils$1$2 extends ApiObserver<CheckInResult> {

    public final BaseDialog dialogCallback;
    public final Runnable onSuccess;

    public CheckInDialogUtils$1$2(BaseDialog callback, LifecycleOwner owner, Runnable runnable) {
        super(owner);
        dialogCallback = callback;
        onSuccess = runnable;
    }

    @Override
    public void onApiException(ApiException e) {
        super.onApiException(e);
        ToastUtils.show("打卡失败，请稍后重试");
    }

    @Override
    public void onData(CheckInResult data) {
        // Returns right after onSuccess, so success shows no toast here.
        if (data != null && data.isResult()) {
            onSuccess.run();
            return;
        }
        String msg;
        // Null data and an empty msg both fall back to the fixed text.
        if (data != null && !TextUtils.isEmpty(data.getMsg())) {
            msg = data.getMsg();
        } else {
            msg = "打卡失败，稍后重试";
        }
        ToastUtils.show(msg);
    }
}
