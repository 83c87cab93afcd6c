/*
 * A deprecated base for observers that keep the subscription handed to onSubscribe and dispose it
 * when the lifecycle owner reaches ON_DESTROY. When constructed off the main thread, the
 * registration with the owner is posted to the main thread; a null owner means no automatic
 * disposal.
 */
package com.vallenix.android.retrofit.observer;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import io.reactivex.disposables.Disposable;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.AppContextHolder;
import io.reactivex.Observer;

@Deprecated
public abstract class LifecycleApiObserver<T> implements Observer<T>, LifecycleObserver {
    public Disposable disposable;

    public LifecycleApiObserver(LifecycleOwner owner) {
        if (owner != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                owner.getLifecycle().addObserver(this);
            } else {
                AppContextHolder.getMainHandler().post(() -> owner.getLifecycle().addObserver(this));
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        disposeSubscription();
    }

    public final void disposeSubscription() {
        // The null and isDisposed checks make repeated calls, or calls before onSubscribe, do
        // nothing.
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
    }

    @Override
    public void onComplete() {

    }
}
