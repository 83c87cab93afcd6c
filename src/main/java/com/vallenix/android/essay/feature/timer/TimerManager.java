/*
 * Lifecycle observer that drives a CountDownTimer assigned to timer by the caller. It acts only
 * once registered on a Lifecycle, and does nothing while timer is null.
 */
package com.vallenix.android.essay.feature.timer;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import android.os.CountDownTimer;

/**
 *
 * 页面进入时开启计时器，页面离开时可停止计时器，页面销毁时销毁计时器
 */
public class TimerManager implements LifecycleObserver {
    public CountDownTimer timer;
    public boolean stopOnPause;//是否在生命周期进入onPause暂停的时候停止（页面退到后台）

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        if (stopOnPause) {
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void start() {
        // Cancel first so that a resume restarts the countdown from its full length instead of
        // running two. Time elapsed before a pause is not kept.
        if (timer != null) {
            timer.cancel();
            timer.start();
        }
    }
}
