/*
 * A deprecated ApiObserver for BaseRsp values that calls onRspData with the data only when the
 * response succeeded and the data is non-null; in every other case onFailure, which is empty by
 * default, gets the whole response.
 */
package com.vallenix.android.retrofit.observer;

import androidx.annotation.NonNull;

import com.vallenix.android.retrofit.data.BaseRsp;

import androidx.lifecycle.LifecycleOwner;

@Deprecated
public abstract class RspObserver<T> extends ApiObserver<BaseRsp<T>> {

    @Override
    public void onData(BaseRsp<T> rsp) {
        if (!rsp.isSuccess() || rsp.getData() == null) {
            onFailure(rsp);
        } else {
            onRspData(rsp.getData());
        }
    }

    public void onFailure(BaseRsp<T> rsp) {

    }

    public abstract void onRspData(@NonNull T data);

    public RspObserver() {
    }

    public RspObserver(LifecycleOwner observeOnContainer) {
        super(observeOnContainer);
    }
}
