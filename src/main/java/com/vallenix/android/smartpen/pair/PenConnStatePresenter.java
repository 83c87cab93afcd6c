/*
 * Works out whether a pen is connected, only paired or absent, and reports it to one
 * PenStateListener on the UI thread. Connect and disconnect events, the end of a ten-second
 * connect timeout and the pairing screen's result all go through dispatchState. That method
 * rereads the pen managers each time rather than relying on the event. startConnectTimeout and the
 * pen callback share timeoutDisposable: a real connection event cancels the pending timeout, so
 * the failure toast appears only when the timeout expires.
 */
package com.vallenix.android.smartpen.pair;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

import com.vallenix.android.common.activity.FbActivity;

import java.util.concurrent.TimeUnit;

import unnamed.AppContextHolder;
import com.vallenix.android.smartpen.manager.Pen;

import unnamed.PenConnectionManager;
import unnamed.PenCallback;
import unnamed.PenManager;
import unnamed.CurrentPenManager;
import unnamed.Router;
import unnamed.ToastUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import androidx.lifecycle.DefaultLifecycleObserver;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.LifecycleOwner;

public class PenConnStatePresenter {

    public FbActivity.ActivityResultListener resultCallback;
    public PenStateListener stateListener;
    /**
     * Both events cancel the timeout first, so a connection that settles within the window never
     * shows the timeout toast.
     */
    public PenCallback penListener = new PenCallback() {
        @Override
        public void didDisconnect(BluetoothDevice bluetoothDevice, int status, int newState) {
            cancelTimeout();
            dispatchState();
        }

        @Override
        public void didConnect(BluetoothDevice bluetoothDevice, int status, int newState) {
            cancelTimeout();
            dispatchState();
        }
    };

    /**
     * Non-null only while a timeout is pending; it is cleared by cancelTimeout, by the timer
     * firing and by the timer's error path.
     */
    public Disposable timeoutDisposable;

    public final void cancelTimeout() {
        if (timeoutDisposable != null) {
            timeoutDisposable.dispose();
            timeoutDisposable = null;
        }
    }

    /**
     * Registers the delegate for as long as the owner lives and removes it on destroy. With
     * autoScanPen set, auto-connect starts at once and again on the owner's resume. It is
     * stopped on pause either way.
     */
    public PenConnStatePresenter(LifecycleOwner lifecycleOwner, boolean autoScanPen) {
        CurrentPenManager.getInstance().addDelegate(penListener);
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                release();
            }

            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                if (autoScanPen) {
                    PenConnectionManager.getInstance().start();
                }
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                PenConnectionManager.getInstance().stop();
            }
        });

        if (autoScanPen) {
            PenConnectionManager.getInstance().start();
        }
    }

    /**
     * Posts a refresh and drops any earlier timer so only one is pending, then asks the connection
     * manager to reconnect. After 10 seconds on the main thread it recomputes the state and
     * toasts, unless a connect or disconnect event cancelled the timer first.
     */
    public void startConnectTimeout() {
        AppContextHolder.getInstance().runOnUiThread(() -> {
            if (stateListener != null) {
                stateListener.onStateRefresh();
            }
        });
        cancelTimeout();
        PenConnectionManager.getInstance().refreshConnection();
        timeoutDisposable = Observable.just(1).delay(10L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((seq) -> {
                    timeoutDisposable = null;
                    dispatchState();
                    ToastUtils.showShort("连接失败请重试");
                }, (throwable) -> {
                    timeoutDisposable = null;
                });
    }

    public void release() {
        CurrentPenManager.getInstance().removeDelegate(penListener);
        cancelTimeout();
    }

    /**
     * The listener is checked before posting and again inside the runnable, because
     * setStateListener(null) may land between the two. A current pen means connected; otherwise a
     * paired pen means detected; otherwise the pen counts as disconnected.
     */
    public final void dispatchState() {
        if (stateListener == null) {
            return;
        }
        AppContextHolder.getInstance().runOnUiThread(() -> {
            if (stateListener == null) {
                return;
            }
            Pen penDevice = CurrentPenManager.getInstance().getCurrentPen();
            if (penDevice != null) {
                stateListener.onPenConnected();
            } else {
                if (PenManager.getPairedPen() != null) {
                    stateListener.onPenDetected();
                } else {
                    stateListener.onPenDisconnected();
                }
            }
        });
    }

    public void setStateListener(PenStateListener stateListener) {
        this.stateListener = stateListener;
        dispatchState();
    }

    /**
     * The result callback is created once and reused. On the result for request code 5010 it
     * unregisters itself, refreshes the state and returns true to consume the result; other
     * request codes pass through with false.
     */
    public void startPairActivity(FbActivity activity) {
        if (resultCallback == null) {
            resultCallback = (requestCode, resultCode, data) -> {
                if (5010 == requestCode) {
                    activity.removeActivityResultListener(resultCallback);
                    dispatchState();
                    return true;
                }
                return false;
            };
        }
        activity.addActivityResultListener(resultCallback);
        // The route matches PairActivity, which sets RESULT_OK when a pen connects.
        Router.getInstance().open(activity, "/smartpen/pair", 5010);
    }

    public interface PenStateListener {
        void onPenConnected();

        void onPenDetected();

        void onPenDisconnected();

        void onStateRefresh();
    }
}
