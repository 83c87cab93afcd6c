/*
 * A thin BaseObserver subclass that forwards each non-null value to onResult and leaves null
 * values and errors to BaseObserver's error path; it disposes at ON_DESTROY unless another event
 * is given.
 */
package com.vallenix.android.retrofit.observer;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;

/**
 * @Des HTTP 错误由 BaseObserver 处理，这里只回调结果
 */
public abstract class BaseApiObserver<T> extends BaseObserver<T> {

    public BaseApiObserver() {
        this(null);
    }

    public BaseApiObserver(LifecycleOwner owner) {
        this(owner, Lifecycle.Event.ON_DESTROY);
    }

    public BaseApiObserver(LifecycleOwner owner, final Lifecycle.Event lifecycleEvent) {
        super(owner, lifecycleEvent);
    }

    public abstract void onResult(T response);

    @Override
    public final void onData(@NonNull T response) {
        onResult(response);
    }

}
