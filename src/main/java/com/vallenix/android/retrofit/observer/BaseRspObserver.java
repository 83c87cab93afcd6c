/*
 * An observer for BaseRsp-wrapped results that passes the data of successful responses to
 * onRspData. Unsuccessful ones become an ApiRspContentException with the response's code, sent to
 * onErrorResult so they share the HTTP error display.
 */
package com.vallenix.android.retrofit.observer;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;

import androidx.lifecycle.LifecycleOwner;

/**
 * @Des BaseRsp 返回 success 时回调数据，否则按错误处理
 */
public abstract class BaseRspObserver<T> extends BaseObserver<BaseRsp<T>> {

    /**
     * Uses BaseObserver's default constructor, so no owner is registered and nothing is disposed
     * automatically.
     */
    public BaseRspObserver() {
    }

    public BaseRspObserver(LifecycleOwner owner) {
        this(owner, Lifecycle.Event.ON_DESTROY);
    }

    public BaseRspObserver(LifecycleOwner owner, final Lifecycle.Event lifecycleEvent) {
        super(owner, lifecycleEvent);
    }

    /**
     * 状态码成功！
     */
    public abstract void onRspData(@NonNull T t);

    @Override
    public final void onData(@NonNull BaseRsp<T> response) {
        if (response.isSuccess()) {
            onRspData(response.getData());
        } else {
            int code = response.getCode();
            String msg = response.getMsg();
            onErrorResult(code, new ApiRspContentException(code, msg));
        }
    }

}
